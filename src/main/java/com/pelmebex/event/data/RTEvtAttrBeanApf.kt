/*
 * Carries an order type and failure reason for one event.
 */
package com.pelmebex.event.data

data class RTEvtAttrBeanApf(
    var orderType: Int? = null,//订单类型

    var casueFailure: String? = null//失败原因

) : ReportTrackEvtAttrBean()
