/*
 * Mutable x, y and z print dimensions; each may be null or reassigned.
 */
package com.pelmebex.base.bean

data class PrintSizeData constructor(
    var x: Float?,
    var y: Float?,
    var z: Float?
)
