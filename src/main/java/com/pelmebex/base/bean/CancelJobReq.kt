/*
 * Holds print, slice and device serials, all mutable and defaulting to null.
 */
package com.pelmebex.base.bean

data class CancelJobReq(
    var printSn: String? = null,
    var sliceSn: String? = null,
    var deviceSn: String? = null
)
