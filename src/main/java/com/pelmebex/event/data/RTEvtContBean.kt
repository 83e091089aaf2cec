package com.pelmebex.event.data

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments
 * and only the fields relevant to one event set. ModelClassification and Modelclassification are
 * separate properties despite differing only in case.
 */
data class RTEvtContBean(
    var contentId: String? = null,
    var contentTitle: String? = null,
    var contentIcon: String? = null,
    var contentType: Int? = null,
    var contentTag: String? = null,
    var contentdisloc: String? = null,
    var extraData: String? = null,
    var expId: String? = null,
    var retrieveId: String? = null,
    var firstcontentdisloc: String? = null,
    var ResourceType: String? = null,
    var ModelID: String? = null,
    var ModelName: String? = null,
    var ModelClassification: String? = null,
    var ModelType: String? = null,
    var ModelSourcepath: String? = null,
    var ExposurePage: String? = null,
    var Modelclassification: String? = null,
    var shareWay: String? = null,
    var favoriteType: String? = null,
    var CourseID: String? = null,
    var CourseName: String? = null,
    var CourseClassification: String? = null,
    var CourseType: String? = null,
    var UnlockCourseStatus: String? = null,
    var ChargingModel: String? = null
) : ReportTrackEvtContBean()
