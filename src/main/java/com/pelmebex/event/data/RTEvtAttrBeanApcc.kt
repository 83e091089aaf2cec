/*
 * Carries page, payment and previous-page attributes for one event, all null by default.
 */
package com.pelmebex.event.data

data class RTEvtAttrBeanApcc(
    var pageType: String? = null,//页面类型[可空]
    var paymentMethod: String? = null, //支付方式，可空

    var pagePre: String? = null, //上一页路由
    var functionUse: String? = null, //功能使用

) : ReportTrackEvtAttrBean()
