/*
 * Hosts the model print-settings web page in a bridge WebView and runs the native side of its
 * print flow. configureWebView picks how model details load, and onPageReady or triggerPageReady,
 * whichever comes second, hands the page a JSON of print parameters once isModelDetailLoaded is
 * true. When the web asks to print, onWebEvent checks the saved printer and fetchSliceJob answers
 * "true" only when no slice job is running. After an upload, submit3DPrint stores the returned
 * settings in mModelDetailsVm, and checkPrintQuota then shows the exhausted-quota dialog or opens
 * the G-code preview route.
 */
package com.ixrirel.model.model.details

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.StringRes
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.ixrirel.model.libbase3d.common.CommonVm
import com.ixrirel.model.model.R
import com.pelmebex.base.bean.CurrentSliceJobResp
import com.pelmebex.base.bean.PrintOriginData
import com.pelmebex.base.bean.WebUploadCompleteBean
import com.pelmebex.base.config.UserConfig
import com.pelmebex.base.dialog.CommonAskDialog
import com.pelmebex.bridge.bridge.FlutterApi
import com.pelmebex.bridge.config.RouteParseConfig
import com.pelmebex.bridge.config.WebLinkConfig
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject
import json.JsonUtils
import log.Logger
import router.NavigationRouter
import app.util.getStringRes
import app.util.isNotNullOrEmpty

/**
 * 模型打印 Web 编辑页
 *
 * 功能：
 * - 加载模型编辑页面
 * - 通过 `window.printModelFromAndroid()` 通知 Web 端发起打印
 * - 打印前：检查打印余量 → 打开 G-code 预览页
 */
@AndroidEntryPoint
class ModelWebPrintActivity : Hilt_ModelWebPrintActivity() {

    /**
     * REQUEST_CODE_PRINT links the print dialog started with navigateForResult in
     * openPrintDialogOrJs to the check in onActivityResult, so both must use this same value.
     */
    companion object {
        const val TAG = "--ModelWebPrintActivity--"
        const val REQUEST_CODE_PRINT = 0x1000
    }

    /**
     * Filled by Hilt field injection through the generated base class, so it is null until
     * injection has run.
     */
    @Inject
    @JvmField
    var flutterApi: FlutterApi? = null

    /**
     * 页面就绪时等待打印参数的回调，模型详情加载完成后触发
     */
    var pageReadyCallback: ((String) -> Unit)? = null

    /**
     * 记录模型加载是否完成，加载完成后如果有 pageReadyCallback 则立即回调
     */
    var isModelDetailLoaded: Boolean = false

    /**
     * Scoped to this activity; here it is only used for gotoBuy from the quota dialog.
     */
    private val commonVm: CommonVm by viewModels()

    /**
     * Created once and shared, so showDeviceStatusDialog must reset its buttons, title and
     * listener on every call or settings from an earlier call would leak in.
     */
    private val commonDialog: CommonAskDialog by lazy {
        CommonAskDialog().apply {
            setTitle(R.string.dlg_tip_title)
            setNegativeStringId(R.string.base_cancle)
            setPositiveStringId(R.string.base_ok)
        }
    }

    /**
     * The click listener is replaced in each showTaskDialog call so it captures the latest
     * slice-job response.
     */
    private val taskDialog: CommonAskDialog by lazy {
        CommonAskDialog().apply {
            setTitleSpan()
            setNegativeStringId(R.string.base_cancle)
            setPositiveStringId(R.string.bd_common_go_process)
        }
    }

    /** 提示弹窗（如打印次数用完） */
    private val unAuthDialog: CommonAskDialog by lazy {
        // The dismiss-only listener is a default; showUnAuthDialog replaces it before every show.
        CommonAskDialog().apply {
            setShowIcon(true)
            setContentLayout(R.layout.base_dialog_text_tip)
            hideNegative()
            setPositiveBtnWidth(R.dimen.dp_170)
            setOnBottomClickListener { dismiss() }
        }
    }

