package com.pelmebex.base.bean

/**
 * 广告位返回数据
 */

data class BannerBean (
    val imageUrl:String,
    val path:String,
    val redirectType:String
)
