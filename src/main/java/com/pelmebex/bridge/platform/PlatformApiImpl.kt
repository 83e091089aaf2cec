/*
 * Implements a bridge interface through which another runtime asks the native app to share
 * content, read and write preferences, report analytics, navigate and show UI. Most share calls
 * build a ShareBean from JSON or map parameters and open the "/base/ShowResShareDialogAct" route
 * with it under "key_share_bean". Preference calls pass straight through to SpHelper. Analytics
 * calls parse JSON into track beans and hand them to RealTimeReporter or the report helpers.
 * Notification calls post CommonEvent objects on named EventBus channels. The class keeps no state
 * of its own beyond constants, so calls do not depend on each other's order; several rely on
 * AppDataSet's current activity or on UserConfig being filled in.
 */
package com.pelmebex.bridge.platform

import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Looper
import app.bitmap.BitmapUtils
import app.clipboard.ClipboardHelper
import app.context.AppContextHolder
import app.core.AppDataSet
import app.core.StorageDirs
import bus.EventBus
import json.JsonUtils
import log.Logger
import app.sn.SnUtils
import prefs.SpHelper
import app.sysinfo.getVersionCode
import app.sysinfo.getVersionName
import handler.AppHandler as ThreadHelper
import app.util.getStringRes
import app.util.isActivityAlive
import app.util.downloadPhotoToFile as loadToFile
import app.util3.FileOpener
import com.blankj.utilcode.util.AppUtils
import app.util3.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelmebex.base.R
import com.pelmebex.base.base.BaseApplication
import com.pelmebex.base.bean.CommonEvent
import com.pelmebex.base.bean.ContentDataBean
import com.pelmebex.base.bean.ModelDownloadInfoBean
import com.pelmebex.base.bean.ShareBean
import com.pelmebex.base.bean.ShareInvitePrint
import com.pelmebex.base.bean.ShareModel
import com.pelmebex.base.config.AppProcessConfig
import com.pelmebex.base.config.UserConfig
import com.pelmebex.base.glide.GlideImageLoader
import com.pelmebex.base.work.AppLogTask
import com.pelmebex.base.work.coverBtm2Album
import com.pelmebex.bean.RouteArgsBean
import com.pelmebex.beauty.Toast
import com.pelmebex.bridge.config.RouteParseConfig
import com.pelmebex.bridge.config.WebLinkConfig
import com.pelmebex.bridge.model.JsBridgeWebBean
import com.pelmebex.event.RealTimeReporter
import com.pelmebex.event.data.RTAttrTrackData
import com.pelmebex.event.data.RTEvtContBean
import com.pelmebex.event.data.ReportTrackContEvtBean
import com.pelmebex.event.data.ReportTrackEvtBean
import com.pelmebex.event.data.ReportTrackEvtContBean
import com.pelmebex.event.data.previousPage
import com.pelmebex.event.data.reportClickEvent
import com.pelmebex.event.data.reportContentClickEvent
import com.pelmebex.event.data.reportContentShowEvent
import com.pelmebex.event.data.reportViewEvent
import com.pelmebex.network.util.PrintUtil
import com.therouter.TheRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Platform api implementation in flutter module. This class provide flutter native api to control
 */
class PlatformApiImpl(val platform: Platform) : PlatformBridge {

    /**
     * LOG_TAG prefixes some log lines; the other four constants are the only values
     * getPlatformName can return.
     */
    companion object {
        const val LOG_TAG = "--PlatformApiImpl--"

        const val LEVIATHAN = "leviathan"
        const val HAGENTI = "hagenti"

        const val EPBOX: String = "epbox"
        const val SHIJUANBAO: String = "shijuanbao"
    }

    /**
     * A null map yields a null PDF url and name, but the share dialog is still opened.
     */
    override fun shareCoursePdf(params: Map<String, String>?) {
        val bean = ShareBean()
        bean.shareCoursePDF = true
        bean.coursePDFUrl = params?.get("pdfUrl")
        bean.coursePDFName = params?.get("courseName")
        TheRouter.build("/base/ShowResShareDialogAct").withParcelable("key_share_bean", bean).navigation()
    }

