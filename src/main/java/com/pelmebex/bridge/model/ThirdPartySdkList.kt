/*
 * Carries one third-party SDK record through an Android Parcel. writeToParcel writes the eleven
 * fields in constructor order, and the private Parcel constructor reads them back in that same
 * order, so the two must change together. The nullable Ints id and sort each get a 0/1 presence
 * flag so that null survives the round trip.
 */
package com.pelmebex.bridge.model

import android.os.Parcel
import android.os.Parcelable

data class ThirdPartySdkList(
    val appId: String?,
    val appName: String?,
    val appSystem: String?,
    val createdAt: String?,
    val id: Int?,
    var sdkKey: String?,
    val sdkName: String?,
    var sort: Int?,
    var thirdPartId: String?,
    val type: String?,
    val updatedAt: String?,
) : Parcelable {
    /**
     * The no-argument form leaves every String null but sets id and sort to 0 rather than null.
     */
    constructor() : this(null, null, null, null, 0, null, null, 0, null, null, null)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ThirdPartySdkList> {
            override fun createFromParcel(parcel: Parcel): ThirdPartySdkList {
                return ThirdPartySdkList(parcel)
            }

            override fun newArray(size: Int): Array<ThirdPartySdkList?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A Parcel has no field names, so if this read order drifts from writeToParcel, every later
     * value shifts.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            // Flag 0 means null was written with no value after it; flag 1 then 7 yields 7.
            if (it == 0) {
                null
            } else {
                parcel.readInt()
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                parcel.readInt()
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appId)
        dest.writeString(appName)
        dest.writeString(appSystem)
        dest.writeString(createdAt)
        // Writes 0 alone for null, or 1 then the value, so id 42 becomes the pair 1, 42.
        id.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        dest.writeString(sdkKey)
        dest.writeString(sdkName)
        sort.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        dest.writeString(thirdPartId)
        dest.writeString(type)
        dest.writeString(updatedAt)
    }
}
