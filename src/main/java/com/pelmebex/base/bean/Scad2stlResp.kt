/*
 * Response giving the resulting STL file URL and model size, both nullable.
 */
package com.pelmebex.base.bean

data class Scad2stlResp(
    val stlUrl: String?,
    val modelSize: String?,
)
