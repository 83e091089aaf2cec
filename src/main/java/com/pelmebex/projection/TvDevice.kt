/*
 * Holds one discovered TV with its last event state and id.
 */
package com.pelmebex.projection

data class TvDevice(
    var check: Boolean = false,
    var state: TvDeviceState,
    var id: String?,
    var name: String?,
    var description: String?
)
