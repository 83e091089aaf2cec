/*
 * Mutable request holding a MAC string and a parameter string, both defaulting to null.
 */
package com.pelmebex.base.bean

data class SendCmdReq(
    var mac: String? = null,
    var param: String? = null,
)
