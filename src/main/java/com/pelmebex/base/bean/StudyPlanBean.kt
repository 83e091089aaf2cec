/*
 * Holds nullable, mutable planTotal and planFinishNum counts, and can be used wherever an
 * IItemBean is expected.
 */
package com.pelmebex.base.bean

data class StudyPlanBean(
    var planTotal: Int? = null,
    var planFinishNum: Int? = null
) : IItemBean() {
}