    /**
     * Because the dialog instance is shared, an empty title or tipContent keeps whatever text an
     * earlier call set instead of clearing it.
     */
    private fun showUnAuthDialog(
        title: String,
        tipContent: String,
        positiveStr: String,
        requireQuit: Boolean = false,
    ) {
        if (title.isNotNullOrEmpty()) {
            unAuthDialog.setTitleStr(title)
        }
        unAuthDialog.showCloseIcon(requireQuit)

        if (tipContent.isNotNullOrEmpty()) {
            // The body text is set from the view listener because the content view comes from
            // base_dialog_text_tip and only exists once the dialog builds it.
            unAuthDialog.setGetViewListener { view ->
                val tips = view.findViewById<TextView>(R.id.base_tipdialog_content)
                tips.text = tipContent
            }
        }

        // With requireQuit false the button only dismisses; with true it also asks gotoBuy for a
        // route string and navigates only when that string is non-empty.
        unAuthDialog.setOnBottomClickListener {
            unAuthDialog.dismiss()
            if (requireQuit)
                commonVm.gotoBuy {
                    hideLoading()
                    if (it.isNotNullOrEmpty()) {
                        RouteParseConfig.navigateToRoute(
                            this, RouteParseConfig.parseRoute(it)
                        )
                    }
                }
        }
        unAuthDialog.setPositiveStr(positiveStr)
        unAuthDialog.show(supportFragmentManager, "unAuthDialog")
    }

    /**
     * 显示设备状态提示对话框
     */
    private fun showDeviceStatusDialog(
        @StringRes tip: Int,
        addDevice: Boolean = false,
        confirmMaterial: Boolean = false
    ) {
        // Three button layouts are possible and confirmMaterial wins over addDevice; for example
        // onWebEvent passes addDevice true, giving a cancel button plus one that opens
        // /device/add_act.
        val dialog = commonDialog
        if (confirmMaterial) {

            dialog.setNegativeStringId(R.string.base3d_unload_material)
            dialog.setPositiveStringId(R.string.base3d_had_load_material)
            dialog.showNegative()
        } else if (addDevice) {
            dialog.setPositiveStringId(R.string.model_goto_add_device)
            dialog.showNegative()
        } else {
            dialog.setPositiveStringId(R.string.dlg_i_know)
            dialog.hideNegative()
        }
        // The listener's boolean is true for the positive button; a negative click in any mode
        // only dismisses.
        dialog
            .setOnBottomClickListener {
                dialog.dismiss()
                if (confirmMaterial) {
                    if (it) {
                        confirmMaterialAndPrint()
                    }
                } else if (it && addDevice) {
                    NavigationRouter.build("/device/add_act").navigate(this@ModelWebPrintActivity)
                }
            }
        commonDialog.setTitle(tip)
        dialog.show(supportFragmentManager, "deviceStatusDialog")
    }

    /**
     * 确认已上料后，打开打印对话框或调用 JS 打印
     */
    private fun confirmMaterialAndPrint() {
        // Loading stays visible until uploadMaterial calls back, and only then does the flow
        // choose between the print dialog and the JS call.
        showLoading()
        mModelDetailsVm.uploadMaterial {
            hideLoading()
            openPrintDialogOrJs()
        }
    }

    /**
     * 根据是否超过7天，决定打开打印对话框还是调用 JS 打印
     */
    fun openPrintDialogOrJs() {
        // In the expired case the JS print is not called here; it runs later from onActivityResult
        // when the dialog returns RESULT_OK.
        if (isPrintTimeExpired()) {
            NavigationRouter.build("/model/model_print_dialog").navigateForResult(this, REQUEST_CODE_PRINT)
        } else {
            callJsPrint()
        }
    }

    /**
     * JS打印批准（触发打印流程）
     * 使用 evaluateJavascript 执行 JS 触发打印流程
     */
    fun callJsPrint() {
        // 触发JS调用，执行打印流程
        webView?.evaluateJavascript(
            "javascript:window.printModelFromAndroid()",
            null
        )
    }

    /**
     * 检查打印余量，如果已耗尽显示对话框，否则打开 G-code 预览页
     */
    fun checkPrintQuota() {
        // If success is false nothing follows except hiding the loading view.
        showLoading()
        mModelDetailsVm.checkPrintCount { success, exhausted ->
            hideLoading()
            if (success) {
                if (exhausted) {
                    // The three literals fill title, body and button text in that order;
                    // requireQuit true adds the close icon and routes the button through gotoBuy.
                    showUnAuthDialog(
                        "\u60a8\u7684\u6253\u5370\u6b21\u6570\u5df2\u6d88\u8017\u5b8c\n\u65e0\u6cd5\u8fdb\u884c\u6253\u5370",
                        "\u8054\u7cfb\u597d\u53cb\u83b7\u5f97\u6253\u5370\u6b21\u6570",
                        "\u8d2d\u4e70\u673a\u5668", true
                    )
                } else {
                    // No slice sn is passed, so openGcodePreview falls back to
                    // mModelDetailsVm.sliceSn.
                    openGcodePreview()
                }
            }
        }
    }

