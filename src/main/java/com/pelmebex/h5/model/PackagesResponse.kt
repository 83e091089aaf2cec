/*
 * Carries a business code, a mutable global status and a nullable list of module packages.
 */
package com.pelmebex.h5.model

data class PackagesResponse(
    val bizCode: String,
    var globalStatus: Int,
    val packages: List<ModulePackageData>?
)
