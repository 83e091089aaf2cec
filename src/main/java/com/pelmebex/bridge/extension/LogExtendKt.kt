/*
 * Logs a string with the first frames of the current call stack as one error entry; logI uses the
 * default depth of five.
 */
@file:JvmName("LogExtendKt")

package com.pelmebex.bridge.extension

import log.Logger

/**
 * 日志扩展方法
 */
fun logI(content: String) {
   content.logStackTrace()
}



fun String.logStackTrace(stackTraceDepth: Int = 5) {
    val tmp = StringBuffer()
    val stackTrace = Throwable().stackTrace
    var size = stackTrace.size
    // Zero or negative depth prints the whole stack.
    if (stackTraceDepth > 0)
        size = minOf(stackTraceDepth, stackTrace.size) //设置深度

    stackTrace.forEachIndexed { index, stackTraceElement ->
        if (index == 0) {
            tmp.append("stackTrace: $this  \n")
        }
        // 跳过 logI 自身的调用帧
        if (stackTraceElement.toString().contains("com.pelmebex.bridge.extension.LogExtendKt.logI")) {
            // A logI frame is skipped and widens the limit by one, so it doesn't use up the depth.
            size++
            return@forEachIndexed
        }
        if (index < size)
            if (index != size - 1) {
                tmp.append("\t├ ")
                tmp.append(stackTraceElement)
                tmp.append("\n")
            } else {
                tmp.append("\t└ ")
                tmp.append(stackTraceElement)
            }
    }
    Logger.e(tmp.toString())
}
