package com.pelmebex.base.bean

/**
 * 单个文件对象
 */
data class WxFileChoosenBean(
    var name: String,
    var size: String,
    var url: String,
    var checked: Boolean = false,
    var wxCardBox:Boolean=false
)
