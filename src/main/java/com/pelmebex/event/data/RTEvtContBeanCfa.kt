package com.pelmebex.event.data

//作品加入收藏
data class RTEvtContBeanCfa(
    var favoriteType: String? = null
): ReportTrackEvtContBean()
