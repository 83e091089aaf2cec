/*
 * Pairs a test's id and name with a mutable status, which starts as PENDING.
 */
package com.ixrirel.model.device.debug

data class TestItem(
    val id: String,
    val name: String,
    var status: TestStatus = TestStatus.PENDING
)
