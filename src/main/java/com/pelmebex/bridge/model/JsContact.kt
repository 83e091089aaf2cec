/*
 * Exposes methods that page JavaScript in a web view can call, and routes each call onto the app's
 * main handler before touching the hosting Activity. The title-button calls only act when the host
 * is a DefaultWebViewAct. saveAlbum decodes a Base64 image and writes it into the shared image
 * store on an IO dispatcher, then shows a success or failure toast on the main thread. addDevice
 * stores the session token, aligns the app locale, asks for the runtime permissions the platform
 * level needs, and then routes to the device-adding screen.
 */
package com.pelmebex.bridge.model

import android.app.Activity
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Build
import android.provider.MediaStore
import android.util.Base64
import android.webkit.JavascriptInterface
import com.pelmebex.base.base.BaseApplication
import com.pelmebex.base.config.PermissionHelper
import com.pelmebex.base.config.UserConfig
import com.pelmebex.beauty.Toast.ToastHelper
import com.pelmebex.bridge.R
import com.pelmebex.bridge.web.ui.DefaultWebViewAct
import com.therouter.TheRouter
import handler.AppHandler
import java.io.OutputStream
import java.lang.ref.SoftReference
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.Logger
import app.sysinfo.BrandChecker
import app.util.isNotNullOrEmpty

class JsContact(activity: Activity) {

    /**
     * Every posted block re-reads this reference and stops when it has been cleared, so a call
     * that arrives after the Activity is gone does nothing.
     */
    private val activityWeak: SoftReference<Activity> = SoftReference(activity)

    @JavascriptInterface
    fun hideBtn() {
        // JavascriptInterface methods run on a WebView background thread, so the view change is
        // posted to the handler rather than made here.
        AppHandler.getHandler().post {
            if (activityWeak.get() != null) {
                val mActivity = activityWeak.get()
                if (mActivity is DefaultWebViewAct) {
                    mActivity.hideTitleLeft()
                }
            }
        }
    }

    @JavascriptInterface
    fun showBtn() {
        AppHandler.getHandler().post {
            if (activityWeak.get() != null) {
                val mActivity = activityWeak.get()
                if (mActivity is DefaultWebViewAct) {
                    mActivity.showTitleLeft()
                }
            }
        }
    }

    /**
     * Takes either bare Base64 or a data URL. Decoding and storage failures all end in the failure
     * toast rather than propagating back to JavaScript.
     */
    @JavascriptInterface
    fun saveAlbum(
        sendUrl: String,
    ) {
        Logger.e("saveAlbum $sendUrl")
        AppHandler.getHandler().post {
            // The Activity is captured once here and used for the whole save, including the final
            // toast.
            val activity: Activity = activityWeak.get() ?: return@post
            MainScope().launch {
                val result = try {
                    val handlerResult = withContext(Dispatchers.IO) {
                        // Keeps only the text after the first comma, so
                        // "data:image/png;base64,AAAA" becomes "AAAA". Input with no comma is used
                        // unchanged.
                        val dealUrl = if (sendUrl.contains(",")) {
                            sendUrl.substring(sendUrl.indexOf(",") + 1)
                        } else {
                            sendUrl
                        }

                        Logger.e("saveAlbum dealUrl:$dealUrl")
                        // Invalid Base64 throws here. Undecodable bytes make the bitmap null and
                        // hasAlpha throws. Both reach the outer catch, so the result is false.
                        val decodedBase64 = Base64.decode(dealUrl, Base64.DEFAULT)
                        val bitmap = BitmapFactory.decodeByteArray(decodedBase64, 0, decodedBase64.size)
                        // A bitmap with an alpha channel is stored as PNG to keep transparency;
                        // anything else becomes JPEG. The extension, compress format and MIME type
                        // all follow this one choice.
                        val postfix = if (bitmap.hasAlpha()) "png" else "jpeg"
                        val imgFormat = if (bitmap.hasAlpha()) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
                        val filename = "mmexport" + System.currentTimeMillis() + "." + postfix;

                        val contentValues = ContentValues()
                        contentValues.put(MediaStore.MediaColumns.TITLE, filename)
                        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                        contentValues.put(MediaStore.Images.ImageColumns.DESCRIPTION, "this is fernleaf`s image")
                        // The relative-path column is only set when BrandChecker reports support,
                        // so the image otherwise lands in the store's default location.
                        if (BrandChecker.supportsRelativePath()) {
                            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/Fernleaf");
                        }
                        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/$postfix")

                        var path: String? = null

                        val insertUri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                        if (insertUri != null) {
                            var outputStream: OutputStream? = null
                            try {
                                outputStream = activity.contentResolver.openOutputStream(insertUri)
                                // Quality 100 only affects JPEG, because PNG ignores it. If
                                // opening or compressing throws, the empty catch leaves path null.
                                bitmap.compress(imgFormat, 100, outputStream!!)
                                // path is set only after compress returns, so a non-empty path is
                                // the success signal returned below.
                                path = insertUri.path
                            } catch (e: Exception) {
                            } finally {
                                outputStream?.flush()
                                outputStream?.close()
                            }
                        }

                        //当android版本不低于26时，执行一次媒体库的扫描
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            if (insertUri != null) {
                                // Asks for the file-system DATA column to give the scanner a real
                                // path. If the query or column is missing, or its value is null,
                                // it falls back to the content URI's path.
                                val newPath = activity.contentResolver.query(insertUri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.let { cursor ->
                                    cursor.moveToFirst()
                                    val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                                    val newPath = if (index >= 0) {
                                        cursor.getString(index)
                                    } else {
                                        insertUri.path
                                    }
                                    cursor.close()
                                    newPath ?: insertUri.path
                                } ?: insertUri.path

                                MediaScannerConnection.scanFile(activity, arrayOf(newPath), null, null)
                            }
                        }

                        // True only when the write reached the line that set path; a failed insert
                        // or a failed write gives false.
                        isNotNullOrEmpty(path)
                    }
                    handlerResult
                } catch (e: Exception) {
                    Logger.e("saveAlbum ${e.message}")
                    false
                }
                if (result) {
                    Logger.e("saveAlbum success")
                    ToastHelper.getHelper().showTextLong(activity.getString(R.string.bd_save_album_success), false)
                } else {
                    Logger.e("saveAlbum fail")
                    ToastHelper.getHelper().showTextLong(activity.getString(R.string.bd_save_album_fail), false)
                }
            }
        }
    }

