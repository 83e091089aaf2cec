/*
 * Holds one slice result and lets it travel through an Android Parcel. The record covers
 * identifiers, timings, filament amounts and their formatted text, download URLs, user and device
 * data, an origin object, a list of MsBean items and print parameters. writeToParcel writes the
 * fields in constructor order, and CREATOR.createFromParcel reads them back in that same order as
 * positional constructor arguments. Strings are written directly, while each nullable number,
 * boolean or nested object gets a 0/1 presence int first. Adding, removing or moving a field means
 * changing both methods at the same position, or every later value is read into the wrong field.
 */
package com.pelmebex.base.bean

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

/**
 * Parameter order here is also the Parcel read order, because createFromParcel passes its reads to
 * this constructor by position. The fields from fineness through ms are var, so they can change
 * after the object is built.
 */
data class ModelSliceResultResp (
    val sn: String?,
    val sliceSn: String?,//切片sn
    val status: String?,//切片状态
    val stepType: String?,//模型类型
    val printingTime: Double?,//打印时间
    val expectedTime: Double?,//预计时间
    val filamentUsed: Double?,//打印用料
    val modelFilamentUsed: Double?,//模型耗材用量
    val supportFilamentUsed: Double?,//支持耗材用量
    val printingTimeFormat: String?,//打印时间格式化后
    val expectedTimeFormat: String?,//预计时间格式化后
    val filamentUsedFormat: String?,//打印用料格式化后
    val modelFilamentUsedFormat: String?,//模型耗材用量格式化后
    val supportFilamentUsedFormat: String?,//支持耗材用量格式化后
    val modelSize: String?,//模型尺寸
    val totalTime: String?,
    //下载地址
    val gcodeUrl: String?,//gcode下载地址
    val gcodeGzUrl: String?,//gcode压缩包下载地址
    val stlUrl: String?,//stl下载地址
    val modelSn: String?,  //模型sn
    val modelName: String?,  //模型名称
    val downloadFrom: String?,
    val modelFrom: String?,  //模型来源
    var fineness: String?,  //精度
    var resultMsg: String?,  //切片结果
    var modelImg: String?,  //模型预览图
    var printSendAtFormat: String?,  //打印发送时间
    var printFinishAtFormat: String?,  //打印结束时间
    var printProgress:String?,  //打印进度
    var progress: Double?,  //进度
    var userSn: String?,  //用户sn
    var roleType: String?,  //角色类型
    var deviceSn: String?,  //设备sn
    var autoType: String?,
    var modelComponentSn: String?,  //模型组件sn
    var openscadParam: String?,  //OpenSCAD模型参数
    var filamentTooMuchWaring: Boolean?,
    var satisfied: Boolean?,  //用户满意度
    var origin: PrintOriginData?,  //原始数据
    var ms: List<MsBean>?,
    val printParam: PrintParamBean?,
    ) : Parcelable  {
    // Returning 0 declares that no special contents, such as file descriptors, are flagged for
    // this parcel.
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null and readString gives null back, so string fields need no
        // presence marker.
        dest.writeString(sn)
        dest.writeString(sliceSn)
        dest.writeString(status)
        dest.writeString(stepType)
        // A nullable Double is written as the int 0 alone, or as 1 followed by the value. For
        // example, 12.5 writes 1 then 12.5, while null writes only 0, so the reader must check the
        // marker before reading a double.
        if (printingTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(printingTime)
        }
        if (expectedTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(expectedTime)
        }
        if (filamentUsed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(filamentUsed)
        }
        if (modelFilamentUsed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(modelFilamentUsed)
        }
        if (supportFilamentUsed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(supportFilamentUsed)
        }
        // The twenty string fields from here through printProgress match the twenty consecutive
        // readString calls in createFromParcel.
        dest.writeString(printingTimeFormat)
        dest.writeString(expectedTimeFormat)
        dest.writeString(filamentUsedFormat)
        dest.writeString(modelFilamentUsedFormat)
        dest.writeString(supportFilamentUsedFormat)
        dest.writeString(modelSize)
        dest.writeString(totalTime)
        dest.writeString(gcodeUrl)
        dest.writeString(gcodeGzUrl)
        dest.writeString(stlUrl)
        dest.writeString(modelSn)
        dest.writeString(modelName)
        dest.writeString(downloadFrom)
        dest.writeString(modelFrom)
        dest.writeString(fineness)
        dest.writeString(resultMsg)
        dest.writeString(modelImg)
        dest.writeString(printSendAtFormat)
        dest.writeString(printFinishAtFormat)
        dest.writeString(printProgress)
        // progress comes between printProgress and userSn, and the reader has its matching marker
        // branch at the same point.
        if (progress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(progress!!)
        }
        dest.writeString(userSn)
        dest.writeString(roleType)
        dest.writeString(deviceSn)
        dest.writeString(autoType)
        dest.writeString(modelComponentSn)
        dest.writeString(openscadParam)
        // A nullable Boolean takes two ints when present: the marker 1, then 1 for true or 0 for
        // false. For example, false writes 1, 0 and null writes just 0.
        if (filamentTooMuchWaring == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (filamentTooMuchWaring!!) 1 else 0)
        }
        if (satisfied == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (satisfied!!) 1 else 0)
        }
        // origin writes its own fields with the same flags. The reader rebuilds it through
        // PrintOriginData.CREATOR, so that class must read exactly what it writes, or every field
        // after it shifts.
        if (origin == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            origin!!.writeToParcel(dest, flags)
        }
        // The list is written as marker, size, then each item in order. Two items give 1, 2, item,
        // item. An empty list gives 1, 0 and comes back empty rather than null.
        if (ms == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ms!!.size)
            for (item in ms!!) {
                item.writeToParcel(dest, flags)
            }
        }
        // printParam is a val, so the null check smart-casts it and no !! is needed. It is the
        // last value in the parcel.
        if (printParam == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            printParam.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ModelSliceResultResp> = object : Parcelable.Creator<ModelSliceResultResp> {
            /**
             * Create a new instance of the Parcelable class, instantiating it
             * from the given Parcel whose data had previously been written by
             * [Parcelable.writeToParcel].
             *
             * @param parcel The Parcel to read the object's data from.
             * @return Returns a new instance of the Parcelable class.
             */
            override fun createFromParcel(parcel: Parcel): ModelSliceResultResp {
                // The reads run in the same order as writeToParcel: 4 strings, 5 marked doubles,
                // 20 strings, the marked progress, 6 strings, 2 marked booleans, then origin, the
                // list and printParam.
                return ModelSliceResultResp(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readDouble()
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readDouble()
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readDouble()
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readDouble()
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readDouble()
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readDouble()
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Any nonzero stored int becomes true, which mirrors the writer's 1 for
                        // true.
                        parcel.readInt() != 0
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        PrintOriginData.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The count read first sets how many MsBean items are built from the
                        // parcel. Each item is appended to a new mutable list, which then fills
                        // the read-only List field.
                        mutableListOf<MsBean>().apply {
                            repeat(parcel.readInt()) {
                                MsBean.CREATOR.createFromParcel(parcel).apply(::add)
                            }
                        }
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        PrintParamBean.CREATOR.createFromParcel(parcel)
                    },
                )
            }

            /**
             * Create a new array of the Parcelable class.
             *
             * @param size Size of the array.
             * @return Returns an array of the Parcelable class, with every entry
             * initialized to null.
             */
            override fun newArray(size: Int): Array<ModelSliceResultResp?> {
                // The array has the requested size with every entry null; callers fill it
                // themselves.
                return arrayOfNulls(size)
            }
        }
    }
}
