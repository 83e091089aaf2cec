/*
 * Message reminder and print result prompt switches; each defaults to null.
 */
package com.pelmebex.base.bean

data class MessageConfigResp (
    //消息提示开关
    val msgReminder: Boolean? = null,
    //打印成功提示
    val printSuccessMsg: Boolean? = null,
    //打印失败提示
    val printFailMsg: Boolean? = null
)
