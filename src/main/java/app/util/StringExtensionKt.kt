/*
 * Extension and top-level helpers for strings: text decoding, comparing day gaps between date
 * strings, rewriting inline HTML font sizes, image-file checks, AES encryption with Base64 text,
 * and number and set formatting. Each function stands alone; none shares state or needs a call
 * order.
 */
@file:JvmName("StringExtensionKt")

package app.util

import android.graphics.Bitmap
import android.util.Base64
import codec.TextDecoder
import java.io.File
import java.nio.charset.Charset
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

fun String.decodeBase64Text(charset:Charset):String{
    // Each char becomes one byte through ISO-8859-1, the bytes go through TextDecoder.fromBytes
    // and then decodeToBytes, and the output is read back as text in the given charset.
    return String(TextDecoder.decodeToBytes(TextDecoder.fromBytes(this.toByteArray(Charsets.ISO_8859_1))),charset)
}

/**
 * 判断两个字符串类型的时间相差天数之间的大小(<)
 */
fun isDaysBetweenInRange(
    startTime: String, endTime: String, formatStr: String?,
    rangeNum: Long
): Boolean {
    var betweenDays:Long = -1
    val format: DateFormat = SimpleDateFormat(formatStr, Locale.getDefault())
    try {
        val d1 = format.parse(endTime)
        val d2 = format.parse(startTime)

        // Whole days come from integer division of the millisecond gap. A gap under one day gives
        // 0, and a null parse result counts as 0 ms.
        val days = ((d1?.time ?: 0) - (d2?.time ?: 0)) / (1000 * 3600 * 24)
        when {
            days >= 1 -> {
                betweenDays = days
            }
            // A negative gap matches no branch, so betweenDays stays -1. A parse failure leaves it
            // at -1 too, and both return false.
            days == 0L -> {
                // 相等显示一天
                betweenDays = 1
            }

        }

    } catch (e: ParseException) {
    }
    // With the start two days before the end and rangeNum 3, days is 2, and 2 in 1 until 3 gives
    // true.
    return betweenDays in 1 until rangeNum
}

fun String.deleteFile(){
    val file = File(this)
    if (file.exists()){
        file.delete()
    }
}

fun String.scaleInlineFontSizes():String{
    var title =this
    // Every check tests the original receiver, not title, so size text that an earlier replace
    // produced is not seen by later checks.
    if (contains("<span style=\"")){
        title = title.replace("<span style=\"","<span style=\"font-size:24px;")
    }
    if (contains("<p style=\"")){
        title = title.replace("<p style=\"","<p style=\"font-size:24px;")
    }
    if (contains("<a style=\"")){
        title = title.replace("<a style=\"","<a style=\"font-size:24px;")
    }
    if (contains("font-size: 10px")) {
        title = title.replace("font-size: 10px", "font-size: 20px")
    }
    if (contains("font-size: 11px")) {
        title = title.replace("font-size: 11px", "font-size: 20px")
    }
    if (contains("font-size: 12px")) {
        title = title.replace("font-size: 12px", "font-size: 20px")
    }
    if (contains("font-size: 13px")) {
        title = title.replace("font-size: 13px", "font-size: 20px")
    }
    if (contains("font-size: 14px")) {
        title = title.replace("font-size: 14px", "font-size: 20px")
    }
    if (contains("font-size: 15px")) {
        title = title.replace("font-size: 15px", "font-size: 20px")
    }
    if (contains("font-size: 16px")) {
        title = title.replace("font-size: 16px", "font-size: 20px")
    }
    if (contains("font-size: 17px")) {
        title = title.replace("font-size: 17px", "font-size: 24px")
    }
    if (contains("font-size: 18px")) {
        title = title.replace("font-size: 18px", "font-size: 24px")
    }
    if (contains("font-size: 19px")) {
        title = title.replace("font-size: 19px", "font-size: 24px")
    }
    // A 12px size becomes 20px and stays at 20px. It reaches 24px only if the original text
    // already held "font-size: 20px".
    if (contains("font-size: 20px")) {
        title = title.replace("font-size: 20px", "font-size: 24px")
    }
    return title
}

fun String.toCompressFormat():Bitmap.CompressFormat{
    // The suffix match is case-sensitive, so "JPG" gives PNG.
    return if (this.endsWith("jpg") || this.endsWith("jpeg")) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG
}

