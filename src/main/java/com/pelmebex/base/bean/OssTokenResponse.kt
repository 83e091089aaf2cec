/*
 * Mutable data holder for six nullable strings, all settable after construction.
 */
package com.pelmebex.base.bean

data class OssTokenResponse(
    var host: String?,
    var accessid: String?,
    var policy: String?,
    var signature: String?,
    var key: String?,
    var cdn: String?
)
