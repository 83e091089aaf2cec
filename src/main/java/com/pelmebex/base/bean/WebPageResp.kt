package com.pelmebex.base.bean

/**
 * 网页地址响应
 */
data class WebPageResp(
    var webPageUrl: String? = null,//web页面地址
    var modelPageUrl: String? = null,//模型页面地址
    var printerYouzanMiniApp: String? = null,//打印机有赞小程序地址
    var graffitiPageUrl: String? = null,//涂鸦页面地址
)
