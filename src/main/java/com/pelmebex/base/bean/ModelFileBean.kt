/*
 * Mutable file details where every property has a default, so ModelFileBean() is valid and path is
 * never null.
 */
package com.pelmebex.base.bean

data class ModelFileBean(
    var uiName: String? = null,
    var userSn: String? = null,
    var length: Long? = null,
    var sourceUrl: String? = null,
    var path: String = ""
)
