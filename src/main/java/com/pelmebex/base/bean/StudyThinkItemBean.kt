/*
 * Element type of StudyThinkBean.items; type defaults to 0 and itemTags to null, but logo,
 * svipFree, title and content must be passed.
 */
package com.pelmebex.base.bean

data class StudyThinkItemBean(
    var type:Int? = 0,
    val logo:String?,
    val svipFree:Boolean?,
    val title:String?,
    val content:String?,
    var itemTags:List<TagBean>? = null
)