    @JavascriptInterface
    fun addDevice(
        deviceId: String?,        //  设备ID
        deviceName: String?,    //  设备名称
        deviceMac: String?,    //  MAC地址
        language: String?,
        userToken: String?          //token信息
    ) {
        // Posted to the main handler so the permission requests and navigation start from the main
        // thread.
        AppHandler.getHandler().post {
            if (activityWeak.get() == null) {
                return@post
            }
            // Overwrites the stored session with the page's token before anything else runs, even
            // if permissions are later denied.
            UserConfig.saveSession("", userToken)
            // Only an exact match with the Chinese enum value selects locale 1. Any other value,
            // including null, selects 0. setLocal is skipped when the current locale already
            // matches.
            if (language == LanguageEnum.CHINESE.value) {
                if (BaseApplication.mLocale != Locale.CHINESE) {
                    BaseApplication.setLocal(1)
                }
            } else {
                if (BaseApplication.mLocale != Locale.ENGLISH) {
                    BaseApplication.setLocal(0)
                }
            }
            // From Android 12 on, location permission is requested first and the scan/connect set
            // only after it is fully granted. A denial at either step ends the flow silently.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val tip1 = activityWeak.get()?.getString(R.string.bd_bluetooth_location_hint) ?: ""
                PermissionHelper.requestPermissions(PermissionHelper.LOCATION_PERMISSIONS, tip1) { allGranted: Boolean ->
                    if (allGranted) {
                        val tip2 = activityWeak.get()?.getString(R.string.bd_bluetooth_hint) ?: ""
                        PermissionHelper.requestPermissions(PermissionHelper.BLUETOOTH_SCAN_CONNECT_PERMISSIONS, tip2) { allGranted: Boolean ->
                            if (allGranted) {
                                val deviceInfo = BindInfoRq(deviceId, deviceName, deviceMac)
                                TheRouter.build("/device/AddRemoteDeviceAct")
                                    .withParcelable("key_user_info", deviceInfo)
                                    .navigation(activityWeak.get(), 1142)
                            }
                        }
                    }
                }
            } else {
                val tip2 = activityWeak.get()?.getString(R.string.bd_bluetooth_hint) ?: ""
                // Below Android 12 a single Bluetooth permission set is requested. On grant, the
                // same route, extra key and code are used as in the other branch.
                PermissionHelper.requestPermissions(PermissionHelper.BLUETOOTH_PERMISSIONS, tip2) { allGranted: Boolean ->
                    if (allGranted) {
                        val deviceInfo = BindInfoRq(deviceId, deviceName, deviceMac)
                        TheRouter.build("/device/AddRemoteDeviceAct")
                            .withParcelable("key_user_info", deviceInfo)
                            .navigation(activityWeak.get(), 1142)
                    }
                }
            }
        }
    }
}
