/*
 * Parcelable task record written and read in one fixed order: two strings, sort, a flagged
 * Boolean, two strings, then a flagged nested MaterialDetailVO. KaPianDataConfig embeds it by
 * calling writeToParcel and CREATOR directly after its own presence flag, so any change to this
 * order also changes that outer layout.
 */
package com.pelmebex.bridge.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class KaPianTask(
        val taskSn: String?,
        val taskName: String?,
        val sort: Int,
        val suspension: Boolean?,
        val associationType: String?,
        val associationValue: String?,
        val materialDetailVO: MaterialDetailVO?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(taskSn)
        dest.writeString(taskName)
        dest.writeInt(sort)
        // A nullable Boolean takes one or two ints: 0 for null, or 1 followed by 1 or 0; for
        // example, false writes 1, 0.
        if (suspension == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (suspension) 1 else 0)
        }
        dest.writeString(associationType)
        dest.writeString(associationValue)

        if (materialDetailVO == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            materialDetailVO.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<KaPianTask> {
        override fun createFromParcel(parcel: Parcel): KaPianTask {
            return KaPianTask(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) MaterialDetailVO.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<KaPianTask?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KaPianTask> = Creator()
    }
}
