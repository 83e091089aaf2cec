/*
 * mac and name are non-null with empty defaults; authCode and deviceType allow null.
 */
package com.pelmebex.base.bean

data class DeviceCreateReq(
    var mac: String = "",
    var name: String = "",
    var authCode: String? = "",
    var deviceType: String? = ""
)