    /**
     * The JSON is parsed with no try/catch here, so a parse failure reaches the caller. The four
     * fields are copied one to one into the share bean, with subtitle becoming the description and
     * image becoming the image url.
     */
    override fun shareInvitePrint(params: String) {
        val invitePrint: ShareInvitePrint = GsonUtils.fromJson(params, ShareInvitePrint::class.java)
        val shardTitle: String? = invitePrint.shardTitle
        val shardSubTitle: String? = invitePrint.shardSubTitle
        val shardImage: String? = invitePrint.shardImage
        val shardUrl: String? = invitePrint.shardUrl
        val bean = ShareBean()
        bean.shareInvitePrint = true
        bean.shareTitle = shardTitle
        bean.shareDesc = shardSubTitle
        bean.shareUrl = shardUrl
        bean.shareImgUrl = shardImage

        TheRouter.build("/base/ShowResShareDialogAct").withParcelable("key_share_bean", bean).navigation()
    }

    /**
     * Only the activity AppDataSet reports as current is finished. If it is null, nothing happens,
     * and the log line still shows the tracked activity count.
     */
    override fun backToNative() {
        Logger.e("flutter. backToNative ${AppDataSet.getActSet().size}, ${AppDataSet.getCurrActivity()}")
        AppDataSet.getCurrActivity()?.finish()
    }

    /**
     * Returns without a toast when the url is empty or the current activity is missing or no
     * longer alive. Otherwise the download, decode and album save run on IO, and the result toast
     * runs back on Main.
     */
    override fun saveImageToAlbum(url: String) {
        val act = AppDataSet.getCurrActivity()
        if (url.isEmpty()) {
            return
        }
        if (act == null || !act.isActivityAlive()) {
            return
        }
        MainScope().launch(Dispatchers.Main) {
            //保存图片
            val isSuccess: Boolean = withContext(Dispatchers.IO) {
                //加载图片文件
                val loader: GlideImageLoader = GlideImageLoader.get()
                // loadToFile is the imported alias of downloadPhotoToFile, called on the Glide
                // loader with the activity and url.
                val coverFile = loader.loadToFile(act, url)
                // A null decode result counts as a failed save, so the failure toast is shown.
                val bitmap = BitmapUtils.decodeFileSampled(coverFile.absolutePath, 1)
                    ?: return@withContext false
                // The bitmap is recycled once coverBtm2Album has returned, because nothing else
                // holds it; the save result is then the value of the IO block.
                val saveResult: Boolean = coverBtm2Album(bitmap, act)
                bitmap.recycle()
                saveResult
            }

            if (isSuccess) {
                Toast.ToastHelper.getHelper().showText(act.getString(R.string.base_save_success))
            } else {
                Toast.ToastHelper.getHelper().showText(act.getString(R.string.base_save_fail))
            }
        }
    }

    /**
     * The value is logged in full along with the key.
     */
    override fun getString(key: String): String? {
        val value: String? = SpHelper.getString(key)
        Logger.e("PlatformApiImpl getString: key:$key string:$value")
        return value
    }

    override fun getBoolean(key: String): Boolean {
        return SpHelper.getBoolean(key)
    }

    /**
     * Always returns an empty string, whatever the native page history holds.
     */
    override fun getLastPage(): String? =
        ""

    /**
     * Always returns an empty string.
     */
    override fun getKidToken(): String =
        ""

    override fun getLong(key: String): Long {
        return SpHelper.getLong(key)
    }

    /**
     * parseRoute turns the action string into route data, and navigateToRoute starts it from the
     * application context, not from an activity.
     */
    override fun openRoute(action: String?) {
        Logger.e("$LOG_TAG withParseRoute action:$action")
        RouteParseConfig.apply {
            navigateToRoute(AppContextHolder.config.applicationContext, parseRoute(action))
        }
    }

    /**
     * get previous page
     *
     * @return previous page path for android
     */
    override fun getNativePreviousPage(): String
        {
            // previousPage is a top-level property from the event data package, read at call time.
            val previousPageStr: String = previousPage
            Logger.e("$LOG_TAG getNativePreviousPage previousPageStr:$previousPageStr")
            return previousPageStr
        }

    override fun logFirstContentLocation(path: String?) {
        Logger.e("PlatformApiImpl firstContentDisLoc location:$path")
    }

