/*
 * Request with a SCAD file URL, source identifiers and a required, non-null parameter map.
 */
package com.pelmebex.base.bean

data class Scad2stlReq(
    val scadUrl: String?,
    val modelFrom: String?,

    val modelComponentSn: String?,
    val downloadFrom: String?,

    val param: Map<String, Any>
)
