/*
 * Carries navigation arguments for several screens and moves them across Android component
 * boundaries as a hand-written Parcelable. writeToParcel writes every field in one fixed order,
 * and CREATOR.createFromParcel reads them back in exactly that order, so the two lists must stay
 * in step. Nullable booleans, the nullable index and the collections are written with a leading
 * presence int: 1 followed by the value, or 0 alone for null.
 */
package com.pelmebex.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Every constructor parameter has a default, but CREATOR passes all of them explicitly, so those
 * defaults apply only when code builds the bean directly.
 */
data class RouteArgsBean(
    var module: String? = null,
    var type: String? = null,
    var url: String? = null,
    var itemId: String? = null,
    var version: Int = 0,
    var extra: Int = 0,
    var sourceFrom: String? = null,
    var beanExtra: String? = null,
    var toast: String? = null,
    var queryDetails: Boolean = true,

    //modeler
    var modelName: String? = null,
    var stlUrl: String? = null,
    var isEdit: Boolean? = null,
    var modelFrom: String? = null,
    var downloadFrom: String? = null,
    var defaultStl: String? = null,
    var isTextModeling: Boolean? = null,
    var scadUrl: String? = null,

    //modelDetail
    var modelSn: String? = null,
    var componentSn: String? = null,
    var sn: String? = null,
    var modelUrl: String? = null,
    var componentSns: List<String>? = null,
    var sliceSn: String? = null,
    var printSn: String? = null,
    var deviceSn: String? = null,
    var gcodeUrl: String? = null,
    var flutterPath: String? = null,
    var arguments: String? = null,
    var deviceMac: String? = null,
    var videos: List<VideoInfo>? = null, //视频列表
    val currentIndex: Int? = 0, //默认从0开始
    var videoUrl: String? = null,
    var videoSn: String? = null,

    var hideTv: Boolean? = null,
    var guidanceVideo: Boolean? = null,
    var objSplit: Boolean? = null,//是否obj分类产品

    //record
    var recordSn: String? = null,

    //openscad
    var openscadParam: HashMap<String, String>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added or moved here must be added or moved at the same position in
     * createFromParcel. Otherwise every later read is shifted and yields wrong values or fails.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(module)
        dest.writeString(type)
        dest.writeString(url)
        dest.writeString(itemId)
        dest.writeInt(version)
        dest.writeInt(extra)
        dest.writeString(sourceFrom)
        dest.writeString(beanExtra)
        dest.writeString(toast)
        // The non-null flag is stored as a single int with no presence marker. It is read back as
        // true for any nonzero value.
        dest.writeInt(if (queryDetails) 1 else 0)
        dest.writeString(modelName)
        dest.writeString(stlUrl)
        // For example, isEdit = false writes 1 then 0, and isEdit = null writes only 0. The reader
        // consumes the second int only when the first is nonzero.
        isEdit?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        dest.writeString(modelFrom)
        dest.writeString(downloadFrom)
        dest.writeString(defaultStl)
        isTextModeling?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        dest.writeString(scadUrl)
        dest.writeString(modelSn)
        dest.writeString(componentSn)
        dest.writeString(sn)
        dest.writeString(modelUrl)
        // No presence flag is needed here, because Parcel.writeStringList records null itself and
        // createStringArrayList gives null back.
        dest.writeStringList(componentSns)
        dest.writeString(sliceSn)
        dest.writeString(printSn)
        dest.writeString(deviceSn)
        dest.writeString(gcodeUrl)
        dest.writeString(flutterPath)
        dest.writeString(arguments)
        dest.writeString(deviceMac)
        // The list is written as a flag, then a count, then each VideoInfo inline without its
        // class name. The reader therefore has to call VideoInfo's creator directly for exactly
        // that many elements.
        videos?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { videoInfo ->
                videoInfo.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
        // currentIndex defaults to 0 but is nullable. An explicit null survives the round trip as
        // null and does not come back as 0.
        currentIndex?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        dest.writeString(videoUrl)
        dest.writeString(videoSn)
        hideTv?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        guidanceVideo?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        objSplit?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        dest.writeString(recordSn)
        // The map is written as a flag, then its size, then alternating key and value strings. The
        // reader re-inserts the pairs, so HashMap iteration order does not matter.
        openscadParam?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { (t, u) ->
                dest.writeString(t)
                dest.writeString(u)
            }
        } ?: dest.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RouteArgsBean> {
            // Kotlin evaluates named arguments in the order they are written at the call site, so
            // this list is the read order. Reordering the arguments changes which parcel value
            // each field receives.
            override fun createFromParcel(parcel: Parcel) = RouteArgsBean(
                module = parcel.readString(),
                type = parcel.readString(),
                url = parcel.readString(),
                itemId = parcel.readString(),
                version = parcel.readInt(),
                extra = parcel.readInt(),
                sourceFrom = parcel.readString(),
                beanExtra = parcel.readString(),
                toast = parcel.readString(),
                queryDetails = parcel.readInt() != 0,
                modelName = parcel.readString(),
                stlUrl = parcel.readString(),
                isEdit = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                modelFrom = parcel.readString(),
                downloadFrom = parcel.readString(),
                defaultStl = parcel.readString(),
                isTextModeling = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                scadUrl = parcel.readString(),
                modelSn = parcel.readString(),
                componentSn = parcel.readString(),
                sn = parcel.readString(),
                modelUrl = parcel.readString(),
                componentSns = parcel.createStringArrayList(),
                sliceSn = parcel.readString(),
                printSn = parcel.readString(),
                deviceSn = parcel.readString(),
                gcodeUrl = parcel.readString(),
                flutterPath = parcel.readString(),
                arguments = parcel.readString(),
                deviceMac = parcel.readString(),
                videos = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<VideoInfo>(size).apply {
                        // parcelableCreator comes from kotlinx.parcelize and returns VideoInfo's
                        // creator. Each call here reads one element from the current parcel
                        // position.
                        repeat(size) { add(parcelableCreator<VideoInfo>().createFromParcel(parcel)) }
                    }
                } else null,
                currentIndex = if (parcel.readInt() != 0) parcel.readInt() else null,
                videoUrl = parcel.readString(),
                videoSn = parcel.readString(),
                hideTv = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                guidanceVideo = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                objSplit = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                recordSn = parcel.readString(),
                openscadParam = if (parcel.readInt() != 0) {
                    // Duplicate keys in the parcel would overwrite earlier entries, leaving the
                    // map smaller than size.
                    val size = parcel.readInt()
                    // Parceled keys and values may be null; they are stored as read
                    @Suppress("UNCHECKED_CAST")
                    (HashMap<String?, String?>(size).apply {
                        // The key is read before the value because put's arguments are evaluated
                        // left to right, which matches the write order.
                        repeat(size) { put(parcel.readString(), parcel.readString()) }
                    } as HashMap<String, String>)
                } else null
            )

            // Parcel uses this when it rebuilds arrays of this type, and every slot starts out
            // null.
            override fun newArray(size: Int): Array<RouteArgsBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
