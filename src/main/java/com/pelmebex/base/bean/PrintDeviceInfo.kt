/*
 * Holds eight nullable fields, six strings and two Ints, with generated equality.
 */
package com.pelmebex.base.bean

data class PrintDeviceInfo(
    val deviceId: String?,
    val deviceSecret: String?,
    val deviceType: String?,
    val enableState: Int?,
    val productId: String?,
    val productName: String?,
    val status: Int?,
    val sn: String?
)
