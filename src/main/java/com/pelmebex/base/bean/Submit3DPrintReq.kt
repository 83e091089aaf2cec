/*
 * Print submission fields, all nullable and null by default, so any subset can be set after
 * construction.
 */
package com.pelmebex.base.bean

data class Submit3DPrintReq(
    var deviceSn: String? = null,
    var sliceSn: String? = null,
    var gcodeUrl: String? = null,
    var stlUrl: String? = null,
    var fineness: String? = null,
    var modelSn: String? = null,
    var printFrom: String? = null,
    var printParam: PrintParamBean? = null
)
