/*
 * Holds a category record with nullable fields and an optional list of child entries, and flattens
 * itself to a Parcel and back. writeToParcel and createFromParcel must keep the same field order,
 * and nullable values are preceded by a presence flag.
 */
package com.pelmebex.base.bean

import android.os.Parcel
import android.os.Parcelable

data class ParentCategoryResponse(
    var id: String?,
    var parentId: String?,
    var categoryLevel: Int?,
    var categoryName: String?,
    var children: MutableList<ChildrenCategoryResponse>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ParentCategoryResponse> {
        override fun createFromParcel(parcel: Parcel): ParentCategoryResponse  =
            ParentCategoryResponse(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.run {
                    // A flag of 0 means the list was null; any other value is followed by a size
                    // and that many child records.
                    if (readInt() == 0)
                        null
                    else {
                        val list = mutableListOf<ChildrenCategoryResponse>()
                        val size = parcel.readInt()
                        for (i in 0 until size) {

                            list.add(ChildrenCategoryResponse.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
                }
            )


        override fun newArray(size: Int): Array<ParentCategoryResponse?> {

            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {

        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.parentId)
        // Writes 0 for null, otherwise 1 and then the value, so level 2 becomes 1, 2.
        if (this.categoryLevel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.categoryLevel!!)
        }
        dest.writeString(this.categoryName)
        if (this.children == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size comes before the children so the reader knows how many to read; three
            // children give 1, 3, then three child records.
            dest.writeInt(this.children!!.size)
            this.children!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }
}
