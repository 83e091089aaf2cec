/*
 * Describes one media item and flattens it into an Android Parcel so it can pass between
 * components. The Parcel constructor reads fields back in exactly the order writeToParcel writes
 * them, so any change to one side must be mirrored in the other. The type helpers classify the
 * item only by its numeric materialType.
 */
package com.pelmebex.bridge.model

import android.os.Parcel
import android.os.Parcelable

data class Material(
        val categoryId: Int? = 0,
        var id: Int? = 0,
        val materialName: String? = null,
        var materialType: Int? = 0,
        var materialUrl: String? = null,
        var localMaterialUrl: String? = null
) : Parcelable {
    /**
     * Computed on each access and fixed at 3, this is the type code isLocalImage matches, and it
     * is not part of the parceled state.
     */
    val materialTypeLocal: Int get() = 3

    // Nullable ints are stored as a presence flag followed by the value
    constructor(source: Parcel) : this(
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A 0 flag marks null, and 1 is followed by the value: categoryId 5 writes 1 then 5, so
        // the reader's first readInt sees 1 and the next returns 5.
        if (categoryId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(categoryId!!)
        }
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id!!)
        }
        writeString(materialName)
        if (materialType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(materialType!!)
        }
        writeString(materialUrl)
        writeString(localMaterialUrl)
    }

    fun isImage() = materialType == 1

    fun isVideo() = materialType == 2

    fun isLocalImage() = materialType == materialTypeLocal

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Material> = object : Parcelable.Creator<Material> {
            override fun createFromParcel(source: Parcel): Material = Material(source)
            override fun newArray(size: Int): Array<Material?> = arrayOfNulls(size)
        }
    }
}
