/*
 * Holds mutable, nullable settings that default to null, except fineness "standard",
 * useModelPosition false and adhesionEnable true.
 */
package com.pelmebex.base.bean

import java.util.HashMap

/**
 * All properties are vars, and openscadParam is typed as java.util.HashMap, so callers must pass a
 * HashMap rather than any Map.
 */
data class CreateModelSliceReq(
    var stlUrl: String? = null,
    /**
     * 切图精度
     */
    var fineness: String? = "standard",
    var modelSn: String? = null,
    var supportType: String? = null,
    var enableSupport: Boolean? = null,
    var printFrom: String? = null,
    var sliceSn: String? = null,
    var deviceSn: String? = null,
    var gcodeUrl: String? = null,
    var flipFlag: Boolean? = null,
    var zoom: Int? = null,
    var models: List<ModelTransformsData>? = null,
    var useModelPosition: Boolean? = false,
    var adhesionEnable: Boolean? = true,
    var openscadParam: HashMap<String, String>? = null,
)
