/*
 * Holds how a share-page click was shared, with the WeChat share value kept in the companion.
 */
package com.pelmebex.event.data

/**
 * 分享页点击事件实体类Content
 */
data class RTEvtContBeanCsh (
    var shareWay: String? = null, // 分享方式，不同分享方式
): ReportTrackEvtContBean() {
    companion object {
        /**
         * 微信分享
         */
        const val SHARE_WAY_WECHAT: String = "wechat"
    }
}
