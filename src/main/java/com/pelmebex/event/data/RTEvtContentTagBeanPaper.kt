/*
 * Holds the paper tag filters of a content event as five nullable strings. At construction, init
 * runs the same per-field test on all five. A non-empty value that isJSONValid rejects becomes
 * JsonUtils.toJson of a one-element list holding it, while null, empty and accepted values are
 * kept.
 */
package com.pelmebex.event.data

import json.JsonUtils
import app.util.isNotNullOrEmpty

/**
 * Assignments made after construction bypass init and are stored as given.
 */
data class RTEvtContentTagBeanPaper(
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
         * 类型
         */
        var type: String? = null,

        /**
         * 年份
         */
        var year: String? = null
) {
    init {
        // Plain values are wrapped into a JSON array
        if (!isJSONValid(this.stage) && isNotNullOrEmpty(this.stage)) {
            this.stage = JsonUtils.toJson(listOf(stage!!))
        }

        if (!isJSONValid(this.grade) && isNotNullOrEmpty(this.grade)) {
            this.grade = JsonUtils.toJson(listOf(grade!!))
        }

        if (!isJSONValid(this.subject) && isNotNullOrEmpty(this.subject)) {
            this.subject = JsonUtils.toJson(listOf(subject!!))
        }

        if (!isJSONValid(this.type) && isNotNullOrEmpty(this.type)) {
            this.type = JsonUtils.toJson(listOf(type!!))
        }

        if (!isJSONValid(this.year) && isNotNullOrEmpty(this.year)) {
            this.year = JsonUtils.toJson(listOf(year!!))
        }
    }
}
