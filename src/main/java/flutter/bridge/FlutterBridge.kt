/*
 * Routes calls arriving from Flutter engines on the "flutterBridge" channel to native handlers or
 * to a platform API object, and can push calls back out to every attached engine. The companion's
 * attach sets up one shared FlutterBridge for all engines and gives each engine its own channel.
 * Those channels live in the instance's list until their engine is destroyed. Each incoming method
 * name is resolved to a MethodName entry by findMethodName, and onMethodCall's when block then
 * picks the delegate. Most branches answer the call themselves with success(null) once the
 * platform call returns.
 */
package flutter.bridge

import android.content.pm.PackageManager
import android.text.TextUtils
import com.pelmebex.bridge.platform.MethodName
import com.pelmebex.bridge.platform.Platform
import com.pelmebex.bridge.platform.PlatformApiImpl
import com.pelmebex.bridge.platform.PlatformBridge
import com.pelmebex.flutter.method_call.AppBaseInfoHandler
import com.pelmebex.flutter.method_call.AppStoreScoreHandler
import com.pelmebex.flutter.method_call.ChangePeriodHandler
import com.pelmebex.flutter.method_call.EmptyCallHandler
import com.pelmebex.flutter.method_call.PdfPrintHandler
import com.pelmebex.flutter.method_call.ProxyInfoHandler
import com.pelmebex.flutter.method_call.ScanUnlockCourseHandler
import com.pelmebex.flutter.method_call.SelectImageHandler
import com.pelmebex.flutter.method_call.UserInfoHandler
import com.pelmebex.flutter.method_call.WithHtml2String
import com.pelmebex.flutter.method_call.WithImg2Pdf
import com.pelmebex.flutter.method_call.WithSaveImage
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import log.Logger

class FlutterBridge : MethodChannel.MethodCallHandler {

    /**
     * Holds one channel per attached engine that has not yet reported onEngineWillDestroy;
     * broadcast sends to exactly these.
     */
    private var channels = mutableListOf<MethodChannel>()

    /**
     * Each delegate is built by Kotlin's lazy on first use, so a handler that Flutter never calls
     * is never created.
     */
    private val changePeriodDelegate by lazy { ChangePeriodHandler() }
    private val appBaseInfoDelegate by lazy { AppBaseInfoHandler() }
    private val appUserInfoDelegate by lazy { UserInfoHandler() }
    private val proxyDelegate by lazy { ProxyInfoHandler() }
    private val withImg2PdfDelegate by lazy { WithImg2Pdf() }
    private val withPdfPrintDelegate by lazy { PdfPrintHandler() }
    private val withSaveImageDelegate by lazy { WithSaveImage() }
    private val withSelectImageDelegate by lazy { SelectImageHandler() }
    private val scanToUnlockCourseDelegate by lazy { ScanUnlockCourseHandler() }
    private val withHtml2StringDelegate by lazy { WithHtml2String() }
    private val reportCheckInTaskDelegate by lazy { EmptyCallHandler() }
    private val appStoreScoreDelegate by lazy { AppStoreScoreHandler() }
    /**
     * Created with Platform.FLUTTER and serves every branch that has no dedicated handler class,
     * including the store reads, routing, sharing and logging calls.
     */
    private val platformApiDelegate: PlatformBridge by lazy { PlatformApiImpl(Platform.FLUTTER) }