    /**
     * Nothing is stored when the value or the key is null. Only Boolean, Int, Long, Float and
     * String are written. Any other type is dropped silently; for example, putValue("k", 3.5)
     * passes a Double and stores nothing.
     */
    override fun putValue(key: String?, value: Any?) {
        Logger.e("PlatformApiImpl putString:key:$key data:$value")
        val data: Any = value ?: return
        if (key == null) {
            return
        }
        when (data) {
            is Boolean -> SpHelper.putBoolean(key, data)
            is Int -> SpHelper.putInt(key, data)
            is Long -> SpHelper.putLong(key, data)
            is Float -> SpHelper.putFloat(key, data)
            is String -> SpHelper.putString(key, data)
            else -> {}
        }
    }

    /**
     * Only logs the size type; no dialog is shown.
     */
    override fun showNpsDialog(sizeType: String) {
        Logger.e("PlatformApiImpl showNpsDialog sizeType:$sizeType")
    }

    /**
     * The share url is the fixed model link plus "&modelSn=" and the sn. For sn "abc" it ends in
     * "&modelSn=abc"; a null sn is concatenated as the text "null".
     */
    override fun shareModel(params: String?) {
        val model: ShareModel = GsonUtils.fromJson(params, ShareModel::class.java)
        val modelSn: String? = model.modelSn
        val shareUrl = WebLinkConfig.LINK_WEB_MODEL_SHARE + "&modelSn=" + modelSn

        val modelName: String? = model.modelName
        val modelDescription: String? = model.modelDescription

        val modelImage: String? = model.modelImage

        val bean = ShareBean()
        bean.shareTitle = modelName
        bean.shareDesc = modelDescription
        bean.shareUrl = shareUrl
        bean.shareImgUrl = modelImage
        bean.modelSn = modelSn
        bean.contentData = model.contentData
        TheRouter.build("/base/ShowResShareDialogAct").withParcelable("key_share_bean", bean).navigation()
    }

    /**
     * Any earlier success.png in the app cache parent is deleted first. The new bytes are then
     * written, without appending, before navigation, so the dialog opened from cachePath sees this
     * call's image.
     */
    override fun sharePrintSuccess(params: Map<String, Any?>?) {
        val bean = ShareBean()
        val appCacheParent = StorageDirs.getAppCacheParent()
        val file = File(appCacheParent, "success.png")
        if (file.exists()) {
            file.delete()
        }
        bean.cachePath = file.absolutePath
        val bytes: ByteArray? = params?.get("bytes") as ByteArray?
        val contentDataStr: String = params?.get("contentData") as String
        bean.contentData = GsonUtils.fromJson(contentDataStr, ContentDataBean::class.java)
        FileIOUtils.writeFileFromBytesByChannel(file, bytes, false, true)
        TheRouter.build("/base/ShowResShareDialogAct").withParcelable("key_share_bean", bean).navigation()
    }

