/*
 * Holds a card's type, name, optional menus, optional data config and default-expanded flag, and
 * moves it through an Android Parcel with a hand-written layout. writeToParcel and Creator must
 * keep the same field order: two strings, a presence flag then count and items for menus, a
 * presence flag then the config, and an int for expand.
 */
package com.pelmebex.bridge.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class KaPianData(
    val cardType: String?,
    val name: String?,
    val menus: List<KaPianMenu>?,
    val dataConfig: KaPianDataConfig?,
    val expand: Boolean, //是否默认展开
) : Parcelable {

    /**
     * Looks up the enum by cardType through KaPianTypeEnum.find, so an unrecognised type resolves
     * however find handles it.
     */
    fun getKaPianEnum(): KaPianTypeEnum? {
        return KaPianTypeEnum.find(this.cardType)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardType)
        parcel.writeString(name)
        // The presence flag keeps null apart from empty: null writes 0, while an empty list writes
        // 1 then size 0 and reads back as an empty list.
        if (menus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(menus.size)
            menus.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (dataConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dataConfig.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (expand) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<KaPianData> {
        override fun createFromParcel(parcel: Parcel): KaPianData {
            return KaPianData(
                cardType = parcel.readString(),
                name = parcel.readString(),
                menus = if (parcel.readInt() == 0) {
                    null
                } else {
                    val result = arrayListOf<KaPianMenu>()
                    // Reads exactly the written count of menus, each through KaPianMenu's own
                    // creator, so the config flag that follows starts at the right position.
                    repeat(parcel.readInt()) {
                        result.add(KaPianMenu.CREATOR.createFromParcel(parcel))
                    }
                    result
                },
                dataConfig = if (parcel.readInt() == 0) {
                    null
                } else {
                    KaPianDataConfig.CREATOR.createFromParcel(parcel)
                },
                expand = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<KaPianData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<KaPianData> = Creator()
    }


}
