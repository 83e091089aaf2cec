/*
 * String helpers for display and image URLs: phone masking, a lenient Int parse that falls back to
 * a default, and builders that append x-image-process query text to CDN image links.
 */
package com.pelmebex.bridge.extension

import android.content.Context
import android.text.TextUtils

import app.util.isHttpUrl
import app.util.isNotNullOrEmpty
import com.pelmebex.base.config.AppProcessConfig

/**
 * 遮罩手机号
 */
fun String?.maskPhone(): String {

    if (isNullOrEmpty())
        // Null and empty both give an empty string, never null.
        return ""

    var text = this

    // Only 11-character values are masked, for example 13812345678 becomes 138****5678. Any other
    // non-empty value is returned unchanged.
    if (this.length == 11) {
        text = "${substring(0, 3)}****${substring(7, 11)}"
    }
    return text
}

/**
 * 安全转换+字符串转换为Int
 * @param default 默认值
 */
fun String?.toIntOrDefault(default: Int = 0): Int {
    // Null, empty or any value containing a non-digit character, such as a minus sign, returns the
    // default.
    return this?.takeIf { isNotNullOrEmpty() && TextUtils.isDigitsOnly(it) }?.toIntOrNull() ?: default
}

/**
 * 图片详情信息，宽高比等
 *
 */
fun String.imageInfoUrl(): String {
    // Appends the image/info process text to any string, without the CDN prefix check that the
    // functions below make.
    return this+"?x-image-process=image/info"
}

fun String.rotateImageUrl(degree:Int):String{
    if (!this.startsWith("https://cdn")){
        return this
    }
    return this+"?x-image-process=image/rotate,"+degree
}

/**
 * 图片地址添加水印
 * @return String
 */
fun String.watermarkImageUrl(context: Context): String {
    // Both checks must pass; otherwise the string comes back unchanged.
    if (!this.startsWith("https://cdn") || !this.isHttpUrl()){
        return  this
    }
    // The config result picks the watermark variant: a 500-wide resize with quality and marker
    // settings, or a 700-wide resize.
    return if (AppProcessConfig.initCommonInfoForModel(context)) {
        "${this}?x-image-process=image/resize,w_500,limit_0/quality,Q_95/format,jpg/marker,u_plus/watermark,text_5bCP55m95a2m5Lmg5omT5Y2w,size_40,color_000000,type_ZmFuZ3poZW5naGVpdGk,rotate_30,fill_1,t_10/marker,u_plus"
    } else {
        "${this}?x-image-process=image/resize,w_700,limit_0/watermark,text_5bCP55m95pm65oWn5omT5Y2w5omT5Y2w5peg5rC05Y2wDQo=,size_40,color_000000,type_ZmFuZ3poZW5naGVpdGk,rotate_30,fill_1,t_10"
    }
}