    companion object {
        @JvmStatic
        var instance: FlutterBridge? = null
            private set

        @JvmStatic
        var routeChannel: MethodChannel? = null
            private set

        @JvmStatic
        fun attach(flutterEngine: FlutterEngine): FlutterBridge? {
            if (routeChannel == null) {
                routeChannel = MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "paramsChannel")
            }
            val channel = MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "flutterBridge")
            if (instance == null) {
                instance = FlutterBridge()
            }
            channel.setMethodCallHandler(instance)
            // Each channel is removed from this list when its engine is about to be destroyed.
            instance?.channels?.add(channel)
            // The listener keeps the channel list matched to the live engines, so broadcast does
            // not invoke a channel whose engine is being torn down.
            flutterEngine.addEngineLifecycleListener(object : FlutterEngine.EngineLifecycleListener {
                override fun onPreEngineRestart() {}

                override fun onEngineWillDestroy() {
                    instance?.channels?.remove(channel)
                }
            })
            return instance
        }

    }

    /**
     * These getters hand native code the same lazily created handlers that onMethodCall uses, so
     * both sides share one object per handler.
     */
    val appStoreScore: AppStoreScoreHandler
        get() = appStoreScoreDelegate

    val changePeriod: ChangePeriodHandler
        get() = changePeriodDelegate

    val scanToUnlockCourse: ScanUnlockCourseHandler
        get() = scanToUnlockCourseDelegate

    val withSelectImage: SelectImageHandler
        get() = withSelectImageDelegate

    @Throws(PackageManager.NameNotFoundException::class)
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Logs the method and its raw arguments at error level for every incoming call.
        Logger.e("flutter. onMethodCall method:${call.method} arguments:${call.arguments}")

        // Names that match no usable MethodName entry are answered with notImplemented, and the
        // when block is not reached.
        val methodName = this.findMethodName(call.method) ?: run {
            result.notImplemented()
            return
        }

        when (methodName) {
            MethodName.getAppBaseInfo -> appBaseInfoDelegate.onMethodCall(call, result) // 获取App基本信息
            MethodName.getUserInfo -> appUserInfoDelegate.onMethodCall(call, result) // 获取用户基本信息
            MethodName.getProxy -> proxyDelegate.onMethodCall(call, result) // 获取代理
            MethodName.withImg2Pdf -> withImg2PdfDelegate.onMethodCall(call, result) // 图片转PDF
            MethodName.withPdfPrint -> withPdfPrintDelegate.onMethodCall(call, result) // 打印PDF文件
            MethodName.withSaveImage -> withSaveImageDelegate.onMethodCall(call, result) // 保存图片
            MethodName.withSelectImage -> withSelectImageDelegate.onMethodCall(call, result) // 选择图片
            MethodName.changePeriod -> changePeriodDelegate.onMethodCall(call, result)
            MethodName.withPlatform -> result.success(platformApiDelegate.getPlatformName())
            MethodName.notifyRefreshDevice -> {
                platformApiDelegate.notifyRefreshDevice()
                result.success(null)
            }
            MethodName.withToken -> result.success(platformApiDelegate.getAuthToken())
            MethodName.withKidToken -> result.success(platformApiDelegate.getKidToken())
            MethodName.putStore -> {
                // Expects map arguments. A "key" entry that is not a String is passed as null, and
                // "value" is passed on with whatever type it has.
                platformApiDelegate.putValue(call.argument<Any>("key") as? String, call.argument("value"))
                result.success(null)
            }
            // For the five typed reads the whole argument is the key. Any non-String argument
            // becomes the empty string, so the read still happens and returns whatever getInt and
            // the other getters give for "".
            MethodName.getInt -> result.success(platformApiDelegate.getInt(call.arguments as? String ?: ""))
            MethodName.getBoolean -> result.success(platformApiDelegate.getBoolean(call.arguments as? String ?: ""))
            MethodName.getFloat -> result.success(platformApiDelegate.getFloat(call.arguments as? String ?: ""))
            MethodName.getLong -> result.success(platformApiDelegate.getLong(call.arguments as? String ?: ""))
            MethodName.getString -> result.success(platformApiDelegate.getString(call.arguments as? String ?: ""))
            MethodName.backToNative -> {
                platformApiDelegate.backToNative()
                result.success(null)
            }
            MethodName.scanToUnlockCourse -> scanToUnlockCourseDelegate.onMethodCall(call, result)
            MethodName.withParseRoute -> {
                // Here the whole argument is the route, and a non-String argument is passed as
                // null. goToNativePage calls the same openRoute but takes the route from the
                // "action" map entry.
                platformApiDelegate.openRoute(call.arguments as? String)
                result.success(null)
            }
            MethodName.withToast -> {
                platformApiDelegate.showToast(call.arguments as? String)
                result.success(null)
            }
            MethodName.withConverHtml -> withHtml2StringDelegate.onMethodCall(call, result)
            MethodName.showNpsDialog -> {
                platformApiDelegate.showNpsDialog(call.arguments as? String ?: "")
                result.success(null)
            }
            MethodName.appStoreScore -> appStoreScoreDelegate.onMethodCall(call, result)
            MethodName.withInterface -> {
                // This local methodName is the "param" entry from a map argument, not the
                // dispatched name. Together with requestId it is passed to getAppInfo, and that
                // call's return value is what Flutter receives.
                val methodName = call.argument<Any>("param") as? String
                val requestId = call.argument<Any>("requestId") as? String
                result.success(platformApiDelegate.getAppInfo(methodName, requestId))
            }

            MethodName.firstContentDisLoc -> {
                platformApiDelegate.logFirstContentLocation(call.arguments as? String ?: "")
                result.success(null)
            }
            MethodName.goToNativePage -> {
                platformApiDelegate.openRoute(call.argument<Any>("action") as? String)
                result.success(null)
            }
            MethodName.withModelShare -> {
                platformApiDelegate.shareModel(call.arguments as? String ?: "")
                result.success(null)
            }
            MethodName.modelSeriesShare -> {
                platformApiDelegate.shareModelSeries(call.arguments as? String ?: "")
                result.success(null)
            }
            MethodName.withDeviceShare -> {
                platformApiDelegate.shareDevice(call.arguments as? String ?: "")
                result.success(null)
            }
            // An argument that is not a Map reaches shareCourse as null; the cast does not check
            // the key and value types of the map.
            MethodName.withCourseShare -> {
                // Flutter map keys and values may not be strings; the unchecked cast lets such a
                // map through, and mismatches would only show when shareCourse reads an entry.
                platformApiDelegate.shareCourse(call.arguments as? Map<String, String>)
                result.success(null)
            }
            MethodName.withDownloadShare -> {
                platformApiDelegate.showModelDownloadDialog(call.arguments as? String ?: "")
                result.success(null)
            }
            MethodName.eventReport -> {
                platformApiDelegate.reportEvent(call.arguments as? String)
                result.success(null)
            }
            // The argument is handed to reportAllEvents first, then the same call and result go to the
            // EmptyCallHandler.
            MethodName.eventReportAll -> {
                platformApiDelegate.reportAllEvents(call.arguments as? String)
                reportCheckInTaskDelegate.onMethodCall(call, result)
            }

            MethodName.coursePdfShare -> {
                // Uses the same unchecked map cast as withCourseShare.
                platformApiDelegate.shareCoursePdf(call.arguments as? Map<String, String>)
                result.success(null)
            }
            MethodName.saveImage2Album -> {
                platformApiDelegate.saveImageToAlbum(call.arguments as? String ?: "")
                result.success(null)
            }
            MethodName.printSuccessShare -> {
                // Values are typed Any here, so mixed value types pass the cast; a non-map
                // argument still arrives as null.
                platformApiDelegate.sharePrintSuccess(call.arguments as? Map<String, Any>)
                result.success(null)
            }
            MethodName.notifyDeleteDownload -> {
                platformApiDelegate.deleteDownloadedModels(call.arguments as? String ?: "")
                result.success(null)
            }
            MethodName.notifyCollectionResult -> {
                platformApiDelegate.notifyCollectionResult(call.arguments as? String ?: "")
                result.success(null)
            }
            MethodName.copyText -> {
                platformApiDelegate.copyText(call.arguments as? String ?: "")
                result.success(null)
            }
            MethodName.withInvitePrintShare -> {
                platformApiDelegate.shareInvitePrint(call.arguments as? String ?: "")
                result.success(null)
            }
            MethodName.getNativePreviousPage -> result.success(platformApiDelegate.getNativePreviousPage())
            MethodName.logcat -> {
                platformApiDelegate.logcat(call.arguments as? String ?: "")
                result.success(null)
            }
            MethodName.lunchReviewErrorbookModal -> {
                platformApiDelegate.launchReviewErrorbookModal()
                result.success(null)
            }
            MethodName.notifyModelGenerating -> {
                platformApiDelegate.notifyModelGenerating()
                result.success(null)
            }
            MethodName.log -> {
                platformApiDelegate.log(call.arguments as? String ?: "")
                result.success(null)
            }
            MethodName.getLastPage -> result.success(platformApiDelegate.getLastPage())
            MethodName.printPdf -> {
                platformApiDelegate.printPdf(call.arguments as? String ?: "")
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }

    /**
     * Invokes the method on each attached channel in the order they were added. The one result
     * object, if given, goes to every invocation, so it can be called once per engine. With no
     * attached channels nothing is sent and result is never called.
     */
    fun broadcast(method: String, arguments: Any? = null, result: MethodChannel.Result? = null) {
        channels.forEach { it.invokeMethod(method, arguments, result) }
    }

    /**
     * Scans entries in declaration order and returns the first whose enum name or flutterAliasName
     * equals the given name. Entries flagged onlyH5 are always skipped, so a name that only such
     * an entry carries yields null and the call is answered with notImplemented. TextUtils.equals
     * treats two nulls as equal, so an entry whose flutterAliasName is null matches nothing,
     * because the incoming name is a non-null String.
     */
    fun findMethodName(name: String): MethodName? {
        return MethodName.values().find { !it.onlyH5 && (TextUtils.equals(name, it.name) || TextUtils.equals(name, it.flutterAliasName)) }
    }

}
