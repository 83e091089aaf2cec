package com.pelmebex.base.bean

/**
 * 微信文件选择返回的数据
 */
data class WxChooseResponse(
    var files: List<WxFileChoosenBean>
)
