/*
 * Holds nullable course-introduction data: a page URL, a mini-app value and a show flag.
 */
package com.pelmebex.base.bean

data class CourseIntroduceBean(
	val introduceH5Url: String?,
	val youzanMiniApp: String?,
	val isShowIntroduce: Boolean?
)
