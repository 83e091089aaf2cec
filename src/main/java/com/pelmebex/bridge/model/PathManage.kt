/*
 * Holds the Android navigation path and tracking URLs for a material and writes them to a Parcel
 * as strings, with the nullable id carried as a presence flag plus a value. The Parcel constructor
 * reads the fields in the same order that writeToParcel writes them.
 */
package com.pelmebex.bridge.model

import android.os.Parcel
import android.os.Parcelable

data class PathManage(
        var androidPath: String? = null,
        var androidPathType: String? = null,
        var appId: String? = null,
        var createdAt: String? = null,
        var id: Int? = 0,
        var name: String? = null,
        var exposureUrl: String? = null,
        var clickTrackersUrl: String? = null
) : Parcelable {
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) {
                null
            } else {
                source.readInt()
            },
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(androidPath)
        writeString(androidPathType)
        writeString(appId)
        writeString(createdAt)
        // The argument is evaluated before the outer writeInt runs, so for a non-null id the
        // nested writeInt(1) lands first and the id follows it. A null id writes a single 0, which
        // matches the reader's flag check.
        writeInt(
                if (id == null) {
                    0
                } else {
                    writeInt(1)
                    id!!
                }
        )
        writeString(name)
        writeString(exposureUrl)
        writeString(clickTrackersUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PathManage> = object : Parcelable.Creator<PathManage> {
            override fun createFromParcel(source: Parcel): PathManage = PathManage(source)
            override fun newArray(size: Int): Array<PathManage?> = arrayOfNulls(size)
        }
    }
}
