/*
 * Pairs a user serial with a device serial; either may be null.
 */
package com.pelmebex.base.bean

data class DeviceRequest(
    val userSn: String?,
    val deviceSn: String?,
)
