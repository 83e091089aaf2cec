/*
 * Models a tag; equals and hashCode use only value, so tags differing only in id, type or
 * ancestors count as duplicates in sets and maps.
 */
package com.pelmebex.base.bean

/**
 * 标签
 */
data class TagBean(
    var id: String?,
    var value: String?,
    var type: String?,
    var ancestors: List<AncestorData>? = null
) {
    constructor(value: String?) : this(null, value, null, null)
    constructor() : this(null)

    /**
     * Non-TagBean arguments fall back to reference equality from Any.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is TagBean) {
            this.value == other.value
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        var result = 17
        // A null value adds 0, so such tags hash to 31 * 17 = 527.
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    companion object {
        const val TAG_STAGE = "stage_tag" // 学段
        const val TAG_TEXTBOOK_VERSION = "textbook_version_tag" // 教材版本
        const val TAG_SUBJECT = "subject_tag" // 科目
        const val TAG_GRADE = "grade_tag" // 年级
        const val TAG_TERM = "term_tag" // 学期
        const val TAG_AREA = "area_tag" // 地区
        const val TAG_YEAR = "year_tag" // 年份
    }
}
