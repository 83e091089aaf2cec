/*
 * Makes a five-field bean Parcelable by hand. writeToParcel and createFromParcel must handle
 * fields in the same order: slot, mt, tnum, srgb, trgb. Nullable Ints go in as a 0/1 presence flag
 * followed by the value. Strings rely on writeString and readString, which carry null themselves.
 */
package com.pelmebex.base.bean

import android.os.Parcel
import android.os.Parcelable

data class MsBean(
    val slot: Int?,
    val mt: String?,
    val tnum: Int?,
    val srgb: String?,
    val trgb: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Nullable ints are written as a presence flag followed by the value
            writeInt(if (slot == null) 0 else 1)
            slot?.let { writeInt(it) }
            writeString(mt)
            writeInt(if (tnum == null) 0 else 1)
            tnum?.let { writeInt(it) }
            writeString(srgb)
            writeString(trgb)
        }
    }

    class Creator : Parcelable.Creator<MsBean> {
        override fun createFromParcel(parcel: Parcel): MsBean {
            // Each flag is read before its value, so a null slot consumes only its 0 and the next
            // read is mt.
            return MsBean(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                mt = parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                srgb = parcel.readString(),
                trgb = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<MsBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MsBean> = Creator()
    }

}
