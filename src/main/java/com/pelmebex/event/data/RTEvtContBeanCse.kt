package com.pelmebex.event.data

import app.util.isNotNullOrEmpty
import json.toJson

/**
 * 搜索事件实体类Content
 */
data class RTEvtContBeanCse (
    var keyword: String? = null, // 搜索词
    var tabClick: String? = null, // 类型切换, all全部/article文章/question试题
    var listClick: Int? = null, // 点击内容序号
    var functionUse: String? = null, // 筛选项
) : ReportTrackEvtContBean() {
    /**
     * Runs once at construction only, so a functionUse assigned later stays raw until
     * resetFunctionUse is called.
     */
    init {
        // 非 JSON 的值包装成 JSON 数组
        if (!isJSONValid(functionUse) && isNotNullOrEmpty(functionUse)) {
            functionUse = listOf(functionUse).toJson()
        }
    }
    // 重新格式化 functionUse 参数
    fun resetFunctionUse() {
        // Idempotent: a value already valid JSON, null or empty is left unchanged, so calling this
        // repeatedly never nests arrays.
        if (!isJSONValid(functionUse) && isNotNullOrEmpty(functionUse)) {
            functionUse = listOf(functionUse).toJson()
        }
    }
}
