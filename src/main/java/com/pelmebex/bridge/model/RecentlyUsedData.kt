/*
 * A Parcelable record of a recently used item. writeToParcel and the private Parcel constructor
 * mirror each other field by field, and CREATOR links them for Android. The is… checks classify
 * the item from itemType and contentType, and transToReportBean turns it into a report bean.
 */
package com.pelmebex.bridge.model

import android.os.Parcel
import android.os.Parcelable
import com.pelmebex.event.data.RTEvtContBean

data class RecentlyUsedData(

    val itemType: String?, // content / ugcUser / function
    val contentType: Int?,
    val title: String?,
    val icon: String?,
    val itemId: String?,
    val pathManage: PathManage?

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecentlyUsedData> {
            override fun createFromParcel(parcel: Parcel): RecentlyUsedData {
                return RecentlyUsedData(parcel)
            }

            override fun newArray(size: Int): Array<RecentlyUsedData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them; nullable Ints and
     * pathManage are preceded by a 0/1 presence flag.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let {
            // A 0 flag means no value follows, so nothing more is read for this field.
            if (it == 0) {
                null
            } else {
                parcel.readInt()
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                // PathManage reads its own fields from the current parcel position, so its write
                // and read order must match as well.
                PathManage.CREATOR.createFromParcel(parcel)
            }
        },
    ) {
    }

    /**
     * Any itemType other than "content" or "ugcUser", including null, counts as a function.
     */
    fun isFunction() = itemType != "content" && itemType != "ugcUser"
    /**
     * Content-type checks only apply to non-function items, so a function with contentType 1 is
     * not a topic.
     */
    fun isTopicResource() = !isFunction() && contentType == 1
    fun isStudyPlanResource() = !isFunction() && contentType == 5
    fun isPaperResource() = !isFunction() && contentType == 6
    /**
     * Unlike the checks above, this one looks at itemType alone.
     */
    fun isUgcUser() = itemType == "ugcUser"

    /**
     * Builds the report bean with contentdisloc fixed to "RecentlyUsed" so reports can tell where
     * the item came from.
     */
    fun transToReportBean(): RTEvtContBean {
        return RTEvtContBean().apply {
            contentId = itemId
            contentTitle = title
            // The qualifier is needed because inside apply a bare contentType would be the bean's
            // own property.
            contentType = this@RecentlyUsedData.contentType
            contentdisloc = "RecentlyUsed"
        }
    }

    override fun describeContents(): Int {
        // 0 because no file descriptors are written.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(itemType)
            // Example: contentType 5 writes 1 and then 5, while null writes only 0, matching the
            // reading constructor.
            contentType.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it)
                }
            }
            writeString(title)
            writeString(icon)
            writeString(itemId)
            writeInt(pathManage.let {
                if (it == null) {
                    0
                } else {
                    1
                }
            })
            // The flag is written before this check, so a null pathManage leaves only the 0 flag,
            // which the reading constructor expects.
            if (pathManage == null) {
                // This return ends writeToParcel; nothing else is written after pathManage in
                // either case.
                return
            } else {
                pathManage.writeToParcel(dest, flags)
            }
        }
    }

}
