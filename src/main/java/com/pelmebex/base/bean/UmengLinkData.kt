/*
 * Holds a link path and two nullable string maps of parameters.
 */
package com.pelmebex.base.bean

import java.util.HashMap

data class UmengLinkData(
    var path: String?,
    // 由开发者自行配置的参数，URI Query Param
    var params: HashMap<String, String>?,
    var installParams: HashMap<String, String>?
)
