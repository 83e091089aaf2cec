/*
 * Stores a nullable x and y float pair and makes it Parcelable by hand. Each field is written as a
 * presence int, 1 or 0, with the float following only when it is present. The parcel constructor
 * reads the values back in the same order.
 */
package com.pelmebex.base.bean

import android.os.Parcel
import android.os.Parcelable

import annotations.DownloadState

@DownloadState
data class PrintOriginData(var x: Float? , var y: Float?) : Parcelable {
        /**
         * This order must mirror writeToParcel. For example, x=null and y=2.5 are read as 0, then
         * 1 and 2.5f.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it == 0) null else parcel.readFloat() },
            parcel.readInt().let { if (it == 0) null else parcel.readFloat() }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                x?.let {
                    writeInt(1)
                    writeFloat(it)
                } ?: writeInt(0)
                y?.let {
                    writeInt(1)
                    writeFloat(it)
                } ?: writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PrintOriginData> {
            override fun createFromParcel(parcel: Parcel): PrintOriginData {
                return PrintOriginData(parcel)
            }

            override fun newArray(size: Int): Array<PrintOriginData?> {
                return arrayOfNulls(size)
            }
        }
    }
