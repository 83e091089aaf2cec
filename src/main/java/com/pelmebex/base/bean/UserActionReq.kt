/*
 * Holds a user action request whose user serial defaults from UserConfig at construction.
 */
package com.pelmebex.base.bean

import com.pelmebex.base.config.UserConfig

data class UserActionReq(
    var userSn: String? = UserConfig.getUserSn(),
    var modelSn: String? = null,
    var printSn: String? = null,
    var actionType: Int? = null
)
