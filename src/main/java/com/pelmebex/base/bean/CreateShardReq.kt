/*
 * Holds one optional, mutable deviceSn that defaults to null when omitted.
 */
package com.pelmebex.base.bean

data class CreateShardReq(
    var deviceSn: String? = null,
)
