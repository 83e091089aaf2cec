/*
 * Wraps the Umeng SDK behind ShareApi for two jobs: sharing a web link card to WeChat, WeChat
 * Moments or QQ, and receiving deep-link and install-attribution data. Each share method builds a
 * UMWeb with a title, thumbnail and description and sends it through ShareAction to one platform,
 * with results going to a single logging callback. Link data enters through handleLinkIntent or
 * requestInstallParams, both of which hand umlinkAdapter to MobclickLink. onInstall stashes
 * install params and routes any link back to onLink, which copies the path, query and stashed
 * params into ShareLinkConfig.mUmengLinkData. onActivityResult must be forwarded from the host
 * activity so the SDK receives results from the platform apps.
 */
package com.pelmebex.base.init

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.pelmebex.base.config.ShareLinkConfig
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.umeng.umlink.MobclickLink
import com.umeng.umlink.UMLinkListener
import java.util.HashMap
import log.Logger
import prefs.SpHelper

/**
 * 描述：Umeng 友盟 初始化帮助类
 */

class UmengShareHelper : ShareApi {

    /**
     * Context used when onInstall hands a link back to MobclickLink. handleLinkIntent always
     * overwrites it, while requestInstallParams fills it only when it is still null, using the
     * application context.
     */
    var mContext: Context? = null

    /**
     * Holds install params from onInstall until the next onLink hands them to ShareLinkConfig.
     */
    private var installParams: HashMap<String, String>? = null

    var umlinkAdapter: UMLinkListener = object : UMLinkListener {
        override fun onError(error: String) {
            Logger.e("mob -----error=$error")
        }

        override fun onInstall(install_params: HashMap<String, String>, uri: Uri) {
            Logger.e("mob -----onInstall----- uri=${uri};install_params=${install_params}")
            // An empty map and an empty uri mean there is no attribution, yet the preference is
            // still set so the request counts as done.
            if (install_params.isEmpty() && uri.toString().isEmpty()) {
                SpHelper.putBoolean("key_preference_get_install_params", true)
                return
            }
            // An empty map leaves any earlier stash in place instead of replacing it.
            if (install_params.isNotEmpty()) {
                installParams = install_params
            }
            if (uri.toString().isNotEmpty()) {
                // Passing this listener routes the decoded link back into onLink. mContext is set
                // by handleLinkIntent, or by requestInstallParams when still unset.
                MobclickLink.handleUMLinkURI(mContext, uri, this)
            }
            SpHelper.putBoolean("key_preference_get_install_params", true)
        }

        override fun onLink(
            path: String,
            query_params: HashMap<String, String>
        ) {
            Logger.e("mob -----onLink----- path=$path;query_params=$query_params")
            // Because of ?., nothing is stored while mUmengLinkData is null. Empty values keep
            // whatever was stored before.
            if (path.isNotEmpty()) {
                ShareLinkConfig.mUmengLinkData?.path = path
            }
            if (query_params.isNotEmpty()) {
                ShareLinkConfig.mUmengLinkData?.params = query_params
            }
            // Copying to a local val allows a smart cast on the mutable property.
            val map = installParams
            if (map != null) {
                ShareLinkConfig.mUmengLinkData?.installParams = map
                // Cleared after handing over, so a later onLink does not receive the same install
                // params again.
                installParams = null
            }
        }
    }

    override fun shareWebToWxCircle(
        context: Activity,
        url: String,
        title: String,
        iconResId: Int,
        description: String,
    ) {
        shareWebWithIcon(context, url, title, iconResId, description, SHARE_MEDIA.WEIXIN_CIRCLE)
    }

    override fun shareWebToWx(
        context: Activity,
        url: String,
        title: String,
        iconResId: Int,
        description: String,
    ) {
        shareWebWithIcon(context, url, title, iconResId, description, SHARE_MEDIA.WEIXIN)
    }

