package com.pelmebex.bridge.model

/**
 *<p>描述：JsBridge协议返回数据封装
 */
data class JSRes(
    /* 返回事件是否已被消费 */
    val backConsumer: Boolean
)
