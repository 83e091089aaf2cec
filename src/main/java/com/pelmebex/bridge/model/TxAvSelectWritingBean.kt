/*
 * Holds a selectable video entry with an optional Parcelable payload of type T and sends it
 * through a Parcel. writeToParcel and the private constructor handle the nine fields in the same
 * order. Booleans travel as 1 or 0 ints.
 */
package com.pelmebex.bridge.model

import android.os.Parcel
import android.os.Parcelable

open class TxAvSelectWritingBean<T : Parcelable>(
    var imgUrl: String,
    var videoUrl: String,
    var name: String,
    var duration: String,
    var moreData: T? = null,
    var selected: Boolean = false,//是否选中
    var hasUpdated: Boolean = false,
    var isFinished: Boolean = false,
    var type: Int = VIDEO_TYPE_STUDY_THINK_COURSE, //视频类型 1.学思微课


) : Parcelable {

    /**
     * Each String is read with !!, so a null string slot throws NullPointerException here.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(TxAvSelectWritingBean::class.java.classLoader),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imgUrl)
        dest.writeString(videoUrl)
        dest.writeString(name)
        dest.writeString(duration)
        // The payload is restored with this class's class loader, and a null moreData reads back
        // as null.
        dest.writeParcelable(moreData, flags)
        dest.writeInt(if (selected) 1 else 0)
        dest.writeInt(if (hasUpdated) 1 else 0)
        dest.writeInt(if (isFinished) 1 else 0)
        dest.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val VIDEO_TYPE_STUDY_THINK_COURSE = 1

        @JvmField
        val CREATOR = object : Parcelable.Creator<TxAvSelectWritingBean<*>> {
            // Builds the base class with T taken as Parcelable, since the parcel does not record
            // the type argument.
            override fun createFromParcel(parcel: Parcel): TxAvSelectWritingBean<*> {
                return TxAvSelectWritingBean<Parcelable>(parcel)
            }

            override fun newArray(size: Int): Array<TxAvSelectWritingBean<*>?> {
                return arrayOfNulls(size)
            }
        }
    }
}
