/*
 * Carries a model name and url, both non-null and defaulting to empty strings.
 */
package com.pelmebex.base.bean

data class ModelImportReq(
    var modelName: String = "",
    var url: String =""
)
