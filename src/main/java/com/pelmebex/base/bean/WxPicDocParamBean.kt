/*
 * Carries photo options: a type, a media type, a photo limit that defaults to 100, and an ad flag
 * that has no default, so every caller must pass it.
 */
package com.pelmebex.base.bean

data class WxPicDocParamBean(
    var type: String = "",  // type : TYPE_DOC 或 TYPE_PIC
    var mediaType: String = "", // mediaType：如 common_photo，普通拍照
    var limitPhoto: Int = 100,// 限制
    var isShowAd:Boolean
) {
    /**
     * The fields are plain Strings, so nothing limits them to these constant values.
     */
    companion object {
        const val MEDIA_TYPE_COMMON = "common_photo"
        const val MEDIA_TYPE_IN6 = "pic_in6"
        const val MEDIA_TYPE_IN5 = "pic_in5"
        const val MEDIA_TYPE_IN7 = "pic_in7"
        const val MEDIA_TYPE_IA4 = "pic_a4"
        const val MEDIA_TYPE_DOC = "pic_to_doc"
        const val MEDIA_TYPE_LOMO = "lomo"
        const val TYPE_PIC = "pic"
        const val TYPE_DOC = "doc"
    }
}
