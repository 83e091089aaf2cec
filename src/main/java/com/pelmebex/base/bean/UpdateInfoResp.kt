/*
 * Groups nullable profile fields such as nickname, region codes and gender, each defaulting to
 * null.
 */
package com.pelmebex.base.bean

data class UpdateInfoResp(
    var nickname: String? = null,
    var avatarUrl: String? = null,
    var provinceCode: String? = null,
    var cityCode: String? = null,
    var areaCode: String? = null,
    var gender: Int? = null,
)
