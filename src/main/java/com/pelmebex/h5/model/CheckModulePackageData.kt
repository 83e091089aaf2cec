/*
 * Read-only record of a module package's version and status codes.
 */
package com.pelmebex.h5.model

data class CheckModulePackageData(
    val id: Int,
    val bizCode: String,
    val version: Int,
    val packageStatus: Int,
    val globalStatus: Int,
)
