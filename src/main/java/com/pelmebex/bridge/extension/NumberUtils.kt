/*
 * Small Int helpers: a random value below a bound, thousands grouping with DecimalFormat, and a
 * Chinese numeral that is built digit by digit and then cleaned up by regex replacements.
 */
package com.pelmebex.bridge.extension

import java.text.DecimalFormat
import java.util.Random

import app.util.toArrayList

/**
 * A new Random on every call; bound must be positive, since java.util.Random.nextInt throws
 * otherwise.
 */
fun randomBelow(bound: Int): Int = Random().nextInt(bound)

fun Int.formatThousands(): String {
    // Grouping uses the default locale's separator; for example, 1234567 gives 1,234,567 in an
    // English locale.
    return DecimalFormat("#,###").format(this)
}


/**
 * 将整数转换为中文表示的数字（支持亿、万、千、百、十）
 * @receiver 要转换的整数
 * @return 中文表示的数字
 */
fun Int.toChineseNumber(): String {
    // Zero and every negative value both return 零 and skip the conversion.
    if (this <= 0) return "零"

    val digits = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
    // Indexed by a digit's position from the right; an Int has at most 10 digits, well within
    // these 17 entries.
    val units = arrayOf(
        "", "十", "百", "千", // 个位十位百位千位
        "万", "十", "百", "千", // 万 十万 百万 千万
        "亿", "十", "百", "千", // 亿 十亿 百亿 千亿
        "万", "十", "百", "千",
        "亿"
    )

    // Splitting on an empty string leaves empty entries at the ends; the loop below removes them
    // so only digit characters remain.
    val chars = this.toString().split("").toArrayList()
    for (i in chars.size-1 downTo 0) {
        if (chars[i].length == 0) {
            chars.removeAt(i)
        }
    }

    var result = ""
    for (position in 0 until chars.size) {
        // Digits are read from the least significant end, so position picks the unit. For example,
        // 105 first builds 一百零十五, and the cleanup below turns it into 一百零五.
        val digit = chars[chars.size - 1 - position]
        // Any entry that is not a digit falls back to 零.
        result = digits[digit.toIntOrDefault(0)] +units[position] + result
    }

    // 处理中间零的情况
    result = result.replace(Regex("零[千百十]"), "零") // 去掉“零千零百零十”
        .replace("十零", "十")           // 去掉“十零”
        .replace(Regex("零+"), "零")       // 连续零合并为一个零
        .replace("零亿", "亿")            // 零亿
        .replace("零万", "万")            // 零万
        .replace("亿万", "亿")            // 亿万合并成亿

    // 去掉末尾的零
    result = result.replace(Regex("零+$"), "")

    // 处理“一十”这种情况
    result = result.replace(Regex("^一十"), "十")

    // Example: 20010 first builds 二万零千零百一十零. The cleanup gives 二万零零一十 and then 二万零一十, and the
    // leading-一十 rule leaves it alone because the text starts with 二.
    return result
}
