/*
 * Holds the exam tag filters for a content event as nullable strings and normalizes them at
 * construction. The init block visits every field except levels. Each non-empty value that
 * isJSONValid rejects is replaced by JsonUtils.toJson of a one-element list holding it. Null,
 * empty and accepted values stay unchanged.
 */
package com.pelmebex.event.data

import json.JsonUtils
import app.util.isNotNullOrEmpty

/**
 * Because copy() calls this constructor, init runs again on the copied values, and only values
 * that isJSONValid accepts escape a second wrap. Values assigned to the vars after construction
 * are not converted.
 */
data class RTEvtContentTagBeanExam(
        /**
         * 学龄段
         */
        var stage: String? = null,

        /**
         * 年级
         */
        var grade: String? = null,

        /**
         * 学科
         */
        var subject: String? = null,

        /**
         * 学期
         */
        var term: String? = null,

        /**
         * 课本版本
         */
        var bookVersions: String? = null,

        /**
         * 地区
         */
        var area: String? = null,

        /**
         * 类型
         */
        var type: String? = null,

        /**
         * 难度
         */
        var levels: String? = null,

        /**
         * 年份
         */
        var year: String? = null,

        /**
         * 主题Bi
         */
        var bTopic: String? = null
) {
    init {
        // Plain values are wrapped into a JSON array; levels is left as given
        if (!isJSONValid(this.stage) && isNotNullOrEmpty(this.stage)) {
            // The && short-circuits, so isNotNullOrEmpty is consulted only for values that
            // isJSONValid rejects. The !! assumes that check has already excluded null.
            this.stage = JsonUtils.toJson(listOf(stage!!))
        }

        if (!isJSONValid(this.grade) && isNotNullOrEmpty(this.grade)) {
            this.grade = JsonUtils.toJson(listOf(grade!!))
        }

        if (!isJSONValid(this.subject) && isNotNullOrEmpty(this.subject)) {
            this.subject = JsonUtils.toJson(listOf(subject!!))
        }

        if (!isJSONValid(this.term) && isNotNullOrEmpty(this.term)) {
            this.term = JsonUtils.toJson(listOf(term!!))
        }

        if (!isJSONValid(this.bookVersions) && isNotNullOrEmpty(this.bookVersions)) {
            this.bookVersions = JsonUtils.toJson(listOf(bookVersions!!))
        }

        if (!isJSONValid(this.area) && isNotNullOrEmpty(this.area)) {
            this.area = JsonUtils.toJson(listOf(area!!))
        }

        if (!isJSONValid(this.type) && isNotNullOrEmpty(this.type)) {
            this.type = JsonUtils.toJson(listOf(type!!))
        }

        if (!isJSONValid(this.year) && isNotNullOrEmpty(this.year)) {
            this.year = JsonUtils.toJson(listOf(year!!))
        }

        if (!isJSONValid(this.bTopic) && isNotNullOrEmpty(bTopic)) {
            this.bTopic = JsonUtils.toJson(listOf(bTopic!!))
        }
    }
}