    /**
     * 判断当前打印时间是否超过7天
     */
    private fun isPrintTimeExpired(): Boolean {
        // printLongTime holds epoch milliseconds; zero is treated as never printed and counts as
        // expired.
        val savedTime = UserConfig.printLongTime
        if (savedTime == 0L) {
            return true // 从未打印过，显示对话框
        }
        val currentTime = Calendar.getInstance().timeInMillis
        // Integer division truncates to whole days: 6 days 23 hours gives 6 and is not expired,
        // exactly 7 days gives 7 and is; a saved time in the future gives a negative value and is
        // not expired.
        val diffDays = (currentTime - savedTime) / (1000 * 60 * 60 * 24)
        return diffDays >= 7
    }

    /**
     * 存在进行中的切片任务时提示用户，确认后打开该任务的 G-code 预览页
     */
    fun showTaskDialog(resp: CurrentSliceJobResp?) {
        // A null resp leaves sliceJobSn null, and openGcodePreview then uses
        // mModelDetailsVm.sliceSn instead.
        taskDialog
            .setOnBottomClickListener {
                taskDialog.dismiss()
                if (it) {
                    val sliceJobSn = resp?.sn
                    openGcodePreview(sliceJobSn)
                }
            }
        taskDialog.show(supportFragmentManager, "taskDialog")
    }

    /**
     * 处理上传完成事件
     */
    fun submit3DPrint(data: String?) {
        // Only a parsed bean whose success is exactly true proceeds; a null bean or a false or
        // null flag leaves the view model untouched.
        val resp = JsonUtils.fromJson(data, WebUploadCompleteBean::class.java)
        if (resp?.success == true) {
            // These values must be stored before checkPrintQuota, because openGcodePreview reads
            // fineness and compositeUrl from the view model.
            mModelDetailsVm.compositeUrl = resp.url
            mModelDetailsVm.fineness = resp.fineness
            mModelDetailsVm.supportType = resp.supportType
            mModelDetailsVm.enableSupport = resp.enableSupport
            mModelDetailsVm.adhesionEnable = resp.adhesionEnable
            mModelDetailsVm.modelTransforms = resp.modelTransforms

            mModelDetailsVm.launch {
                checkPrintQuota()
            }
        }
    }

    override fun setLayoutId(): Int = R.layout.model_web_print_activity

    /**
     * 重写系统栏设置 - 设置为深色背景
     */
    override fun setSystemBar() {
        // The base bar setup runs first, then the status bar is forced black with light mode off
        // so its icons stay readable on the dark page.
        super.setSystemBar()
        BarUtils.setStatusBarColor(this, Color.BLACK)
        BarUtils.setStatusBarLightMode(this, false)
    }

    override fun initResource(): Byte = 0

    /**
     * Web 请求打印：先检查设备，再查询当前切片任务
     */
    override fun onWebEvent(func: CallBackFunction) {
        // With no saved device, or a device whose deviceStatus is null, the add-device dialog is
        // shown and func is not answered in that branch.
        val device = UserConfig.printerDevice

        if (device?.deviceStatus == null) {
            showDeviceStatusDialog(
                com.ixrirel.model.libbase3d.R.string.base3d_printer_add_device, true
            )
        } else {
            fetchSliceJob(func)
        }
    }

    /**
     * 查询当前切片任务，并通过回调告知 Web 是否可继续
     */
    fun fetchSliceJob(func: CallBackFunction) {
        // hasJob is nullable with three outcomes: true shows the task dialog and answers "false",
        // false answers "true", and null answers "false", so the web continues only on an explicit
        // false.
        showLoading()
        mModelDetailsVm.queryCurrentSlice { hasJob, resp ->
            hideLoading()
            if (hasJob == true) {
                showTaskDialog(resp)
                func.onResult("false")
            } else if (hasJob == false) {
                func.onResult("true")
            } else {
                func.onResult("false")
            }
        }
    }


