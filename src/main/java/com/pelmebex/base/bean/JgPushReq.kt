/*
 * Mutable holder of two nullable auth strings, null by default.
 */
package com.pelmebex.base.bean

data class JgPushReq(
        // 认证类型
        var authType: String? = null,
        // 认证ID
        var authId: String? = null
)
