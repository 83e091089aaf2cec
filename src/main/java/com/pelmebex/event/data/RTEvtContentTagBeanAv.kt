/*
 * Holds a content item's filter tags, one nullable string per facet such as stage, grade, subject
 * or year. On construction, every facet except charge that is non-empty and not already valid JSON
 * is wrapped as a one-element list and serialized, so a single plain value becomes a JSON list.
 * Values that are already JSON, and null or empty values, are left as given.
 */
package com.pelmebex.event.data

import app.util.isNotNullOrEmpty
import json.toJson

/**
 * 内容标签实体类
 */
data class RTEvtContentTagBeanAv (
    var stage: String? = null, // 学段，可以多选	是-学段：小学/初中/高中
    var grade: String? = null, // 年级，可以多选	是-年级：小学1-6/初中7-9/高中10-12
    var subject: String? = null, // 是-学科：语文/数学/英语
    var bookVersions: String? = null, // 是-教材：苏教版/人教版/史家版
    var area: String? = null, // 是-地区：江苏/北京/安粗
    var sort: String? = null, // 是-上新：操作时间
    var charge: String? = null, // 是-免费：收费/免费
    var year: String? = null, // 是-年份：近五年
) {
    /**
     * Runs only when the object is built, so values assigned to these var fields later are not
     * wrapped.
     */
    init {
        // 非 JSON 的值包装成 JSON 数组（charge 除外）
        if (!isJSONValid(stage) && isNotNullOrEmpty(stage)) {
            stage = listOf(stage).toJson()
        }
        if (!isJSONValid(grade) && isNotNullOrEmpty(grade)) {
            grade = listOf(grade).toJson()
        }
        if (!isJSONValid(subject) && isNotNullOrEmpty(subject)) {
            subject = listOf(subject).toJson()
        }
        if (!isJSONValid(bookVersions) && isNotNullOrEmpty(bookVersions)) {
            bookVersions = listOf(bookVersions).toJson()
        }
        if (!isJSONValid(area) && isNotNullOrEmpty(area)) {
            area = listOf(area).toJson()
        }
        if (!isJSONValid(sort) && isNotNullOrEmpty(sort)) {
            sort = listOf(sort).toJson()
        }
        if (!isJSONValid(year) && isNotNullOrEmpty(year)) {
            year = listOf(year).toJson()
        }
    }
}
