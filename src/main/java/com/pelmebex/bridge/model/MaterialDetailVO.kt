/*
 * Bundles a material, its path settings and a list of third-party SDK entries into one Parcelable,
 * nesting each child's own parcel format inside the stream. Each nullable child is preceded by an
 * int flag, and the list is written as its size followed by flagged entries. The Parcel
 * constructor consumes these in the same order, so both sides must change together.
 */
package com.pelmebex.bridge.model

import android.os.Parcel
import android.os.Parcelable

data class MaterialDetailVO(
        var material: Material? = null,
        var pathManage: PathManage? = null,
        var thirdPartySdkList: List<ThirdPartySdkList?> = ArrayList()
) : Parcelable {

    constructor(source: Parcel) : this(
            (if (source.readInt() != 0) {
                Material.CREATOR.createFromParcel(source)
            } else null),
            (if (source.readInt() != 0) {
                PathManage.CREATOR.createFromParcel(source)
            } else null),
            source.readInt().let { size ->
                // Each element is preceded by a presence flag
                ArrayList<ThirdPartySdkList?>(size).apply {
                    // With size 2 and entries [x, null], the stream holds 2, 1, x's fields, 0, and
                    // this loop reads one flag per entry.
                    repeat(size) {
                        add(if (source.readInt() == 0) null else ThirdPartySdkList.CREATOR.createFromParcel(source))
                    }
                }
            }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (material == null) {
            writeInt(0)
        } else {
            writeInt(1)
            material?.writeToParcel(this, flags)
        }
        if (pathManage == null) {
            writeInt(0)
        } else {
            writeInt(1)
            pathManage?.writeToParcel(this, flags)
        }
        // The size comes first so the reader knows how many flagged entries to consume, and an
        // empty list writes only 0.
        writeInt(this@MaterialDetailVO.thirdPartySdkList.size)
        this@MaterialDetailVO.thirdPartySdkList.forEach {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MaterialDetailVO> = object : Parcelable.Creator<MaterialDetailVO> {
            override fun createFromParcel(source: Parcel): MaterialDetailVO = MaterialDetailVO(source)
            override fun newArray(size: Int): Array<MaterialDetailVO?> = arrayOfNulls(size)
        }
    }
}
