/*
 * Carries order and payment attributes for one reported event.
 */
package com.pelmebex.event.data

/**
 * Every field defaults to null, so it can be built empty and filled in; generated equals and copy
 * cover only these properties, not ones from ReportTrackEvtAttrBean.
 */
data class RTEvtAttrBeanAmm(
    var printOrderSn: String? = null, // 订单编号
    var createdAt: String? = null, // 提交时间
    var buyLoc: String? = null, // 购买位置，可空
    var orderType: Int? = null, // 订单类型

    var paymentMethod: String? = null, // 支付方式，可空
    var isContinuous: Int? = null,

    var amount: String? = null, // 支付金额
    var discountType: Int? = null, // 优惠类型
    var skuName: String? = null, // 套餐名称

    var functionUse: String? = null//功能使用

) : ReportTrackEvtAttrBean()
