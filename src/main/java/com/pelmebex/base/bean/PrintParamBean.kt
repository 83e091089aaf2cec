/*
 * Bundles an optional list of MsBean items and an optional Boolean, with hand-written Parcelable
 * support. Each field is written as a presence int. The list also adds its size and then each
 * item's own parcel form, which the constructor rebuilds through MsBean.CREATOR in the same order.
 */
package com.pelmebex.base.bean

import android.os.Parcel
import android.os.Parcelable

import annotations.DownloadState

@DownloadState
data class PrintParamBean(
    val ms: List<MsBean>?, val levelingBeforePrint: Boolean?
) : Parcelable {
        /**
         * A present but empty list comes back as an empty list, not null, because its flag is 1
         * and its count is 0.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it == 0) null else parcel.let {
                val list = arrayListOf<MsBean>()
                repeat(it.readInt()) {
                    list.add(MsBean.CREATOR.createFromParcel(parcel))
                }
                list
            } },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                ms?.let {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEach {
                        it.writeToParcel(this, flags)
                    }
                } ?: writeInt(0)
                // The Boolean becomes ints: true gives 1,1, false gives 1,0, and null a single 0.
                levelingBeforePrint?.let {
                    writeInt(1)
                    writeInt(if (it) 1 else 0)
                } ?: writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PrintParamBean> {
            override fun createFromParcel(parcel: Parcel): PrintParamBean {
                return PrintParamBean(parcel)
            }

            override fun newArray(size: Int): Array<PrintParamBean?> {
                return arrayOfNulls(size)
            }
        }
    }
