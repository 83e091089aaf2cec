/*
 * Sealed result wrapper: REST carries data, ERROR carries message and code.
 */
package com.pelmebex.base.bean

/**
 * 返回类型的封装父类，子类分别封装错误和正常返回
 */
sealed class KFBResponse<out T> {
    data class REST<T>(var res: T?):KFBResponse<T>()
    data class ERROR(var error: String?, var code:Int = 0):KFBResponse<Nothing>()
}
