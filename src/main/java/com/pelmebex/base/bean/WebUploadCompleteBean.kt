/*
 * Carries an upload outcome with error, URL, filename, support and scale settings.
 */
package com.pelmebex.base.bean

/**
 * No field has a default, so every constructor call must pass all eleven nullable values.
 */
data class WebUploadCompleteBean(
    var success: Boolean?,
    var error: String?,
    var url: String?,
    var filename: String?,
    var fineness: String?,
    var needAddSupport: Boolean?,
    var enableSupport: Boolean?,
    var adhesionEnable: Boolean?,
    var supportType: String?,
    var scale: Double?,
    var modelTransforms: List<ModelTransformsData>?,
)
