/*
 * Adds nullable task and coin fields to ReportTrackEvtAttrBean; taskType, existCoinsAward and
 * coinCounts are Ints, taskAction and taskName strings.
 */
package com.pelmebex.event.data

data class RTEvtAttrBeanAib(
    var taskAction: String? = null,
    var taskType: Int? = null,
    var taskName: String? = null,
    var existCoinsAward: Int? = null,
    var coinCounts: Int? = null
) : ReportTrackEvtAttrBean()
