/*
 * Carries file-pick options: allowed extensions, size and count limits, and a type that defaults
 * to TYPE_DOC; isShowAd has no default, so every caller must pass it.
 */
package com.pelmebex.base.bean

data class WxFileParamBean(
    var featureKey: String = "",   // 上一个会话进入的key值
    var fileTypes: List<String> = emptyList(),   // 文件的扩展名
    var limitFileSize: Int = 1, // 文件大小限制 default 1
    var limitNumberOfFile: Int = 1,   // 文件数量限制 default 1
    var type: String = TYPE_DOC,
    var isShowAd:Boolean
) {
    companion object {
        const val TYPE_PDF = "pdf"
        const val TYPE_PAPER = "paper"
        const val TYPE_PIC = "pic"
        const val TYPE_DOC = "doc"
    }
}
