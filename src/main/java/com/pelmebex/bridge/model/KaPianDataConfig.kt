/*
 * Bundles an optional task, a map of banner lists, optional recently-used data and a scene string
 * so they can travel in a Parcel. writeToParcel and Creator.createFromParcel must keep the same
 * field order. Each nullable nested object is preceded by an int flag, 0 for absent and 1 for
 * present. The banner map is written as a count followed by its entries. Nested types are written
 * and read through their own writeToParcel and CREATOR.
 */
package com.pelmebex.bridge.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.HashMap

@Keep
data class KaPianDataConfig(
        val task: KaPianTask?,
        val banners: HashMap<String, List<GioBannerBean>>?,
        val recentlyUsed: RecentlyUsedData?,
        val scene: String?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Flag 1 means the task's own fields follow at once, and the reader checks this flag
        // before calling KaPianTask.CREATOR.
        if (task == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            task.writeToParcel(dest, flags)
        }
        if (banners == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The map is written as its entry count, then each entry's key, list length and items;
            // for example {"a":[x,y]} writes 1, "a", 2, x, y.
            dest.writeInt(banners.size)
            for (entry in banners.entries) {
                dest.writeString(entry.key)
                dest.writeInt(entry.value.size)
                for (i in entry.value) {
                    i.writeToParcel(dest, flags)
                }
            }
        }
        if (recentlyUsed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            recentlyUsed.writeToParcel(dest, flags)
        }
        // scene is written last with writeString, which encodes null itself, so it needs no flag.
        dest.writeString(scene)
    }

    class Creator : Parcelable.Creator<KaPianDataConfig> {
        override fun createFromParcel(parcel: Parcel): KaPianDataConfig {
            val kaPianTask = if (parcel.readInt() == 0)
                null
            else KaPianTask.CREATOR.createFromParcel(parcel)
            // keys are stored as read from the parcel, null included
            @Suppress("UNCHECKED_CAST")
            val banners = if (parcel.readInt() == 0)
                null
            else {
                // Each count read here drives a repeat, so the parcel position stays aligned for
                // the recentlyUsed flag and scene that follow.
                val bannersSize = parcel.readInt()
                hashMapOf<String?, List<GioBannerBean>>().apply {
                    repeat(bannersSize) {
                        val key = parcel.readString()
                        val valueSize = parcel.readInt()
                        val value = mutableListOf<GioBannerBean>().apply {
                            repeat(valueSize) {
                                add(GioBannerBean.CREATOR.createFromParcel(parcel))
                            }
                        }
                        put(key, value)
                    }
                } as HashMap<String, List<GioBannerBean>>
            }
            val recentlyUsedUsedData = if (parcel.readInt() == 0)
                null
            else RecentlyUsedData.CREATOR.createFromParcel(parcel)

            val scene = parcel.readString()
            return KaPianDataConfig(kaPianTask, banners, recentlyUsedUsedData, scene)
        }

        override fun newArray(size: Int): Array<KaPianDataConfig?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KaPianDataConfig> = Creator()
    }
}
