package com.pelmebex.event.data

/**
 * 上报数据结构
 */
data class ReportTrackBean(
  var user: ReportTrackUserBean? = null,
  var mobile: ReportTrackMobileBean? = null,
  var device: ReportTrackDeviceBean? = null,
  
  var evts: List<ReportTrackEvtBean>? = null,
  var operation: ReportTrackOperationBean? = null,
)
