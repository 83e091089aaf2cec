/*
 * Carries eleven nullable strings that describe one content item, a model or a course, and makes
 * them Parcelable. writeToParcel writes the fields in declaration order and the Parcel constructor
 * reads them back in that same order, so the two must always change together.
 */
package com.pelmebex.base.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 内容项的数据类
 */


data class ContentDataBean(
    var ResourceType: String? = null,           //访问内容的类型，本地:local,网络：online
    var ExposurePage: String? = null,           //内容进入的页面（来源页面）
    var ModelID: String? = null,            //模型id
    var ModelName: String? = null,          //模型名称
    var ModelClassification: String? = null,            //模型分类
    var ModelSourcepath: String? = null,                //模型的来源
    var ModelType: String? = null,              //模型的类别：模型：model;课程: course
    var CourseID: String? = null,               //课程ID
    var CourseName: String? = null,             //课程名称
    var UnlockCourseStatus: String? = null,             //区分课程是已解锁，还是未解锁。0 已解锁，1 未解锁
    var ChargingModel: String? = null                //模型的状态，标记模型是否收费。0免费，1收费
) : Parcelable {
    /**
     * Reads eleven strings by position into the primary constructor, and a null that was written
     * comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * flags is ignored. Reordering a line here without the matching change above shifts each later
     * value into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ResourceType)
        parcel.writeString(ExposurePage)
        parcel.writeString(ModelID)
        parcel.writeString(ModelName)
        parcel.writeString(ModelClassification)
        parcel.writeString(ModelSourcepath)
        parcel.writeString(ModelType)
        parcel.writeString(CourseID)
        parcel.writeString(CourseName)
        parcel.writeString(UnlockCourseStatus)
        parcel.writeString(ChargingModel)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework finds this object by the name CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ContentDataBean> {
        override fun createFromParcel(parcel: Parcel): ContentDataBean {
            return ContentDataBean(parcel)
        }

        /**
         * The framework fills this array of nulls when it reads typed arrays.
         */
        override fun newArray(size: Int): Array<ContentDataBean?> {
            return arrayOfNulls(size)
        }
    }
}
