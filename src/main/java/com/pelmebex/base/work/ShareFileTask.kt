/*
 * Offers sharing through one instance reached via share, since the constructor is private.
 * sharePhoto2WeChat hands a local image path and the application context to ShareHelper.
 * sharePhotoUrl2WeChat returns early when the activity is finishing or the path is null or empty.
 */
package com.pelmebex.base.work

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import app.share.ShareHelper
import app.context.AppContextHolder

class ShareFileTask private constructor(){

    /**
     * 分享图片到微信
     *
     * @param path 图片路径
     */
    fun sharePhoto2WeChat(path: String) {//分享照片
        ShareHelper.shareImageToWeChat(  AppContextHolder.getConfig().applicationContext, path)
    }


    // 分享图片网络url到微信
    fun sharePhotoUrl2WeChat(activity: AppCompatActivity, path: String?) {
        if (activity.isFinishing) {
            return
        }

        if (TextUtils.isEmpty(path)) {
            return
        }




    }

    object Holder {
        /**
         * The instance is built on first access to share.
         */
        val instance = ShareFileTask()
    }

    companion object {

        val share: ShareFileTask
            get() = Holder.instance
    }
}
