/*
 * Holds the content fields of a reporting event as nullable, mutable properties that Gson can read
 * from or write to JSON under the key names fixed here.
 */
package com.pelmebex.event.data

import com.google.gson.annotations.SerializedName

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
    @SerializedName("ResourceType") var resourceType: String? = null,
    @SerializedName("ModelID") var modelID: String? = null,
    @SerializedName("ModelName") var modelName: String? = null,
    @SerializedName("ModelClassification") var modelClassification: String? = null,
    @SerializedName("ModelType") var modelType: String? = null,
    @SerializedName("ModelSourcepath") var modelSourcepath: String? = null,
    @SerializedName("ExposurePage") var exposurePage: String? = null,
    @SerializedName("Modelclassification") var modelclassification: String? = null,
    var shareWay: String? = null,
    var favoriteType: String? = null,
    @SerializedName("CourseID") var courseID: String? = null,
    @SerializedName("CourseName") var courseName: String? = null,
    var CourseClassification: String? = null,
    var CourseType: String? = null,
    @SerializedName("UnlockCourseStatus") var unlockCourseStatus: String? = null,
    @SerializedName("ChargingModel") var chargingModel: String? = null
) : ReportTrackEvtContBean()
