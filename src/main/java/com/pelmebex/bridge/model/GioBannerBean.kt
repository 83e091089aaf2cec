/*
 * Holds the fields of one banner record as a Kotlin data class, and lets Android pass it between
 * components as a Parcelable. writeToParcel writes every property in a fixed order.
 * CREATOR.createFromParcel reads them back in that same order, so the two lists must always be
 * changed together. Nullable Boolean and Int properties go out as a presence flag (0 for null, 1
 * for present) followed by the value. Strings pass through writeString and readString, which
 * handle null on their own.
 */
package com.pelmebex.bridge.model

import android.os.Parcel
import android.os.Parcelable

/**
 * All constructor parameters are properties, so the generated equals, hashCode and copy include
 * the mutable ad-loading flags. Changing isLoadAds or isDspPop on an instance already used as a
 * set element or map key changes its hash.
 */
data class GioBannerBean(
    var isLoadAds: Boolean? = false,//是否已经加载广告
    var isLoadAdsSuccess: Boolean? = false,//是否广告加载成功
    var isOnlyAds: Boolean? = false,//是否只有广告展示
    val appId: String? = null,
    val backgroundColor: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val jumpPathId: Int? = 0,
    var materialDetailVO: MaterialDetailVO? = null,
    val materialId: Int? = 0,
    var materialType: Int? = 0,
    val shelveStatus: Int? = 0,
    val sort: Int? = 0,
    val taskName: String? = null,
    val taskSn: String? = null,
    val taskStatus: Int? = 0,
    val userGroupId: String? = null,
    val userGroupName: String? = null,
    val validityFlag: Int? = 0,
    val validityPeriodStart: String? = null,
    val validityPeriodEnd: String? = null,
    val bannerId: Int? = 0,
    val bannerName: String? = null,
    val bannerPath: String? = null,
    var isDspPop: Boolean? = false,
    var animation: String? = null
    /* "halfScreen"  半屏  "redEnvelopeRain"  红包雨*/

) : Parcelable {
    /**
     * Exact, case-sensitive match on animation, so a null animation gives false. This check and
     * isRedEnvelopeRain cannot both be true.
     */
    fun isHalfScreen(): Boolean {
        return this.animation == "halfScreen"
    }

    fun isRedEnvelopeRain(): Boolean {
        return this.animation == "redEnvelopeRain"
    }


    /**
     * Each nullable Boolean becomes two ints: true writes 1 then 1, and false writes 1 then 0,
     * while null writes only 0. Nullable Ints use the same flag-then-value shape, so jumpPathId =
     * 0 writes 1, 0 and null writes just 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (isLoadAds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isLoadAds == true) 1 else 0)
        }
        if (isLoadAdsSuccess == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isLoadAdsSuccess == true) 1 else 0)
        }
        if (isOnlyAds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isOnlyAds == true) 1 else 0)
        }
        parcel.writeString(appId)
        parcel.writeString(backgroundColor)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        if (jumpPathId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(jumpPathId)

        }
        // materialDetailVO is a var and cannot be smart-cast after the null check, hence the !!.
        // The nested object writes its fields inline, so its CREATOR must read back exactly what
        // it writes here.
        if (materialDetailVO == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            materialDetailVO!!.writeToParcel(parcel, flags)
        }
        if (materialId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(materialId)
        }
        if (materialType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed for the same reason as with materialDetailVO, because materialType
            // is also a var.
            parcel.writeInt(materialType!!)

        }
        if (shelveStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(shelveStatus)
        }
        if (sort == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sort)
        }
        parcel.writeString(taskName)
        parcel.writeString(taskSn)
        if (taskStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(taskStatus)
        }
        parcel.writeString(userGroupId)
        parcel.writeString(userGroupName)
        if (validityFlag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(validityFlag)
        }
        parcel.writeString(validityPeriodStart)
        parcel.writeString(validityPeriodEnd)
        if (bannerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bannerId)
        }

        parcel.writeString(this.bannerName)
        parcel.writeString(this.bannerPath)
        if (isDspPop == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDspPop == true) 1 else 0)
        }
        // animation is written last. A new field must be added at the same position both here and
        // in createFromParcel.
        parcel.writeString(this.animation)

    }

    /**
     * Returning 0 declares that the written data holds no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val BANNER_TYPE_ADS: Int = 1//ADS商品
        const val BANNER_TYPE_THIRD: Int = 2//三方商品
        const val BANNER_TYPE_USER_CENTER: Int = 3//用户中心

        @JvmField
        val CREATOR: Parcelable.Creator<GioBannerBean> =
            object : Parcelable.Creator<GioBannerBean> {
                override fun createFromParcel(parcel: Parcel): GioBannerBean {
                    // Kotlin evaluates named arguments in the order they are written here, so this
                    // list, not the constructor's parameter order, sets the read order. Each flag
                    // read decides whether a second int is read: a leading 0 for isLoadAds gives
                    // null and moves straight on to the flag for isLoadAdsSuccess.
                    return GioBannerBean(
                        isLoadAds = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        isLoadAdsSuccess = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        isOnlyAds = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        appId = parcel.readString(),
                        backgroundColor =
                            parcel.readString(),
                        createdAt =
                            parcel.readString(),
                        updatedAt =
                            parcel.readString(),
                        jumpPathId = if (parcel.readInt() == 0) null else parcel.readInt(),
                        materialDetailVO = if (parcel.readInt() == 0) null else MaterialDetailVO.CREATOR.createFromParcel(parcel),
                        materialId = if (parcel.readInt() == 0) null else parcel.readInt(),
                        materialType = if (parcel.readInt() == 0) null else parcel.readInt(),
                        shelveStatus = if (parcel.readInt() == 0) null else parcel.readInt(),
                        sort = if (parcel.readInt() == 0) null else parcel.readInt(),
                        taskName = parcel.readString(),
                        taskSn = parcel.readString(),
                        taskStatus = if (parcel.readInt() == 0) null else parcel.readInt(),
                        userGroupId = parcel.readString(),
                        userGroupName = parcel.readString(),
                        validityFlag =if (parcel.readInt() == 0) null else parcel.readInt(),
                        validityPeriodStart = parcel.readString(),
                        validityPeriodEnd = parcel.readString(),
                        bannerId = if (parcel.readInt() == 0) null else parcel.readInt(),
                        bannerName = parcel.readString(),
                        bannerPath = parcel.readString(),
                        isDspPop = if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                        animation = parcel.readString()
                    )
                }

                // Hands Parcel an array of the requested size, filled with nulls, for reading
                // arrays of this type.
                override fun newArray(size: Int): Array<GioBannerBean?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
