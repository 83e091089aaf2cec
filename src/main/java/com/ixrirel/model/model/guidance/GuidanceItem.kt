/*
 * Holds one row of the guidance list, either a category header or a child wrapping a GuidanceBean.
 * The constructor chosen sets isHeader and fills only the fields for that kind of row.
 */
package com.ixrirel.model.model.guidance

import com.pelmebex.base.bean.GuidanceBean
import com.chad.library.adapter.base.entity.SectionEntity

/**
 * 教程项目，支持 Header 和子项
 */
class GuidanceItem : SectionEntity {
    override var isHeader: Boolean = false
    var guidanceBean: GuidanceBean? = null
    var categoryId: String? = null
    var categoryName: String? = null
    var categoryLevel: Int? = null
    var categorySort: Int? = null
    /**
     * Only meaningful for headers. The adapter flips it on toggle and draws the arrow, divider and
     * corners from it.
     */
    var isExpanded: Boolean = true

    // Header 构造函数
    constructor(categoryId: String?, categoryName: String?, level: Int?, sort: Int?, isExpanded: Boolean = true) {
        this.isHeader = true
        this.categoryId = categoryId
        this.categoryName = categoryName
        this.categoryLevel = level
        this.categorySort = sort
        this.isExpanded = isExpanded
    }

    // 子项构造函数
    constructor(guidance: GuidanceBean?) {
        this.isHeader = false
        this.guidanceBean = guidance
    }
}
