/*
 * An IItemBean holding a title, an image list and StudyThinkItemBean entries; typeTitle defaults
 * to empty, while both lists default to null.
 */
package com.pelmebex.base.bean

data class StudyThinkBean(
    var typeTitle:String? = "",
    var myCourseImg:List<String>? = null,
    var items:List<StudyThinkItemBean>? = null
) : IItemBean()
