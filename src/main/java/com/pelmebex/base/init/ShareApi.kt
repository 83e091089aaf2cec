/*
 * Contract the screens call for sharing and deep links. Most methods take an Activity as the
 * screen the share starts from, and results of those share flows come back through
 * onActivityResult.
 */
package com.pelmebex.base.init

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Sharing and install links (implemented by UmengShareHelper): share a web page to WeChat friends,
 * WeChat moments or QQ, with a bundled icon or an image, and read the parameters of the link that
 * installed or opened the app.
 */
interface ShareApi {
    fun shareWebToWx(context: Activity, url: String, title: String, iconResId: Int, description: String)

    fun shareWebToWxCircle(context: Activity, url: String, title: String, iconResId: Int, description: String)

    fun shareWebToQQ(context: Activity, url: String, title: String, iconResId: Int, description: String)

    /**
     * Same as shareWebToWx, except the image is named by drawableId, a string rather than a
     * resource id.
     */
    fun shareWebToWxWithImage(context: Activity, url: String, title: String, drawableId: String, description: String)

    fun shareWebToWxCircleWithImage(context: Activity, url: String, title: String, drawableId: String, description: String)

    /** Reads the link that opened the app ([intent]'s data). */
    fun handleLinkIntent(mContext: Context, intent: Intent)

    /** Asks for the parameters of the link that installed the app. */
    fun requestInstallParams(context: Activity)

    /** Activities that start a share forward their results here. */
    fun onActivityResult(context: Activity, requestCode: Int, resultCode: Int, data: Intent)
}
