package com.pelmebex.bridge.model

import com.pelmebex.base.base.BaseApplication
import com.pelmebex.bridge.R

import java.io.Serializable

/**
 * app更新信息
 * @property grayGroupId String
 * @property isGray Boolean
 * @property versionName String 版本名称如1.3.0
 * @property infos ArrayList<AppUpdateImg> 图片说明
 * @property desc String 说明信息
 * @property url String 下载地址
 * @property pageType Int 1：只有文字描述信息，2：图片+文字描述信息
 * @property mobileOs String 设备系统
 * @property mustUpdate Boolean 是否强制更新
 * @property version Int 版本号如130
 */
 data class AppUpdateInfo(
    val version:Int=0,
    val url: String?,
    val mustUpdate:Boolean=false,
    val mobileOs:String="android",
    val pageType:Int=1,
     val desc:String?,
     val infos : ArrayList<AppUpdateImg>?,
     val versionName:String?,

    val isGray: Boolean?,
    val grayGroupId: String?,
): Serializable {

    fun isOnlyText():Boolean{
        // Type 2 counts as text-only when it has no images. Type 1 is always text-only, and any
        // other type never is.
        return when(pageType){
            2->{
                infos==null || infos.isEmpty()
            }
            1->{
                true
            }
            else->{
                false
            }
        }
    }

    fun getRealDesc():String{
        return if (desc.isNullOrEmpty()){
            // A null or empty desc falls back to the default string resource. The application must
            // already be set, or the !! throws.
            BaseApplication.getApplication()!!.getString(R.string.bd_update_default_desc)
        }else{
            desc!!
        }
    }
}
