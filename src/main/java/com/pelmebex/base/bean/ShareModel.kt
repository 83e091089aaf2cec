/*
 * Holds nullable model fields; only contentData is a var, so it can be set after construction.
 */
package com.pelmebex.base.bean

data class ShareModel(
    val modelSn: String? = null,
    val modelName: String? = null,
    val modelDescription: String? = null,
    val modelImage: String? = null,
    var contentData: ContentDataBean? = null
)
