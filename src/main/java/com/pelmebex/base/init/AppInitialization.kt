/*
 * Gathers one-time application setup: image picker defaults, a global RxJava error handler, the
 * network client, and WeChat API registration. One shared instance is kept in the companion
 * object. It is created on the first getOrCreate call, using the Application passed to that call.
 * initAll runs only the picker and error-handler steps, so initPrinter and initWeChatApi must be
 * called separately.
 */
package com.pelmebex.base.init

import android.app.Application
import android.content.Context
import oj.BaseApiClient
import com.pelmebex.base.bean.CommonRequestInfoImpl
import com.pelmebex.base.config.WeChatConfig
import com.pelmebex.base.glide.GlideImageLoader
import com.pelmebex.beauty.Toast.ToastHelper
import com.pelmebex.imagepicker.view.CropImageView
import com.pelmebex.network.bean.ICommonRequestInfo
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.context.AppContextHolder
import com.pelmebex.imagepicker.ImagePickerConfig
import log.Logger
import com.pelmebex.imagepicker.messaging.MessageHelper
import prefs.SpHelper
import app.core.WxShareSender
import kotlin.jvm.JvmStatic

class AppInitialization(val context: Application) {
    fun initImagePicker() {
        val imagePicker = ImagePickerConfig.getInstance()
        imagePicker.setImageLoader(GlideImageLoader.get())   //设置图片加载器
        imagePicker.setMultiMode(true) //设置多选模式还是单选模式
        imagePicker.isShowCamera = false  //显示拍照按钮
        imagePicker.isCrop = false        //允许裁剪（单选才有效）
        imagePicker.isSaveRectangle = true //是否按矩形区域保存
        imagePicker.selectLimit = 9    //选中数量限制
        imagePicker.style = CropImageView.Style.RECTANGLE  //裁剪框的形状
        imagePicker.focusWidth = 800       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.focusHeight = 800      //裁剪框的高度。单位像素（圆形自动取宽高最小值）

        // Picker messages arrive either as text or as a string resource id, and both are shown as
        // toasts.
        imagePicker.setMessageCallback(
            context,
            object : MessageHelper.MessageCallback {
                override fun onMessage(message: String) {
                    ToastHelper.getHelper().showText(message)
                }

                override fun show(resourceId: Int) {
                    ToastHelper.getHelper().showText(context.getString(resourceId))
                }
            })
    }

    /**
     * The stored flag is written on every call. The HTTP config and client are set up only while
     * BaseApiClient has no request info, so any call after that returns early.
     */
    fun initPrinter(commonRequestInfo: ICommonRequestInfo? = null) {
        SpHelper.putBoolean(context,"Print3DApp",true)
        if (BaseApiClient.getRequestInfo() != null) {
            return
        }
        val path = context.externalCacheDir.toString() + "/printHttp"
        // The cache size is 1024 * 1024 * 500 = 524,288,000 bytes, which is 500 MiB.
        AppContextHolder.getConfig()
                .setContext(context)
                .setConnectTimeout(15)
                .setReadTimeout(15)
                .setCachePath(path)
                .setCacheSize(1024 * 1024 * 500)
                .build()
        // A request info passed in by the caller is used first. Otherwise a default one is built
        // from the application.
        val info = commonRequestInfo ?: CommonRequestInfoImpl(context)
        BaseApiClient.initialize(info)
    }

    fun initRxErrorHandler() {
        // With this handler set, RxJava errors that cannot reach a subscriber are logged with
        // their message instead of going to the thread's default handler.
        val onRxJavaError: (Throwable) -> Unit = { throwable ->
            Logger.e("AppInitialization initRxJavaError " + throwable.message)
        }
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(onRxJavaError)
    }


    fun initWeChatApi() {
        val api = WXAPIFactory.createWXAPI(context, WeChatConfig.getAppId(context), true)
        api.registerApp(WeChatConfig.getAppId(context))
        WxShareSender.getDefault().setApi(api)
    }

    companion object {

        var INSTANCE: AppInitialization? = null

        @JvmStatic
        fun getOrCreate(context: Application): AppInitialization {
            // Later calls return the first instance and ignore their own context argument.
            if (INSTANCE == null) {
                INSTANCE = AppInitialization(context)
            }
            return INSTANCE!!
        }

        /**
         * Does the same registration as initWeChatApi, but needs no instance and accepts any
         * Context.
         */
        @JvmStatic
        fun registerWxApi(context: Context) {
            val api = WXAPIFactory.createWXAPI(context, WeChatConfig.getAppId(context), true)
            api.registerApp(WeChatConfig.getAppId(context))
            WxShareSender.getDefault().setApi(api)
        }
    }

    fun initAll() {
        initImagePicker()
        initRxErrorHandler()
    }
}
