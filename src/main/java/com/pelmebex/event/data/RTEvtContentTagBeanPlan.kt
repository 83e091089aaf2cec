/*
 * Holds the plan tag filters for a content event as nullable strings, plus the plain charge
 * values. At construction, init wraps stage, grade, subject, area, sort and year. Each non-empty
 * value that isJSONValid rejects becomes JsonUtils.toJson of a one-element list. Charge, null,
 * empty and accepted values stay unchanged.
 */
package com.pelmebex.event.data

import json.JsonUtils
import app.util.isNotNullOrEmpty

data class RTEvtContentTagBeanPlan(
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
         * 地区
         */
        var area: String? = null,

        /**
         * 归类
         */
        var sort: String? = null,

        /**
         * 文档类型
         *
         * VIP
         * SVIP
         * FREE
         */
        var charge: String? = null,

        /**
         * 年份
         */
        var year: String? = null
) {
    /**
     * Because init does not wrap charge, a charge set to one of these constants keeps the bare
     * string, unlike the list-wrapped fields.
     */
    companion object {
        const val CHARGE_VIP = "VIP"
        const val CHARGE_SVIP = "SVIP"
        const val CHARGE_FREE = "FREE"
    }

    /**
     * Runs once per construction, including each copy(); a field changed afterwards is not
     * re-wrapped.
     */
    init {
        // Plain values are wrapped into a JSON array; charge is left as given
        if (!isJSONValid(this.stage) && isNotNullOrEmpty(this.stage)) {
            this.stage = JsonUtils.toJson(listOf(stage!!))
        }

        if (!isJSONValid(this.grade) && isNotNullOrEmpty(this.grade)) {
            this.grade = JsonUtils.toJson(listOf(grade!!))
        }

        if (!isJSONValid(this.subject) && isNotNullOrEmpty(this.subject)) {
            this.subject = JsonUtils.toJson(listOf(subject!!))
        }

        if (!isJSONValid(this.area) && isNotNullOrEmpty(this.area)) {
            this.area = JsonUtils.toJson(listOf(area!!))
        }

        if (!isJSONValid(this.sort) && isNotNullOrEmpty(this.sort)) {
            this.sort = JsonUtils.toJson(listOf(sort!!))
        }

        if (!isJSONValid(this.year) && isNotNullOrEmpty(this.year)) {
            this.year = JsonUtils.toJson(listOf(year!!))
        }
    }
}
