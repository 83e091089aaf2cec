/*
 * Carries page and element attributes for one reported event, each null until set.
 */
package com.pelmebex.event.data

data class RTEvtAttrBeanAmpo(
    var triPageName: String? = null,//页面路由
    var triPageTitle: String? = null,
    var triEleName: String? = null,//元素路由
    var triEleTitle: String? = null,
    var functionUse: String? = null, //功能使用

) : ReportTrackEvtAttrBean()