    override fun shareWebToQQ(
        context: Activity,
        url: String,
        title: String,
        iconResId: Int,
        description: String,
    ) {
        shareWebWithIcon(context, url, title, iconResId, description, SHARE_MEDIA.QQ)
    }

    override fun shareWebToWxWithImage(
        context: Activity,
        url: String,
        title: String,
        drawableId: String,
        description: String,
    ) {
        shareWebWithImage(context, url, title, drawableId, description, SHARE_MEDIA.WEIXIN)
    }

    override fun shareWebToWxCircleWithImage(
        context: Activity,
        url: String,
        title: String,
        drawableId: String,
        description: String,
    ) {
        // The Moments image share goes through shareWebWithThumbImage, while the WeChat image
        // share uses shareWebWithImage. Both bodies build the same card.
        shareWebWithThumbImage(context, url, title, drawableId, description, SHARE_MEDIA.WEIXIN_CIRCLE)
    }

    override fun handleLinkIntent(mContext: Context, intent: Intent) {
        Logger.e("mob -----handleUMLinkURI")
        this.mContext = mContext
        MobclickLink.handleUMLinkURI(
            mContext, intent.data,
            umlinkAdapter
        )
    }

    override fun requestInstallParams(context: Activity) {
        // Install params are requested only after the "show_privacy" flag is true. Until then the
        // call does nothing.
        if (SpHelper.getBoolean("show_privacy")) {
            if (mContext == null) mContext = context.applicationContext
            MobclickLink.getInstallParams(context, umlinkAdapter)
        }
    }

    fun shareWebWithIcon(
        context: Activity,
        url: String,
        title: String,
        iconResId: Int,
        description: String,
        shareMedia: SHARE_MEDIA,
    ) {
        val web = UMWeb(url)
        web.title = title
        // The thumbnail comes from a drawable resource id, unlike the two helpers below, which
        // pass a String to UMImage.
        web.setThumb(UMImage(context, iconResId))
        web.description = description
        ShareAction(context)
            .withMedia(web)
            .setPlatform(shareMedia)
            .setCallback(shareListener)
            .share()
    }

    fun shareWebWithImage(
        context: Activity,
        url: String,
        title: String,
        drawableStr: String,
        description: String,
        shareMedia: SHARE_MEDIA,
    ) {
        val web = UMWeb(url)
        web.title = title
        web.setThumb(UMImage(context, drawableStr))
        web.description = description
        ShareAction(context)
            .withMedia(web)
            .setPlatform(shareMedia)
            .setCallback(shareListener)
            .share()
    }

    fun shareWebWithThumbImage(
        context: Activity,
        url: String,
        title: String,
        drawableStr: String,
        description: String,
        shareMedia: SHARE_MEDIA,
    ) {
        val web = UMWeb(url)
        web.title = title
        web.setThumb(UMImage(context, drawableStr))
        web.description = description
        ShareAction(context)
            .withMedia(web)
            .setPlatform(shareMedia)
            .setCallback(shareListener)
            .share()
    }

    /**
     * One listener instance serves every share. It is a property initializer, so it exists before
     * any share method can run.
     */
    private val shareListener: UMShareListener = ShareCallback()

    /**
     * 自定义分享的回调函数
     */
    internal class ShareCallback : UMShareListener {
        /**
         * 分享开始的回调
         */
        override fun onStart(platform: SHARE_MEDIA) {
        }

        /**
         * 分享成功的回调
         */
        override fun onResult(platform: SHARE_MEDIA) {
            Logger.e("UMShareListener 成功了")
        }

        /**
         * 分享失败的回调
         */
        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            Logger.e("UMShareListener 失败:+" + t.message);
        }

        /**
         * 分享取消的回调
         */
        override fun onCancel(platform: SHARE_MEDIA) {
            Logger.e("UMShareListener 取消了")
        }
    }

    /**
     * UMShareAPI needs the activity result to finish a share or auth flow and fire the callbacks.
     */
    override fun onActivityResult(context: Activity, requestCode: Int, resultCode: Int, data: Intent) {
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data)
    }
}
