/*
 * Holds the data for one share action (text, link, image as URL or bytes, serial numbers, a nested
 * content bean and flags that pick the kind of share) and carries it between Android components as
 * a Parcelable. writeToParcel writes the fields in a fixed order, and the nested Creator reads
 * them back in that same order through the primary constructor, so the two sequences must stay
 * aligned. CREATOR exposes that reader where the platform looks for it.
 */
package com.pelmebex.base.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Every parameter has a default, so callers can set only the fields a given share needs; the
 * Creator passes values by position, so the order here matters.
 */
data class ShareBean (var shareTitle : String? = null,
                      var shareDesc : String? = null,
                      var shareUrl : String? = null,
                      var shareImgUrl : String? = null,
                      var shareImgArray: ByteArray? = null,
                      var modelSn : String? = null,
                      var contentData : ContentDataBean? = null,
                      var deviceSn: String? = null,
                      var seriesSn : String? = null,
                      var shareSn: String? = null,
                      var cachePath : String? = null,
                      var sceneFriend : Boolean = true,     //true 为场景分享好友，false 为场景分享朋友圈
                      var shareCourse : Boolean = false,
                      var shareCourseList : Boolean = false,  //是否是分享cell
                      var shareCoursePDF : Boolean = false,
                      var shareInvitePrint : Boolean = false,
                      var invitedSn : String? = null,
                      var courseSn : String? = null,
                      var coursePDFUrl : String? = null,
                      var coursePDFName : String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shareTitle)
        parcel.writeString(shareDesc)
        parcel.writeString(shareUrl)
        parcel.writeString(shareImgUrl)
        // A null array is written with a length marker that createByteArray turns back into null.
        parcel.writeByteArray(shareImgArray)
        parcel.writeString(modelSn)
        // An int flag comes before contentData: 0 means nothing follows, 1 means its fields
        // follow, and the reader checks this flag before calling ContentDataBean.CREATOR.
        if (contentData == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            contentData!!.writeToParcel(parcel,flags)
        }
        parcel.writeString(deviceSn)
        parcel.writeString(seriesSn)
        parcel.writeString(shareSn)
        parcel.writeString(cachePath)
        // Booleans are stored as 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(if (sceneFriend) 1 else 0)
        parcel.writeInt(if (shareCourse) 1 else 0)
        parcel.writeInt(if (shareCourseList) 1 else 0)
        parcel.writeInt(if (shareCoursePDF) 1 else 0)
        parcel.writeInt(if (shareInvitePrint) 1 else 0)
        parcel.writeString(invitedSn)
        parcel.writeString(courseSn)
        parcel.writeString(coursePDFUrl)
        parcel.writeString(coursePDFName)
    }

    class Creator : Parcelable.Creator<ShareBean> {
        override fun createFromParcel(parcel: Parcel): ShareBean {
            // Adding or moving a field in only one of the two methods shifts every later value.
            return ShareBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createByteArray(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ContentDataBean.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShareBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareBean> = Creator()
    }

}