    /**
     * The whole body is wrapped, so malformed JSON or a failing reporter is only printed.
     * contentRes and extAttr are nested JSON strings parsed separately. eventType selects which
     * report call runs, and an unknown or null type reports nothing.
     */
    override fun reportEvent(json: String?) {
        try {
            val eventBean: JsBridgeWebBean? =
                JsonUtils.fromJson(json, JsBridgeWebBean::class.java)
            val contEvtBean: RTEvtContBean? = JsonUtils.fromJson(
                eventBean?.contentRes, RTEvtContBean::class.java
            )
            val attrTrackData: RTAttrTrackData? = JsonUtils.fromJson(
                eventBean?.extAttr,
                RTAttrTrackData::class.java
            )
            val eventType: String? = eventBean?.eventType
            when (eventType) {
                "AV" -> reportViewEvent(attrTrackData)
                "AEC" -> reportClickEvent(attrTrackData)
                "CV" -> RealTimeReporter.addContentVideoItem(contEvtBean).reportPending()
                "CS" -> reportContentShowEvent(contEvtBean)
                "CC" -> reportContentClickEvent(contEvtBean)
                "CDN" -> RealTimeReporter.addDownloadItem(contEvtBean).reportPending()
                "CPN" -> RealTimeReporter.addContentPrintItem(contEvtBean).reportPending()
                "CSH" -> RealTimeReporter.addContentShowItem(contEvtBean).reportPending()
                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A missing courseSn becomes an empty string. A missing contentData is parsed from an empty
     * string.
     */
    override fun shareCourse(params: Map<String, String>?) {
        val bean = ShareBean()
        bean.shareCourse = true
        // 课程 sn
        val courseSn: String? = params?.get("courseSn")
        bean.courseSn = courseSn.orEmpty()
        val contentData: ContentDataBean =
            GsonUtils.fromJson(params?.get("contentData").orEmpty(), ContentDataBean::class.java)
        bean.contentData = contentData
        TheRouter.build("/base/ShowResShareDialogAct")
            .withParcelable("key_share_bean", bean).navigation()
    }

    /**
     * A parse failure or a clipboard failure leads to the failure toast, and success leads to the
     * success toast. Both are posted through the helper handler whatever the calling thread is.
     */
    override fun copyText(json: String?) {
        runCatching {
            // ResultMapTypeToken supplies the Map<String, String> type that Gson needs to build a
            // typed map.
            val resultMap: Map<String, String> = Gson().fromJson(json, ResultMapTypeToken().type)
            val contentStr: String? = resultMap["textStr"]
            ClipboardHelper.getDefault().setText(contentStr)
        }.onFailure {
            ThreadHelper.getHandler().post {
                Toast.ToastHelper.getHelper().showText(getStringRes(R.string.base_copy_failed))
            }
        }.onSuccess {
            ThreadHelper.getHandler().post {
                Toast.ToastHelper.getHelper().showText(getStringRes(R.string.base_copy_success))
            }
        }
    }

    /**
     * Always returns true.
     */
    override fun isEnabled(): Boolean {
        return true
    }

    /**
     * seriesSn stays empty if parsing fails or the key is absent. runCatching swallows the error,
     * and the dialog is still opened.
     */
    override fun shareModelSeries(params: String) {
        var seriesSn = ""
        runCatching {
            val resultMap: Map<String, String> = GsonUtils.fromJson(params, SeriesSnMapTypeToken().type)
            val sn: String? = resultMap["seriesSn"]
            if (sn != null) {
                seriesSn = sn
            }
        }

        val bean = ShareBean()
        bean.seriesSn = seriesSn
        TheRouter.build("/base/ShowResShareDialogAct").withParcelable("key_share_bean", bean).navigation()
    }

    /**
     * The raw parameter string is used as the device sn with no parsing.
     */
    override fun shareDevice(params: String) {
        val bean = ShareBean()
        bean.deviceSn = params
        TheRouter.build("/base/ShowResShareDialogAct").withParcelable("key_share_bean", bean).navigation()
    }

    /**
     * Empty messages are only logged locally. Others go to AppLogTask under the "PlatformApi" tag.
     */
    override fun log(log: String) {
        if (log.isEmpty()) {
            Logger.e("PlatformApi log is empty")
            return
        }
        AppLogTask.get().pushEventLog("PlatformApi", log)
    }

    /**
     * Posts an empty CommonEvent; listeners on "device_info_change_event" only learn that
     * something changed.
     */
    override fun notifyRefreshDevice() {
        EventBus.getDefault().channel("device_info_change_event", CommonEvent::class.java)
            .post(CommonEvent())
    }

    /**
     * Unlike notifyRefreshDevice, this event carries the caller's argument string to listeners on
     * "device_select_model_event".
     */
    override fun notifyCollectionResult(arguments: String) {
        val event: CommonEvent = CommonEvent()
        event.arguments = arguments
        EventBus.getDefault()
            .channel("device_select_model_event", CommonEvent::class.java)
            .post(event)
    }

    override fun logcat(log: String) {
        Logger.e("PlatformApi logcat $log")
    }

    override fun downloadRes(params: String) {
    }

    /**
     * The !! throws if the JSON parses to null, for example the text "null". Each entry's sn is
     * encoded, and the file name is the encoded sn, a dot and the extension.
     */
    override fun deleteDownloadedModels(params: String) {
        val list: List<ModelDownloadInfoBean> =
            GsonUtils.fromJson<List<ModelDownloadInfoBean>>(
                params,
                GsonUtils.getListType(ModelDownloadInfoBean::class.java)
            )!!
        list.forEach { bean ->
            val modelSn: String = SnUtils.encodeSn(bean.sn)
            val fileExt: String? = bean.fileExt
            val modelFile = StorageDirs.getModelFile(UserConfig.userSn, modelSn + "." + fileExt)
            // The directory is taken from the sn-only path's canonical parent, and the model file
            // must resolve to that same directory. With fileExt "stl" both share a parent and the
            // file is deleted. An extension holding path parts such as "/../x" resolves elsewhere,
            // and that entry is skipped.
            val modelDir = StorageDirs.getModelFile(UserConfig.userSn, modelSn).canonicalFile.parentFile
            if (modelFile.canonicalFile.parentFile != modelDir) {
                return@forEach
            }
            FileUtils.delete(modelFile)
        }
    }

    /**
     * The parameters are read twice: as a loose map for the sn and extension that locate the file,
     * and as RouteArgsBean for the route extras.
     */
    override fun showModelDownloadDialog(params: String) {
        val paramMap = JsonUtils.toMap(params)
        val modelSn: String = SnUtils.encodeSn(paramMap["sn"] as String?)
        val fileExt: String? = paramMap["fileExt"] as String?
        val modelFile = StorageDirs.getModelFile(UserConfig.userSn, modelSn + "." + fileExt)

        // The download dialog opens only when FileOpener does not report the model file as ready.
        // componentSns is serialised back to a JSON string because the route takes it as a String
        // extra.
        if (!FileOpener.isFileReady(modelFile)) {
            val routeArgs: RouteArgsBean = GsonUtils.fromJson(params, RouteArgsBean::class.java)
            TheRouter.build("/model/model_download_dialog")
                .withString("modelFrom", routeArgs.modelFrom)
                .withString("downloadFrom", routeArgs.downloadFrom)
                .withString("defaultStl", routeArgs.stlUrl)
                .withString("modelSn", routeArgs.modelSn)
                .withString("componentSns", JsonUtils.toJsonString(routeArgs.componentSns))
                .navigation()
        }
    }

    /**
     * The !! requires the application to be set. The version code and platform tag are passed with
     * data and extra to PrintUtil.print, whose string is returned.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    override fun getAppInfo(data: String?, extra: String?): String {
        val versionCode: String = getVersionCode(BaseApplication.getApplication()!!).toString()
        return PrintUtil.print(0, AppDataSet.getPlatformTag(), versionCode, data, extra)
    }

    /**
     * Missing profile or device fields become empty strings, so the JSON always has every key.
     * userFrom is always "android".
     */
    override fun getUserInfo(): String {
        val phone: String = UserConfig.personalInfo?.phone.orEmpty()
        val userSn: String = UserConfig.personalInfo?.userSn.orEmpty()
        val deviceSn: String = UserConfig.printerDevice?.sn.orEmpty()

        val params: HashMap<String, Any?> = HashMap()
        params["phone"] = phone
        // 设备SN
        params["deviceSn"] = deviceSn
        // 用户SN
        params["userSn"] = userSn
        // 用户端
        params["userFrom"] = "android"
        // 用户身份
        params["userIdentity"] = UserConfig.printerDevice?.roleType.orEmpty()
        // 用户渠道
        params["userChannel"] = DeviceUtils.getChannel()
        // AppVersion comes from AppUtils, and osVersionNum from the SDK version code.
        params["AppVersion"] = AppUtils.getAppVersionCode()
        params["deviceType"] = UserConfig.printerDevice?.deviceType.orEmpty()
        params["osVersionNum"] = DeviceUtils.getSDKVersionCode()
        params["wechatName"] = UserConfig.personalInfo?.wxNickName.orEmpty()
        params["webUrl"] = WebLinkConfig.webDomain

        val userInfo: String? = GsonUtils.toJson(params)
        Logger.e("$LOG_TAG userInfo userInfo:$userInfo")

        // GsonUtils.toJson is expected to return text for a plain map; the !! turns a null into an
        // exception.
        return userInfo!!
    }

    /**
     * The parsed bean is copied field by field into a ReportTrackEvtBean before it is handed to
     * RealTimeReporter. A null parse returns early, and any exception is only printed.
     */
    override fun reportAllEvents(json: String?) {
        try {
            Logger.e("PlatformApiImpl eventReportAll json:$json")
            val contBean: ReportTrackContEvtBean? = JsonUtils.fromJson(json, ReportTrackContEvtBean::class.java)
            if (contBean == null) {
                return
            }
            val trackEvtBean: ReportTrackEvtBean = ReportTrackEvtBean()
            trackEvtBean.type = contBean.type
            trackEvtBean.eventName = contBean.eventName
            trackEvtBean.time = contBean.time
            trackEvtBean.extAttr = contBean.extAttr
            val conts = contBean.conts
            // conts is copied into a fresh ArrayList, so the reporter does not share the parsed
            // list. When conts is null the field is left unset.
            if (conts != null) {
                val conts2: ArrayList<ReportTrackEvtContBean> = ArrayList()
                conts2.addAll(ArrayList(conts))
                trackEvtBean.conts = conts2
            }
            RealTimeReporter.setEventBean(trackEvtBean)
                .reportPending()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun printPdf(params: String) {
    }

    /**
     * Only whether a token exists is logged, not the token; a missing token is returned as an
     * empty string.
     */
    override fun getAuthToken(): String {
        val authToken: String = UserConfig.authToken.orEmpty()
        Logger.e("$LOG_TAG withToken authToken present:${authToken.isNotEmpty()}")
        return authToken
    }

    /**
     * The checks run in order and the first match wins. The web check gives EPBOX, the legacy or
     * core check gives HAGENTI, and the paper check gives SHIJUANBAO. If no check matches, or no
     * application exists, the result is LEVIATHAN.
     */
    override fun getPlatformName(): String {
        val application = BaseApplication.getApplication()
        return if (application != null) {
            if (AppProcessConfig.initCommonInfoForWeb(application)) {
                EPBOX
            } else if (AppProcessConfig.initCommonInfoLegacy(application) || AppProcessConfig.initCommonInfoForCore(
                    application
                )
            ) {
                HAGENTI
            } else if (AppProcessConfig.initCommonInfoForPaper(application)) {
                SHIJUANBAO
            } else {
                LEVIATHAN
            }
        } else LEVIATHAN
    }

    /**
     * The version name is turned into a string with toString, so a null result would come back as
     * "null".
     */
    override fun getAppVersionName(activity: Activity): String {
        return getVersionName(activity).toString()
    }

    override fun getInt(key: String): Int {
        return SpHelper.getInt(key)
    }

    override fun getFloat(key: String): Float {
        return SpHelper.getFloat(key)
    }

    /**
     * A null string gives white, and an empty string gives white. A valid string such as "#FF0000"
     * gives red. An unparseable string leaves color at 0, which is fully transparent, because the
     * assignment inside the try never completes.
     */
    override fun setStatusBarColor(activity: Activity, colorString: String?) {
        var color: Int = Color.WHITE
        if (colorString != null) {
            color = 0
            try {
                color = if (colorString.length != 0) {
                    Color.parseColor(colorString)
                } else {
                    Color.WHITE
                }
            } catch (e: Exception) {
                // ignore
            }
        }
        activity.window.statusBarColor = color
    }

    /**
     * Posts an empty CommonEvent on "model_synthesis_change_event".
     */
    override fun notifyModelGenerating() {
        EventBus.getDefault().channel("model_synthesis_change_event", CommonEvent::class.java)
            .post(CommonEvent())
    }

    override fun launchReviewErrorbookModal() {
    }

    override fun showToast(text: String?) {
        // Toast needs a Looper on the calling thread: on the main thread it is shown directly,
        // otherwise it is posted through the helper handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.ToastHelper.getHelper().showText(text)
            return
        }
        // The post returns at once, so a background caller is not blocked.
        ThreadHelper.getHandler().post {
            Toast.ToastHelper.getHelper().showText(text)
        }
    }

    /**
     * Gson needs a TypeToken subclass to keep the generic map type at run time; shareModelSeries
     * uses this one.
     */
    class SeriesSnMapTypeToken : TypeToken<Map<String, String>>()

    /**
     * Same type as SeriesSnMapTypeToken, used by copyText.
     */
    class ResultMapTypeToken : TypeToken<Map<String, String>>()
}