    /**
     * 重写 configureWebView 以应用打印页面特定配置
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun configureWebView(webView: WebView?, modelUrl: String?) {
        // Base configuration runs first so the overrides below, including the replaced
        // webViewClient, take effect after it.
        super.configureWebView(webView, modelUrl)
        // 设置打印页面标题
        setTitle(getStringRes(R.string.model_edit_print_setting))

        // 设置 WebView 背景为黑色，避免白色闪烁
        webView?.setBackgroundColor(Color.BLACK)
        webView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // 背景设为透明
        webView?.setBackgroundResource(android.R.color.transparent)

        // The WebView must be a non-null BridgeWebView or this line throws; extending
        // BridgeWebViewClient keeps the bridge handling while adding progress and title updates.
        webView!!.webViewClient = object : BridgeWebViewClient(webView as BridgeWebView) {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                // The page's own title is used only while titleSet is false.
                if (!titleSet) {
                    val title = view.title
                    if (!TextUtils.isEmpty(title)) {
                        titleTv.text = title
                    }
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Progress restarts at 0 on each page start and is hidden again in
                // onReceivedError.
                progressBar.visibility = View.VISIBLE
                progressBar.setProgress(0)
                // 页面开始加载时注入黑色背景样式，避免白色闪烁
                view?.evaluateJavascript(
                    """
                    (function() {
                        document.documentElement.style.backgroundColor = "#000000";
                        document.body.style.backgroundColor = "#000000";
                    })();
                """, null
                )
            }

            override fun onReceivedError(
                view: WebView?, errorCode: Int, description: String?, failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                progressBar.visibility = View.GONE
            }
        }

        // 标记需要向 Web 同步推荐缩放状态
        mModelDetailsVm.modelIsRecommendedScale = true
        Logger.e("$TAG queryDetails:${mModelDetailsVm.queryDetails} downloadFrom:${mModelDetailsVm.downloadFrom} modelFrom:${mModelDetailsVm.modelFrom} modelSn:${mModelDetailsVm.modelSn}")

        // "sm" and "um" choose the loader first; otherwise queryDetails decides, and without it
        // the data counts as loaded at once so onPageReady answers immediately with current
        // values.
        if (mModelDetailsVm.downloadFrom == "sm") {
            loadModelDetail(mModelDetailsVm.modelSn.orEmpty())
        } else if (mModelDetailsVm.downloadFrom == "um") {
            loadUmModelDetails(mModelDetailsVm.modelSn.orEmpty())
        } else if (mModelDetailsVm.queryDetails) {
            loadModelDetail(mModelDetailsVm.modelSn.orEmpty())
        } else {
            isModelDetailLoaded = true
        }
    }

    /**
     * 加载用户模型详情
     */
    private fun loadUmModelDetails(modelSN: String) {
        // A null result still marks loading done and fires triggerPageReady, so the web then gets
        // parameters built from defaults.
        mModelDetailsVm.createModelDetail(modelSN) {
            if (it != null) {
                // A null scaling counts as recommended; only an explicit false sends false.
                sendModelIsRecommendedScale(it.scaling != false)
                mModelDetailsVm.sliceType = it.sliceType
                mModelDetailsVm.source = it.source
                mModelDetailsVm.adhesionFlag = it.adhesionFlag
                mModelDetailsVm.cushionHeight = it.cushionHeight
            }
            hideLoading()
            isModelDetailLoaded = true
            // 触发打印页面就绪回调
            triggerPageReady()

        }
    }

    /**
     * 加载模型详情
     */
    fun loadModelDetail(modelSn: String) {
        showLoading()
        // A component matches when either its sn or its modelSn equals modelOperateSn; if several
        // match, forEach lets the last one's values win.
        mModelDetailsVm.queryModelDetail(modelSn) {
            hideLoading()
            if (it != null) {
                val component = mModelDetailsVm.modelOperateSn
                it.components?.forEach { comp ->
                    if (comp.sn == component || comp.modelSn == component) {
                        mModelDetailsVm.defaultGcode = comp.defaultGcode
                        mModelDetailsVm.sliceType = comp.sliceType
                        mModelDetailsVm.adhesionFlag = comp.adhesionFlag
                        mModelDetailsVm.cushionHeight = comp.cushionHeight
                    }
                }
                sendModelIsRecommendedScale(it.scaling != false)
            }
            // Marked loaded even when the detail is null, so a waiting page callback is never left
            // pending.
            isModelDetailLoaded = true
            // 触发打印页面就绪回调
            triggerPageReady()
        }
    }

    /**
     * 打印页面就绪回调
     */
    fun onPageReady(callback: (String) -> Unit) {
        // Only one callback can wait: a second call before loading finishes replaces the first.
        Logger.e("$TAG onPageReady: isModelDetailLoaded=$isModelDetailLoaded")
        mModelDetailsVm.launch {
            // 告诉 Web 当前 model 是否适配软件
            if (mModelDetailsVm.modelIsRecommendedScale) {
                // The flag set in configureWebView causes the scale state to be re-sent here from
                // the cached detail bean, null scaling counting as recommended.
                sendModelIsRecommendedScale(mModelDetailsVm.mModelDetailBean?.scaling != false)
            }
        }
        if (isModelDetailLoaded) {
            // 数据已就绪，立即回调
            Logger.e("$TAG onPageReady: data ready, callback immediately")
            val data = getPrintParamsJson()
            Logger.e("$TAG onPageReady: data isModelDetailLoaded：$data")

            callback(data)
        } else {
            // 数据还在加载中，存储回调，等加载完成后触发
            Logger.e("$TAG onPageReady: waiting for data loading")
            pageReadyCallback = callback
        }
    }

