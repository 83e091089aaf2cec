/*
 * Holds nullable rotation and position on three axes, a scale, a flip flag and a url, all mutable.
 */
package com.pelmebex.base.bean

data class ModelTransformsData(
    var rotateX: Float?,
    var rotateY: Float?,
    var rotateZ: Float?,
    var modelScale: Float?,
    var positionX: Float?,
    var positionY: Float?,
    var positionZ: Float?,
    var flipFlag: Boolean?,
    var url: String?
)
