/*
 * Parcelable menu entry made of five nullable strings. writeToParcel and the Creator must use the
 * same field order, because createFromParcel reads the strings by position into the constructor.
 */
package com.pelmebex.bridge.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class KaPianMenu(
        val id: String?,
        val name: String?,
        val image: String?,
        val source_type: String?,
        val source_type_text: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(image)
        dest.writeString(source_type)
        dest.writeString(source_type_text)
    }

    class Creator : Parcelable.Creator<KaPianMenu> {
        override fun createFromParcel(parcel: Parcel): KaPianMenu {
            // Kotlin evaluates arguments left to right, so these reads match the write order: id,
            // name, image, source_type, source_type_text.
            return KaPianMenu(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<KaPianMenu?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KaPianMenu> = Creator()
    }
}