    /**
     * 触发打印就绪回调（加载完成后调用）
     */
    fun triggerPageReady() {
        // A pending callback is consumed once and cleared; with none pending this does nothing.
        pageReadyCallback?.let { callback ->
            val data = getPrintParamsJson()
            Logger.e("$TAG triggerPageReadyCallback: $data")

            callback(data)
            pageReadyCallback = null
        }
    }

    /**
     * 获取打印参数 JSON
     */
    fun getPrintParamsJson(): String {
        // Missing device data falls back to 100 for cubeSize and cubeHeight and origin (0,0);
        // isSystem is true for "sm", or for "um" unless source is "import", e.g. "um" with
        // "import" gives false.
        val params = mapOf(
            "modelUrl" to (mModelDetailsVm.stlUrl ?: ""),
            "isParamModel" to mModelDetailsVm.isEditPage,
            // 上传打印机实际打印尺寸参数
            "cubeSize" to (UserConfig.printerDevice?.printSize?.x ?: 100),
            "cubeHeight" to (UserConfig.printerDevice?.printSize?.z ?: 100),
            "origin" to (UserConfig.printerDevice?.origin
                ?: PrintOriginData(0.0f, 0.0f)),
            "isSystem" to (mModelDetailsVm.downloadFrom == "sm" || (mModelDetailsVm.downloadFrom == "um" && mModelDetailsVm.source != "import")),
            "sliceType" to (mModelDetailsVm.sliceType ?: "orca"),
            "adhesionFlag" to (mModelDetailsVm.adhesionFlag == true),
            "cushionHeight" to mModelDetailsVm.cushionHeight,
        )
        return GsonUtils.toJson(params)
    }

    /**
     * 存在默认 G-code 且未拆分对象时，打开打印弹窗
     */
    override fun getGcode(): Boolean {
        // Returns true only when a default G-code URL exists and objSplit is not true, after
        // opening the common print dialog; every other case returns false without navigating.
        val gcodeUrl = mModelDetailsVm.defaultGcode
        val args = mModelDetailsVm.argsBean
        val objSplit = args?.objSplit
        if (gcodeUrl.isNotNullOrEmpty()) {
            if (objSplit == true) {
                return false
            }
            // 显示对话框
            TheRouter.build("/model/model_common_dialog_print")
                .withParcelable("key_args_bean", mModelDetailsVm.argsBean)
                .navigation()

            return true
        }
        return false
    }

    override fun getEditUrlPair(): kotlin.Pair<String, Boolean> {
        return WebLinkConfig.modelEditUrl to true
    }

    private fun openGcodePreview(sliceJobSn: String? = null) {
        // An explicit sliceJobSn overrides the view model's sliceSn; the other extras come
        // straight from the view model.
        TheRouter.build("/model/model_print_gcode_preview_act")
            .withParcelable("key_args_bean", mModelDetailsVm.argsBean)
            .withString("key_args_gcode_slice_sn", sliceJobSn ?: mModelDetailsVm.sliceSn)
            .withString("key_args_fineness", mModelDetailsVm.fineness)
            .withString("key_args_composite_url", mModelDetailsVm.compositeUrl)
            .navigation()
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int, intent: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only RESULT_OK from the print dialog triggers the web print; a cancel or other request
        // code does nothing.
        if (requestCode == REQUEST_CODE_PRINT && resultCode == Activity.RESULT_OK) {

            // 打印弹窗确认后，触发 Web 发起打印请求
            callJsPrint()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 移除打印预览弹窗
        supportFragmentManager.findFragmentByTag("ModelPrintPreviewDialog")?.let {
            // commitAllowingStateLoss is used because state may already be saved by the time the
            // activity is destroyed.
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }

    override fun onResumeHook() {
        // The tag check keeps repeated resumes from adding a second preview fragment.
        if (supportFragmentManager.findFragmentByTag("ModelPrintPreviewDialog") == null) {
            showPrintPreviewDialog()
        }
    }

    /**
     * 显示打印预览对话框
     */
    private fun showPrintPreviewDialog() {
        val fragment = ModelPrintPreviewDialog.newInstance(0f, 0f).apply {
            onDismissListener = {}
        }
        // The fragment is placed over android.R.id.content and put on the back stack, so a back
        // press removes it before leaving the activity.
        supportFragmentManager.beginTransaction().add(
            android.R.id.content, fragment, "ModelPrintPreviewDialog"
        ).addToBackStack("ModelPrintPreviewDialog").commit()
    }
}