fun Charsets.gbkCharset(): Charset {
    return Charset.forName("GBK")
}

fun String.isChineseOnly(): Boolean {
    // 0x9fa5 itself is excluded. An empty string returns true, because all() holds on no chars.
    return this.toCharArray().all { it.toInt() in 0x4e00 until 0x9fa5 }
}

fun String.isImageFileName():Boolean{
    return this.endsWith(".png") || this.endsWith(".jpg") || this.endsWith(".jpeg")
}

fun String?.isHttpUrl():Boolean{
    return !this.isNullOrEmpty() && this.startsWith("http")
}

fun String?.isExistingImageFile():Boolean{
    return !this.isNullOrEmpty() && this.isImageFileName() && File(this).exists()
}

/**
 * aes加密
 */
fun String.encryptAes(pwd: String, iv: String? = null): String {
    // An iv selects CBC mode and no iv selects ECB mode. JCE rejects keys whose UTF-8 bytes are
    // not 16, 24 or 32 long.
    val instance = Cipher.getInstance(if (iv != null) "AES/CBC/PKCS5Padding" else "AES/ECB/PKCS5Padding")
    val keySpec = SecretKeySpec(pwd.toByteArray(Charset.forName("UTF-8")), "AES")
    if (iv != null)
        instance.init(
            Cipher.ENCRYPT_MODE,
            keySpec,
            IvParameterSpec(iv.toByteArray(Charset.forName("UTF-8")))
        )
    else
        instance.init(Cipher.ENCRYPT_MODE, keySpec)

    val encodeToString =
        Base64.encodeToString(instance.doFinal(this.toByteArray(Charset.forName("UTF-8"))), Base64.DEFAULT)

    // Base64.DEFAULT wraps its output in lines, and this step joins them into one line.
    return encodeToString.replace(System.getProperty("line.separator") ?: " ", "")

}

/**
 * aes解密
 */
fun String.decryptAes(pwd: String, iv: String? = null): String {
    val keySpec = SecretKeySpec(pwd.toByteArray(Charset.forName("UTF-8")), "AES")
    val instance = Cipher.getInstance(if (iv != null) "AES/CBC/PKCS5Padding" else "AES/ECB/PKCS5Padding")
    if (iv != null) {
        instance.init(
            Cipher.DECRYPT_MODE,
            keySpec,
            IvParameterSpec(iv.toByteArray(Charset.forName("UTF-8")))
        )
    } else {
        instance.init(Cipher.DECRYPT_MODE, keySpec)
    }
    // Decryption needs the same pwd and iv used to encrypt. The plaintext bytes are read as UTF-8.
    return String(instance.doFinal(Base64.decode(this, Base64.DEFAULT)))
}

fun Double?.toTrimmedString():String{
    // Null gives "0". 3.0 gives "3", and 3.5 keeps "3.5".
    val value = this ?: 0.0
    val intValue = value.toInt()
    // 判断double类型的小数部分是否为0，如果是0则转成整型字符串，如果不是则直接返回字符串
    return if ((value % 1).toDouble() != 0.0) {
        value.toString()
    } else {
        intValue.toString()
    }
}

/**
 * 将字符集合链接成一个字符串
 */
fun Set<String>?.joinWithSeparator(splitChar:String="|"): String {
    val result = StringBuilder()
    // A null or empty set gives "". {"a","b"} gives "a | b", in the set's iteration order.
    this?.takeIf { it.isNotEmpty() }?.let { dataList ->
        dataList.forEachIndexed { index, str ->
            result.append(str)
            if (index < dataList.size - 1) {
                result.append(" $splitChar ")
            }
        }
    }
    return result.toString()
}

fun String.replaceCdnHost(): String {
    return try {
        //将CDN域名替换成对象存储域名
        this.replace("cdn.mobile-app.example", "media-bucket.storage.example")
    }catch (e:Exception){
        this
    }
}

/**
 * 正则表达式去除文本内的中文字符
 */
fun String?.removeChineseChars(): String {
    //创建正则表达式，用来查找文本内的中文字符
    val pattern = Regex("[\\u4e00-\\u9fa5]")
    // Each char from U+4E00 through U+9FA5 is replaced with "x", not dropped, so "ab中" becomes
    // "abx". Null input gives "".
    return try {
        //调用实用方法，输入我们要处理的文本字符串
        pattern.replace(this ?: "", "x")
    } catch (e: Exception) {
        ""
    }
}
