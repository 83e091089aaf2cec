/*
 * Carries a category's id, parent id, level and name and makes it Parcelable. The Parcel
 * constructor must read in the same order that writeToParcel writes: id, parentId, a presence flag
 * with the optional level, then name. CREATOR sends unparceling through that constructor.
 */
package com.pelmebex.base.bean

import android.os.Parcel
import android.os.Parcelable

data class ChildrenCategoryResponse(
    var id: String?,
    var parentId: String?,
    var categoryLevel: Int?,
    var categoryName: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        // a leading 0 marks a null category level, otherwise the value follows
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(parentId)
        // Copied into a local because a var property cannot be smart-cast to Int after the null
        // check.
        val level = categoryLevel
        // Level 3 is written as 1 then 3, and null as a single 0, which matches how the
        // constructor reads it back.
        if (level == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(level)
        }
        parcel.writeString(categoryName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChildrenCategoryResponse> {
            override fun createFromParcel(parcel: Parcel): ChildrenCategoryResponse {
                return ChildrenCategoryResponse(parcel)
            }

            override fun newArray(size: Int): Array<ChildrenCategoryResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
