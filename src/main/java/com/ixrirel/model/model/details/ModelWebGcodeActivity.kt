/*
 * Runs the slice-and-print screen: it polls the model's slice result, animates a five-step
 * progress list while it waits, and then shows one of four layouts: the G-code preview web page,
 * an error, a cancelled-model view or the progress view. A print request passes through
 * checkCurrentSliceJob, queryPrintDeviceStatus, checkMaterialStatus and startPrintFlow before
 * submit3DPrint, and at each stage a dialog can stop the flow or send the user elsewhere. Shared
 * state lives in mModelDetailsVm (slice result, sliceSn, args bean, fineness) plus local polling
 * counters. pollGeneration makes delayed polls from an earlier run stop when startSliceProcess
 * runs again. configureWebView binds every view before it starts the first poll, because poll
 * callbacks write into those views.
 */
package com.ixrirel.model.model.details

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import coil.load
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.ixrirel.model.libbase3d.common.CommonVm
import com.ixrirel.model.model.R
import com.pelmebex.base.bean.BtnConfigBean
import com.pelmebex.base.bean.CurrentSliceJobResp
import com.pelmebex.base.bean.ModelSliceResultResp
import com.pelmebex.base.bean.PrinterDeviceResp
import com.pelmebex.base.config.UserConfig
import com.pelmebex.base.dialog.CommonAskDialog
import com.pelmebex.base.glide.GlideImageLoader
import com.pelmebex.beauty.Toast.ToastHelper as Toaster
import com.pelmebex.bridge.bridge.FlutterApi
import com.pelmebex.bridge.config.AppData2Set
import com.pelmebex.bridge.config.RouteParseConfig
import com.pelmebex.bridge.config.WebLinkConfig
import com.pelmebex.bridge.config.WebLinkConfig as WebUrlConfig
import com.pelmebex.bridge.extension.setGone
import com.pelmebex.bridge.extension.setVisible
import com.pelmebex.bridge.platform.FlutterRoute
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import json.JsonUtils as JsonHelper
import kotlinx.coroutines.launch
import router.NavigationRouter
import stack.ActivityStack
import app.util.AppResource
import app.util.isNotNullOrEmpty as hasText
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class ModelWebGcodeActivity : Hilt_ModelWebGcodeActivity() {

    /**
     * Hilt fills this by field injection. It is read with safe calls, so while it is null the
     * Flutter page is simply not opened.
     */
    @Inject
    @JvmField
    var flutterApi: FlutterApi? = null

    var progressSlicer: ProgressBar? = null
    var layoutProgressSlicer: TextView? = null
    var llCancel: LinearLayout? = null
    var llModel: LinearLayout? = null
    var ivModel: ImageView? = null
    var tvModel: TextView? = null

    var tvErrorHint: TextView? = null
    var tvPrintRefuse: TextView? = null
    var tvPrintCancel: TextView? = null
    var tvDirectPrint: TextView? = null

    /**
     * Both this image and ivCancelModelImg are reloaded from the response's modelImg after every
     * poll response.
     */
    var ivModelImg: ImageView? = null
    var ivCancelModelImg: ImageView? = null
    var llOperate: LinearLayout? = null

    /**
     * Holds 0 to 4. Values 0 to 3 mark which of the first four steps is in progress, and 4 means
     * those four are done and step 5 is spinning.
     */
    private var stepIndex = 0
    private var ivStep1Status: ImageView? = null
    private var ivStep2Status: ImageView? = null
    private var ivStep3Status: ImageView? = null
    private var ivStep4Status: ImageView? = null
    private var ivStep5Status: ImageView? = null
    private var tvStep1Text: TextView? = null
    private var tvStep2Text: TextView? = null
    private var tvStep3Text: TextView? = null
    private var tvStep4Text: TextView? = null
    private var tvStep5Text: TextView? = null

    private var countDownTimer: CountDownTimer? = null
    /**
     * The CountDownTimer finishes once per interval, so the list moves from step 0 to step 4 in
     * about four seconds unless cancelStepTimer stops it first.
     */
    private val stepIntervalMs: Long = 1000L
    private var sliceStartTime = 0L
    /**
     * Counts requests in the current run. It is reset by startSliceProcess and checked against
     * MAX_POLL_COUNT before each request.
     */
    private var pollCount = 0
    /**
     * Once this is false, the next pollModelSliceResult call returns without querying, which ends
     * the loop.
     */
    private var polling = false
    /**
     * Each delayed poll captures this value and continues only if it is unchanged, so restarting
     * with startSliceProcess abandons any loop already queued.
     */
    private var pollGeneration = 0

    private val commonVm: CommonVm by viewModels()

    var llWeb: LinearLayout? = null
    var llExcept: LinearLayout? = null
    var llProcess: LinearLayout? = null


    override fun setLayoutId(): Int {
        return R.layout.model_web_gcode_preview_activity
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun configureWebView(webView: WebView?, url: String?) {
        super.configureWebView(webView, url)
        setTitle(AppResource.getStringRes(R.string.model_edit_preview_setting))

        // Views are looked up here, not in onCreate, so everything the poll callbacks touch is
        // bound before startSliceProcess runs below.
        llWeb = findViewById(R.id.ll_web)
        llExcept = findViewById(R.id.ll_except)
        tvErrorHint = findViewById(R.id.tv_error_hint)
        llProcess = findViewById(R.id.ll_process)
        progressSlicer = findViewById(R.id.progress_slicer)
        layoutProgressSlicer = findViewById(R.id.layout_progress_slicer)
        llCancel = findViewById(R.id.ll_cancel)
        llModel = findViewById(R.id.llModel)
        tvModel = findViewById(R.id.tvModel)
        ivModel = findViewById(R.id.ivModel)
        tvPrintRefuse = findViewById(R.id.tv_print_refuse)
        tvPrintCancel = findViewById(R.id.tv_print_cancel)
        tvDirectPrint = findViewById(R.id.tv_direct_print)
        ivModelImg = findViewById(R.id.ivModelImg)
        ivCancelModelImg = findViewById(R.id.ivCancelModelImg)
        llOperate = findViewById(R.id.llOperate)
        bindStepViews()
        findViewById<TextView>(R.id.tv_print_confirm)
            .setOnClickListener { onPrintClick(it) }
        tvPrintCancel?.setOnClickListener { onCancelPrintClick(it) }
        findViewById<TextView>(R.id.tv_back_home)
            .setOnClickListener { onBackHomeClick(it) }
        findViewById<TextView>(R.id.tv_reedit)
            .setOnClickListener { onReeditClick(it) }
        findViewById<TextView>(R.id.tv_reedit_cancel)
            .setOnClickListener { onReeditCancelClick(it) }
        findViewById<TextView>(R.id.tv_back).setOnClickListener { onBackClick(it) }
        findViewById<TextView>(R.id.tv_cancel_model_process).setOnClickListener { onCancelModelProcessClick(it) }
        // Builds the processing hint with a clickable print-history span. highlightColor is made
        // transparent so a tap does not paint a selection background over the link.
        findViewById<TextView>(R.id.tv_model_process_hint).apply {
            highlightColor = Color.TRANSPARENT
            SpanUtils.with(this)
                .append("模型处理需要一定时间，可在")
                .append("「我的-打印记录」")
                .setClickSpan(PrintHistoryLinkSpan())
                .append("查看")
                .create()
        }

        // All four state layouts start hidden, and the first poll response decides which one
        // becomes visible.
        llWeb?.setGone()
        llExcept?.setGone()
        llCancel?.setGone()
        llProcess?.setGone()


        // Both branches start slicing. The only difference is whether the cancel-print button is
        // shown, which depends on a slice serial being known either in the view model or in the
        // args bean.
        if (mModelDetailsVm.sliceSn.hasText() || mModelDetailsVm.argsBean?.sliceSn.hasText()) {
            startSliceProcess()
            tvPrintCancel?.setVisible()
        } else {
            startSliceProcess()
            tvPrintCancel?.setGone()
        }

        findViewById<View>(R.id.web_title_ll_left).setOnClickListener { onBackArrowClick(webView!!, it) }
        tvDirectPrint?.setOnClickListener { onDirectPrintClick(it) }
    }

    override fun onResumeHook() {
        // onResume can run many times. Checking for the tag keeps a second preview dialog from
        // being added on top of the first.
        if (supportFragmentManager.findFragmentByTag("ModelPrintPreviewDialog") == null) {
            showPrintPreviewDialog()
        }
    }

    override fun getEditUrlPair(): Pair<String, Boolean> {
        return Pair(WebUrlConfig.modelGCodeUrl, false)
    }

    override fun getGcode(): Boolean {
        // When a default G-code is present, this opens the common print dialog route with the args
        // bean and reports true. An empty or null value returns false and opens nothing.
        mModelDetailsVm.defaultGcode?.takeIf { it.hasText() }?.let {
            TheRouter.build("/model/model_common_dialog_print")
                .withParcelable("key_args_bean", mModelDetailsVm.argsBean)
                .navigation()
            return true
        }
        return false
    }

    override fun getGcodePreviewParams(): String? {
        // Flattens the last slice result into JSON for the preview page. Missing text fields
        // become "", fineness falls back to "standard", the warning flag falls back to false, and
        // ms, sn and userSn are passed as-is, possibly null.
        val response = mModelDetailsVm.modelSliceResultResp
        val map = mapOf(
            "gcodeUrl" to (response?.gcodeUrl ?: ""),
            "gcodeGzUrl" to (response?.gcodeGzUrl ?: ""),
            "printingTime" to (response?.printingTime ?: ""),
            "expectedTime" to (response?.expectedTime ?: ""),
            "filamentUsed" to (response?.filamentUsed ?: ""),
            "modelFilamentUsed" to (response?.modelFilamentUsed ?: ""),
            "supportFilamentUsed" to (response?.supportFilamentUsed ?: ""),
            "printingTimeFormat" to (response?.printingTimeFormat ?: ""),
            "expectedTimeFormat" to (response?.expectedTimeFormat ?: ""),
            "filamentUsedFormat" to (response?.filamentUsedFormat ?: ""),
            "modelFilamentUsedFormat" to (response?.modelFilamentUsedFormat ?: ""),
            "supportFilamentUsedFormat" to (response?.supportFilamentUsedFormat ?: ""),
            "modelSize" to (response?.modelSize ?: ""),
            "fineness" to (response?.fineness ?: "standard"),
            "status" to (response?.status ?: ""),
            "ms" to response?.ms,
            "sn" to response?.sn,
            "userSn" to response?.userSn,
            "filamentTooMuchWaring" to (response?.filamentTooMuchWaring ?: false)
        )
        return JsonHelper.mapToJson(map)
    }



    fun getPrintDeviceInfo(): PrinterDeviceResp? {
        // The device held by the view model takes priority, and the one saved in UserConfig is
        // only the fallback.
        return mModelDetailsVm.printerDevice ?: UserConfig.getPrinterDevice()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This is reached after startPrintFlow opened the print dialog for result. Only an OK from
        // that dialog continues to submission.
        if (requestCode == REQUEST_PRINT_DIALOG && resultCode == RESULT_OK) {
            submitPrint()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelStepTimer()
        // The preview dialog was added to android.R.id.content, so it is removed explicitly.
        // commitAllowingStateLoss is used because state may already be saved during destroy, where
        // a plain commit would throw.
        val fragment = supportFragmentManager.findFragmentByTag("ModelPrintPreviewDialog")
        if (fragment != null) {
            supportFragmentManager.beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // handleBackPress runs as a side action, and super is still called, so the default back
        // handling happens as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress()
        }
        return super.onKeyDown(keyCode, event)
    }


    private fun handleBackPress() {
        // Only while the progress layout is showing does back also close the ModelWebPrintActivity
        // beneath, so the user does not return to the editor mid-slice.
        if (llProcess?.visibility == View.VISIBLE) {
            ActivityUtils.finishActivity(ModelWebPrintActivity::class.java)
        }
    }

    // ========== 步骤视图 ==========
    private fun bindStepViews() {
        ivStep1Status = findViewById(R.id.iv_step_1_status)
        ivStep2Status = findViewById(R.id.iv_step_2_status)
        ivStep3Status = findViewById(R.id.iv_step_3_status)
        ivStep4Status = findViewById(R.id.iv_step_4_status)
        ivStep5Status = findViewById(R.id.iv_step_5_status)
        tvStep1Text = findViewById(R.id.tv_step_1_text)
        tvStep2Text = findViewById(R.id.tv_step_2_text)
        tvStep3Text = findViewById(R.id.tv_step_3_text)
        tvStep4Text = findViewById(R.id.tv_step_4_text)
        tvStep5Text = findViewById(R.id.tv_step_5_text)
        // Resets to step 0 and draws the idle/in-progress state at once, before any timer runs.
        stepIndex = 0
        updateStepViews(0)
    }

    /**
     * Opens the standalone G-code preview. An explicit serial, such as another pending job's from
     * showTaskDialog, wins over the view model's sliceSn.
     */
    private fun openGcodePreview(sliceSn: String? = null) {
        TheRouter.build("/model/model_print_gcode_preview_act")
            .withParcelable("key_args_bean", mModelDetailsVm.argsBean)
            .withString("key_args_gcode_slice_sn", sliceSn ?: mModelDetailsVm.sliceSn)
            .withString("key_args_fineness", mModelDetailsVm.fineness)
            .withString("key_args_composite_url", mModelDetailsVm.compositeUrl)
            .navigation()
    }

    private fun updateStepViews(index: Int) {
        stepIndex = index
        // Every spinner is stopped first, so after applyStep restarts one, only the current step's
        // icon rotates.
        resetStepIcons()
        applyStep(
            ivStep1Status, tvStep1Text, index, 0,
            R.mipmap.model_ic_status_complete, "待打印任务已生成",
            R.mipmap.model_ic_status_process, "正在生成待打印任务",
            R.mipmap.model_ic_status_no, "正在生成待打印任务"
        )
        applyStep(
            ivStep2Status, tvStep2Text, index, 1,
            R.mipmap.model_ic_status_complete, "打印时间已分析完成",
            R.mipmap.model_ic_status_process, "正在分析打印时间",
            R.mipmap.model_ic_status_no, "正在分析打印时间"
        )
        applyStep(
            ivStep3Status, tvStep3Text, index, 2,
            R.mipmap.model_ic_status_complete, "模型消耗克数已分析完成",
            R.mipmap.model_ic_status_process, "正在分析模型消耗克数",
            R.mipmap.model_ic_status_no, "正在分析模型消耗克数"
        )
        applyStep(
            ivStep4Status, tvStep4Text, index, 3,
            R.mipmap.model_ic_status_complete, "模型尺寸已分析完成",
            R.mipmap.model_ic_status_process, "正在分析模型尺寸",
            R.mipmap.model_ic_status_no, "正在分析模型尺寸"
        )
        // Step 5 has no done state. It only switches between idle and in progress, and it becomes
        // in progress once index reaches 4.
        if (index >= 4) {
            ivStep5Status?.setImageResource(R.mipmap.model_ic_status_process)
            tvStep5Text?.text = "分析完成，请等待模型处理"
            tvStep5Text?.setTextColor(resources.getColor(R.color.bd_dark_2d))
            tvStep5Text?.textSize = 17f
            tvStep5Text?.paint?.isFakeBoldText = true
            startRotateAnimation(ivStep5Status)
        } else {
            ivStep5Status?.setImageResource(R.mipmap.model_ic_status_no)
            tvStep5Text?.text = "分析完成，请等待模型处理"
            tvStep5Text?.setTextColor(resources.getColor(R.color.base_gray_99))
            tvStep5Text?.textSize = 13f
            tvStep5Text?.paint?.isFakeBoldText = false
        }
    }

    private fun applyStep(
        icon: ImageView?, text: TextView?, index: Int, step: Int,
        doneIcon: Int, doneText: String, processIcon: Int, processText: String,
        idleIcon: Int, idleText: String
    ) {
        // Compares the current index with this row's step. For index 2, rows 0 and 1 show the done
        // icon and grey 13sp text, row 2 spins with bold 17sp text, and row 3 stays idle.
        when {
            index > step -> {
                icon?.setImageResource(doneIcon)
                text?.text = doneText
                text?.setTextColor(resources.getColor(R.color.base_gray_99))
                text?.textSize = 13f
                text?.paint?.isFakeBoldText = false
            }
            index == step -> {
                icon?.setImageResource(processIcon)
                text?.text = processText
                text?.setTextColor(resources.getColor(R.color.bd_dark_2d))
                text?.textSize = 17f
                text?.paint?.isFakeBoldText = true
                startRotateAnimation(icon)
            }
            else -> {
                icon?.setImageResource(idleIcon)
                text?.text = idleText
                text?.setTextColor(resources.getColor(R.color.base_gray_99))
                text?.textSize = 13f
                text?.paint?.isFakeBoldText = false
            }
        }
    }

    // ========== 轮询 ==========
    private fun startSliceProcess() {
        pollCount = 0
        polling = true
        // Bumping the generation invalidates any delayed poll from an earlier run before the new
        // loop starts.
        pollGeneration++
        sliceStartTime = System.currentTimeMillis()
        stepIndex = 0
        startStepTimer()
        pollModelSliceResult()
    }

    private fun pollModelSliceResult() {
        // Stops when polling was turned off or when the limit is reached. The timeout toast is
        // shown only in the second case. With a 2000 ms interval, 150,000 polls span about 300,000
        // seconds.
        if (!polling || pollCount >= MAX_POLL_COUNT) {
            if (pollCount >= MAX_POLL_COUNT) showToast("生成超时，请重试")
            hideLoading(); return
        }
        pollCount++
        val gen = pollGeneration
        mModelDetailsVm.queryModelSliceResult { resp ->
            hideLoading()
            val autoType = resp?.autoType
            // A print-stage response means printing already began elsewhere. It opens the Flutter
            // device-work page with the response's device serial, or the saved printer's serial,
            // or "".
            if (resp != null && resp.stepType == "print") {
                val params = mapOf(
                    "deviceSn" to (resp.deviceSn ?: UserConfig.getPrinterDevice()?.sn ?: ""),
                    "printSn" to (resp.sn ?: "")
                )
                flutterApi?.goFlutterMain(
                    this,
                    FlutterRoute.deviceWorkInfo.path,
                    GsonUtils.toJson(params)
                )
                // When the activity directly below is the print editor, it is closed too, so back
                // does not return into it.
                val activity = ActivityStack.realPreActivity
                if (activity?.javaClass?.simpleName == "ModelWebPrintActivity") {
                    ActivityUtils.finishActivity(ModelWebPrintActivity::class.java)
                }
                finish()
            } else if (resp != null) {
                // completed, rejected and applying fall through to the autoType handling below.
                // Every other status returns from the callback after its own handling.
                when (resp.status) {
                    "completed", "rejected", "applying" ->  {}
                    "slicing" -> {
                        // The next poll is scheduled before the UI is updated, and it runs only if
                        // no newer generation has started in the meantime.
                        mModelDetailsVm.processDelay(POLL_INTERVAL_MS) {
                            if (gen == pollGeneration) pollModelSliceResult()
                        }
                        updateSliceProgress(resp)
                        GlideImageLoader.get().loadImage(this, resp.modelImg, ivModelImg)
                        GlideImageLoader.get().loadImage(this, resp.modelImg, ivCancelModelImg)
                        return@queryModelSliceResult
                    }
                     "printFail" -> {
                        // A failed print stops polling and the step animation and shows the server
                        // message in the error layout.
                        polling = false
                        cancelStepTimer()
                        showErrorState(resp.resultMsg)
                        GlideImageLoader.get().loadImage(this, resp.modelImg, ivModelImg)
                        GlideImageLoader.get().loadImage(this, resp.modelImg, ivCancelModelImg)
                        return@queryModelSliceResult
                    }
                    "aborting" -> {
                        // Aborting stops polling and switches to the cancelled layout, which can
                        // show the model card.
                        polling = false
                        cancelStepTimer()
                        showModelInfo(resp)
                        GlideImageLoader.get().loadImage(this, resp.modelImg, ivModelImg)
                        GlideImageLoader.get().loadImage(this, resp.modelImg, ivCancelModelImg)
                        return@queryModelSliceResult
                    }
                    else -> {
                        // Unknown statuses load the images and return, and no further poll is
                        // scheduled.
                        GlideImageLoader.get().loadImage(this, resp.modelImg, ivModelImg)
                        GlideImageLoader.get().loadImage(this, resp.modelImg, ivCancelModelImg)
                        return@queryModelSliceResult
                    }
                }

                // In auto mode polling continues every 2000 ms even after a result, so later
                // status changes still reach the screen.
                if (autoType == "auto") {
                    mModelDetailsVm.processDelay(POLL_INTERVAL_MS) {
                        if (gen == pollGeneration) pollModelSliceResult()
                    }
                    cancelStepTimer()
                    resp.fineness = mModelDetailsVm.fineness
                    // The web page is reloaded only when it is not yet visible or when the status
                    // differs from the stored result, which avoids reloading it every 2 seconds
                    // for the same state.
                    if (llWeb?.visibility != View.VISIBLE || mModelDetailsVm.modelSliceResultResp?.status != resp.status) showSliceResult(resp)
                } else {
                    // In manual mode one settled result ends polling for good.
                    polling = false
                    cancelStepTimer()
                    resp.fineness = mModelDetailsVm.fineness
                    showSliceResult(resp)
                }
            }
            // This is reached for the fall-through statuses and for a null response. With a null
            // response, loading is hidden, these loads run with a null URL, and nothing further is
            // polled.
            GlideImageLoader.get().loadImage(
                this,
                resp?.modelImg,
                ivModelImg
            )
            GlideImageLoader.get().loadImage(
                this,
                resp?.modelImg,
                ivCancelModelImg
            )
        }
    }

    private fun checkCurrentSliceJob() {
        showLoading()
        // A job with the same serial as this screen, or no job at all, continues to the device
        // check. A different job opens the task dialog instead, and a null answer just hides
        // loading.
        mModelDetailsVm.queryCurrentSlice { hasJob, info ->
            if (hasJob == true) {
                if (info?.sn == mModelDetailsVm.sliceSn) queryPrintDeviceStatus()
                else {
                    hideLoading()
                    showTaskDialog(info)
                }
            } else if (hasJob == false) queryPrintDeviceStatus()
            else hideLoading()
        }
    }

    private fun queryPrintDeviceStatus() {
        lifecycleScope.launch {
            // The device serial comes from the args bean first and from the saved printer second,
            // and it may end up null.
            val deviceSn = mModelDetailsVm.argsBean?.deviceSn ?: UserConfig.getPrinterDevice()?.sn
            commonVm.queryPrintDevice(deviceSn, true, { hideLoading() }) { resp ->
                val deviceStatus = resp?.devicePrintInfo?.deviceStatus
                // A missing response or a missing device status is treated as no device, so the
                // dialog offers to add one (needPrint = true).
                if (resp == null || deviceStatus == null) {
                    hideLoading()
                    showDeviceStatusDialog(com.ixrirel.model.libbase3d.R.string.base3d_printer_add_device, true, false)
                    return@queryPrintDevice
                }
                // statuses are compared case-insensitively
                when (deviceStatus.toString().uppercase(Locale.ROOT)) {
                    "OFFLINE".uppercase(Locale.ROOT) -> {
                        hideLoading()
                        showDeviceStatusDialog(com.ixrirel.model.libbase3d.R.string.base3d_status_offline_device)
                    }
                    "PRINTING".uppercase(Locale.ROOT) -> {
                        hideLoading()
                        showDeviceStatusDialog(com.ixrirel.model.libbase3d.R.string.base3d_status_printing_device)
                    }
                    "UPGRADING".uppercase(Locale.ROOT) -> {
                        hideLoading()
                        showDeviceStatusDialog(com.ixrirel.model.libbase3d.R.string.base3d_status_update_device)
                    }
                    "ERROR".uppercase(Locale.ROOT) -> {
                        hideLoading()
                        showDeviceStatusDialog(com.ixrirel.model.libbase3d.R.string.base3d_status_error_device_hint)
                    }
                    "INITIALIZING".uppercase(Locale.ROOT) -> {
                        hideLoading()
                        showDeviceStatusDialog(com.ixrirel.model.libbase3d.R.string.base3d_status_init_device_hint)
                    }
                    "READY".uppercase(Locale.ROOT) -> checkMaterialStatus(resp)
                    else -> checkMaterialStatus(resp)
                }
            }
        }
    }

    private fun isPrintTimeExpired(): Boolean {
        val saved = UserConfig.getPrintLongTime()
        // 0 means no time was ever saved, so the print dialog is always shown in that case.
        if (saved == 0L) return true
        // Whole days elapsed, truncated. Saved 8 days and 3 hours ago gives 8, which is expired,
        // while 6 days and 23 hours gives 6, which is not.
        val days = (Calendar.getInstance().timeInMillis - saved) / (1000 * 60 * 60 * 24)
        return days >= 7
    }

    private fun showModelInfo(resp: ModelSliceResultResp) {
        llWeb?.setGone()
        llExcept?.setGone()
        llProcess?.setGone()
        llCancel?.setVisible()
        // The model card is shown only for models whose downloadFrom is "sm" and whose modelFrom
        // is "official". For all others it is hidden.
        if (resp.downloadFrom == "sm" && resp.modelFrom == "official") {
            llModel?.setVisible()
            ivModel?.let { v ->
                val url = resp.modelImg
                v.load(url)
            }
            tvModel?.text = resp.modelName
        } else {
            llModel?.setGone()
        }

        // The click listener is attached either way, but a gone llModel cannot receive taps.
        llModel?.setOnClickListener { onModelDetailClick(resp, it) }
    }

    private fun showCancelDialog() {
        // The listener is replaced on every show, so it always sees the current cancelEnabled.
        // Cancelling restarts the slice process on success, while rejecting finishes the screen.
        cancelDialog.setOnBottomClickListener { ok ->
            if (ok) {
                showLoading()
                if (cancelEnabled) mModelDetailsVm.cancelPrintJob { hideLoading(); if (it) { cancelDialog.dismiss(); startSliceProcess() } }
                else mModelDetailsVm.rejectPrintJob { hideLoading(); if (it) { cancelDialog.dismiss(); finish() } }
            } else cancelDialog.dismiss()
        }
        cancelDialog.show(
            supportFragmentManager,
            "cancelDialog"
        )
    }

    /**
     * Set by showSliceResult. It is false only for an admin looking at an applying job, which
     * turns the cancel action into a reject.
     */
    private var cancelEnabled = true

    private fun showUnAuthDialog(
        title: String?,
        content: String?,
        btnText: String?,
        needGoBuy: Boolean = false
    ) {
        // Dialog instances are reused, so a title or content passed as null or empty leaves
        // whatever the previous show set.
        if (title.hasText()) unAuthDialog.setTitleStr(title)
        unAuthDialog.showCloseIcon(needGoBuy)
        if (content.hasText()) unAuthDialog.setGetViewListener { v ->
            (v.findViewById<TextView>(R.id.base_tipdialog_content)).text = content
        }
        // This replaces the dismiss-only listener from createUnAuthDialog. With needGoBuy, it also
        // fetches a purchase link and routes to it when one is returned.
        unAuthDialog.setOnBottomClickListener { positive ->
            unAuthDialog.dismiss()
            if (needGoBuy) {
                showLoading()
                commonVm.gotoBuy { url ->
                    hideLoading()
                    if (url.hasText()) {
                        RouteParseConfig.navigateToRoute(this, RouteParseConfig.parseRoute(url))
                    }
                }
            }
        }
        unAuthDialog.setPositiveStr(btnText)
        unAuthDialog.show(
            supportFragmentManager,
            "unAuthDialog"
        )
    }

    /**
     * needAdd takes precedence over needPrint. With neither flag set, the dialog has a single
     * acknowledge button and its positive press does nothing further.
     */
    private fun showDeviceStatusDialog(resId: Int, needPrint: Boolean = false, needAdd: Boolean = false) {
        val dlg = commonDialog
        when {
            needAdd -> {
                dlg.setNegativeStringId(R.string.base3d_unload_material)
                dlg.setPositiveStringId(R.string.base3d_had_load_material)
                dlg.showNegative()
            }

            needPrint -> {
                dlg.setPositiveStringId(R.string.model_goto_add_device)
                dlg.showNegative()
            }

            else -> {
                dlg.setPositiveStringId(R.string.dlg_i_know)
                dlg.hideNegative()
            }
        }
        dlg.setOnBottomClickListener { ok ->
            dlg.dismiss()
            when {
                needAdd -> if (ok) markMaterialLoaded()
                needPrint -> { if (ok) NavigationRouter.build("/device/add_act").navigate(this) }
                else -> {}
            }
        }
        // The title is set last, after the buttons, and every caller passes a string resource for
        // it.
        commonDialog.setTitle(resId)
        dlg.show(
            supportFragmentManager,
            "deviceStatusDialog"
        )
    }

    private fun showMaterialDialog(
        title: String?, content: String?, btnText: String?,
        negative: String? = null, needAuth: Boolean = false, showClose: Boolean = false
    ) {
        // As with the other reused dialogs, the close icon is only ever turned on here and never
        // reset, so it stays from an earlier show.
        if (title.hasText()) materialDialog.setTitleStr(title)
        if (showClose) materialDialog.showCloseIcon(true)
        // With needAuth, checkPrintAuth runs as soon as the dialog is shown, not when a button is
        // pressed.
        if (needAuth) checkPrintAuth()
        if (content.hasText()) materialDialog.setGetViewListener { v ->
            val tv = v.findViewById<TextView>(R.id.base_tipdialog_content)
            tv.setTextColor(Color.parseColor("#F0412E"))
            tv.text = content
        }
        // When the close icon is shown, both buttons only dismiss. With needAuth, positive opens
        // the saved printer's store link and negative continues printing. Otherwise positive
        // records the material as loaded and continues.
        materialDialog.setOnBottomClickListener { ok ->
            materialDialog.dismiss()
            if (!showClose) {
                if (ok) {
                    if (needAuth) RouteParseConfig.navigateToRoute(this, RouteParseConfig.parseRoute(UserConfig.getPrinterDevice()?.youzanStoreUrl))
                    else markMaterialLoaded()
                } else if (needAuth) startPrintFlow()
            }
        }
        materialDialog.setPositiveStr(btnText)
        // An empty negative label, as submit3DPrint passes, hides the negative button.
        if (negative.hasText()) materialDialog.setNegativeStr(negative) else materialDialog.hideNegative()
        materialDialog.show(
            supportFragmentManager,
            "materialDialog"
        )
    }

    private fun checkMaterialStatus(resp: PrinterDeviceResp) {
        // Limited mode skips the material check completely.
        if (UserConfig.isLimitedMode()) { startPrintFlow(); return }
        // Loaded but depleted asks the user to buy more or continue. Not loaded asks for
        // confirmation that material was loaded.
        if (resp.loadMaterialFlag == true) {
            if (resp.materialDepleteFlag == true) {
                hideLoading()
                showMaterialDialog(
                    AppResource.getStringRes(R.string.base_warm_tip),
                    AppResource.getStringRes(R.string.model_print_material_use_up),
                    AppResource.getStringRes(R.string.base_go_to_buy),
                    AppResource.getStringRes(R.string.base_continue_print),
                    true
                )
            } else startPrintFlow()
        } else {
            hideLoading()
            showMaterialDialog(
                AppResource.getStringRes(R.string.base3d_status_load_material_device),
                AppResource.getStringRes(R.string.model_print_material_confirm),
                AppResource.getStringRes(R.string.base3d_had_load_material),
                AppResource.getStringRes(R.string.base3d_unload_material)
            )
        }
    }

    /**
     * Uploads the loaded-material flag and then continues to startPrintFlow. The callback does not
     * branch on success.
     */
    private fun markMaterialLoaded() {
        showLoading()
        mModelDetailsVm.uploadMaterial {
            hideLoading()
            startPrintFlow()
        }
    }

    // ========== dialog 实例 ==========
    private val cancelDialog by lazy { createCancelDialog() }
    /**
     * These lazy dialogs are created once per activity and reused, and each show method reassigns
     * their listeners before showing them.
     */
    private val unAuthDialog by lazy { createUnAuthDialog() }
    private val commonDialog by lazy { createCommonDialog() }
    private val materialDialog by lazy { createMaterialDialog() }
    private val taskDialog by lazy { createTaskDialog() }

    private fun startPrintFlow() {
        val limited = UserConfig.isLimitedMode()
        // Submits right away when the last print dialog was seen within 7 days, or in limited
        // mode. Otherwise it opens the print dialog, and onActivityResult continues the flow.
        if (!isPrintTimeExpired() || limited) { submitPrint() }
        else {
            hideLoading()
            NavigationRouter.build("/model/model_print_dialog")
                .putString("key_device_type", getPrintDeviceInfo()?.deviceType ?: "")
                .startForResult(this, REQUEST_PRINT_DIALOG)
        }
    }

    // ========== UI 状态 ==========
    @SuppressLint("DefaultLocale")
    private fun updateSliceProgress(resp: ModelSliceResultResp) {
        // progress is a fraction from 0 to 1. For 0.4567 the bar gets 45 and the label reads
        // 45.7%.
        val p = resp.progress ?: 0.0
        progressSlicer?.progress = (p * 100).toInt()
        layoutProgressSlicer?.text = String.format("%.1f%%", (p * 100).toFloat())
        llWeb?.setGone()
        llExcept?.setGone()
        llProcess?.setVisible()
        llCancel?.setGone()
        // The direct-print button is offered only to admins, and only when the job is not in auto
        // mode.
        if (UserConfig.isAdmin()) {
            if (resp.autoType == "auto") {
                tvDirectPrint?.setGone()
            } else {
                tvDirectPrint?.setVisible()
            }
        } else {
            tvDirectPrint?.setGone()
        }
    }

    private fun showTaskDialog(resp: CurrentSliceJobResp?) {
        // Confirming opens the preview for the job found by checkCurrentSliceJob, not for this
        // screen's own slice.
        taskDialog.setOnBottomClickListener { ok ->
            taskDialog.dismiss()
            if (ok) openGcodePreview(resp?.sn)
        }
        taskDialog.show(
            supportFragmentManager,
            "taskDialog"
        )
    }

    // ========== 打印 ==========
    private fun submitPrint() {
       submit3DPrint()
    }


    /**
     * Calls the view model's submit3DPrint with an empty callback, so its result is not used here.
     */
    private fun checkPrintAuth() { mModelDetailsVm.submit3DPrint { } }

    private fun checkPrinterAndPrint() {
        // Without a saved device status, the user is sent to add a device and no job check
        // happens.
        UserConfig.getPrinterDevice()?.deviceStatus ?: run {
            showDeviceStatusDialog(com.ixrirel.model.libbase3d.R.string.base3d_printer_add_device, true)
            return
        }
        checkCurrentSliceJob()
    }

    private fun showPrintPreviewDialog() {
        val view: View = findViewById(R.id.web_title_iv_right)
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Centre of the right title icon in screen pixels. An icon at (900, 60) that is 48 by 48
        // gives (924, 84).
        val x = location[0] + view.width / 2f
        val y = location[1] + view.height / 2f
        val dialog = ModelPrintPreviewDialog.newInstance(x, y).apply {
            onDismissListener = { }
        }
        // Added to the back stack, so a back press pops the dialog before it reaches the activity.
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, dialog, "ModelPrintPreviewDialog")
            .addToBackStack("ModelPrintPreviewDialog")
            .commit()
    }

    // ========== 步骤倒计时 ==========
    private fun cancelStepTimer() { countDownTimer?.cancel(); countDownTimer = null }
    private fun startStepTimer() {
        // Any running timer is cancelled first, so restarting never leaves two timers advancing
        // the same index.
        countDownTimer?.cancel()
        // each finished tick advances one step until the last step is reached
        countDownTimer = object : CountDownTimer(stepIntervalMs, 1000L) {
            // The chain stops once stepIndex reaches 4, which leaves step 5 spinning until
            // cancelStepTimer or a layout change.
            override fun onFinish() { updateStepViews(++stepIndex); if (stepIndex < 4) startStepTimer() }
            override fun onTick(l: Long) {}
        }.start()
        // The current step is drawn immediately instead of waiting for the first interval to
        // finish.
        updateStepViews(stepIndex)
    }

    private fun resetStepIcons() {
        val icons = listOf(ivStep1Status, ivStep2Status, ivStep3Status, ivStep4Status, ivStep5Status)
        icons.forEach { stopRotation(it) }
    }

    private fun startRotateAnimation(view: ImageView?) {
        // Posting defers the start until the view has been laid out.
        view?.post { startRotation(view) }
    }

    private fun startRotation(view: ImageView) {
        stopRotation(view)
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // One full turn per second, linear and repeating forever, until stopRotation cancels it.
        val rotationAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f).apply {
            duration = 1000; repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener { view.invalidate() }
            start()
        }
        // The animator is kept in the view's tag so that stopRotation can find and cancel it
        // later.
        view.tag = rotationAnimator
        view.requestLayout(); view.invalidate()
    }

    private fun stopRotation(view: ImageView?) {
        // Cancels the stored animator, clears the tag, resets the angle and drops the hardware
        // layer used while spinning.
        view ?: return
        (view.tag as? ObjectAnimator)?.cancel()
        view.tag = null; view.rotation = 0f
        view.setLayerType(View.LAYER_TYPE_NONE, null); view.requestLayout(); view.invalidate()
    }

    // ========== 网络请求 ==========
    private fun directPrint() {
        showLoading()
        // On success this screen closes, together with the print editor directly below if there is
        // one. On failure the screen stays as it was.
        mModelDetailsVm.autoPrintJob { success ->
            hideLoading()
            if (success) {
                val activity = ActivityStack.realPreActivity
                if (activity?.javaClass?.simpleName == "ModelWebPrintActivity") {
                    ActivityUtils.finishActivity(ModelWebPrintActivity::class.java)
                }
                finish()
            }
        }
    }
    /**
     * With auth and a print serial, admins go straight to the device-work page and others get an
     * application-sent notice. With auth but no serial, the user is told the print quota is used
     * up and is offered a purchase. Without auth, only needUpdate produces a dialog.
     */
    private fun submit3DPrint() { mModelDetailsVm.launchTask {
        showLoading()
        mModelDetailsVm.submitDirect3DPrint { hasAuth, printSn, needUpdate ->
            hideLoading()
            if (hasAuth) {
                if (printSn != null) {
                    if (UserConfig.isAdmin()) {
                        val params = mapOf(
                            "deviceSn" to (mModelDetailsVm.argsBean?.deviceSn ?: UserConfig.getPrinterDevice()?.sn ?: ""),
                            "printSn" to printSn
                        )
                        flutterApi?.goFlutterMain(
                            this@ModelWebGcodeActivity,
                            FlutterRoute.deviceWorkInfo.path,
                            GsonUtils.toJson(params)
                        )
                    } else showUnAuthDialog("已向您的好友发起打印申请\n请等待审核", "温馨提示：可以主动联系好友加速审核", "我知道了", false)
                } else showUnAuthDialog("您的打印次数已消耗完\n无法进行打印", "联系好友获得打印次数", "购买机器", true)
            } else if (needUpdate) {
                // The close icon is shown and the negative label is empty, so this dialog only
                // informs the user and both buttons just dismiss.
                showMaterialDialog(
                    AppResource.getStringRes(R.string.base_wait_device_update),
                    AppResource.getStringRes(R.string.base_wait_device_update_retry),
                    AppResource.getStringRes(R.string.base_text_i_know),
                    "", false, true
                )
            }
        }
    }}

    // ========== 工具 ==========
    private fun showToast(msg: String) { Toaster.getHelper().show(msg) }
    /**
     * Shows the error layout with the server message, or an empty hint when the message is null.
     */
    private fun showErrorState(msg: String?) {
        llWeb?.setGone()
        llExcept?.setVisible()
        llProcess?.setGone()
        llCancel?.setGone()
        tvErrorHint?.text = msg ?: ""
    }
    private fun showSliceResult(resp: ModelSliceResultResp) {
        // Storing the result and serial here is what getGcodePreviewParams and later auto-mode
        // polls compare against.
        mModelDetailsVm.modelSliceResultResp = resp
        mModelDetailsVm.sliceSn = resp.sn
        llWeb?.setVisible()
        llExcept?.setGone()
        llProcess?.setGone()
        llCancel?.setGone()
        // Loads the preview URL into the web view. The page then reads the slice data through
        // getGcodePreviewParams.
        webView?.loadUrl(getEditUrlPair().first)
        tvPrintCancel?.text = "取消打印"
        cancelEnabled = true
        val roleType = resp.roleType
        val status = resp.status
        val sn = resp.userSn
        // For an applying job, an admin gets the reject action instead of cancel, and a different
        // non-admin user only gets a notice.
        if (status == "applying") {
            when {
                UserConfig.isAdmin() -> { tvPrintCancel?.text = "拒绝打印"; cancelEnabled = false }
                UserConfig.getUserSn() != sn -> showUnAuthDialog("提示", "当前设备有其他人员待处理任务，您无法对其进行操作，请等待管理员处理", "我知道了")
            }
        } else if (!UserConfig.isAdmin() && UserConfig.getUserSn() != sn && sn != null) {
            // For other statuses, a non-admin who does not own the job loses the operation
            // buttons. A null userSn skips this check.
            llOperate?.setGone()
            showUnAuthDialog("提示", "当前设备有其他人员待处理任务，您无法对其进行操作，请等待管理员处理", "我知道了")
        }
    }

    // ========== 按钮回调 ==========
    private fun onDirectPrintClick(view: View) { directPrint() }

    private fun onPrintClick(view: View) { checkPrinterAndPrint() }

    private fun onCancelPrintClick(view: View) { showCancelDialog() }

    /**
     * Opens the main screen and closes this one.
     */
    private fun onBackHomeClick(view: View) { NavigationRouter.build("/model/MainActivity").start(); finish() }

    private fun onReeditClick(view: View) { onReeditClickImpl() }

    private fun onReeditCancelClick(view: View) { onReeditClickImpl() }

    private fun onReeditClickImpl() {
        val activity = ActivityStack.realPreActivity
        // If the print editor is directly below, finishing is enough to return to it. Otherwise a
        // new editor is opened and this screen stays open.
        if (activity?.javaClass?.simpleName == "ModelWebPrintActivity") {
            finish(); return
        }

        // Official models downloaded from "sm" get queryDetails set, so the editor reloads their
        // details.
        if (mModelDetailsVm.argsBean?.downloadFrom == "sm" && mModelDetailsVm.argsBean?.modelFrom == "official") {
            mModelDetailsVm.argsBean?.queryDetails = true
        }
        TheRouter.build("/model/model_web_print_act")
            .withParcelable("key_args_bean", mModelDetailsVm.argsBean)
            .withString("key_args_gcode", mModelDetailsVm.defaultGcode)
            .navigation()
    }

    private fun onBackClick(view: View) { finish() }

    private fun onCancelModelProcessClick(view: View) { showCancelDialog() }

    private fun onBackArrowClick(webView: WebView, view: View) {
        // The web view's own history is consumed first, and only an empty history leaves the
        // screen.
        if (webView.canGoBack()) { webView.goBack(); return }
       handleBackPress()
        finish()
    }

    private fun onModelDetailClick(resp: ModelSliceResultResp, view: View) {
        flutterApi?.goFlutterMain(
            this,
            FlutterRoute.modelDetail.path,
            resp.modelSn
        )
    }

    /**
     * Parses the JSON into BtnConfigBean and stores its leveling flag and print params in the view
     * model before acting on them.
     */
    fun handlePrintEvent(printParam: String) {
        val config = GsonUtils.fromJson(
            printParam,
            BtnConfigBean::class.java
        )
        val eventType = config.eventType
        mModelDetailsVm.levelingBeforePrint = config.levelingBeforePrint
        mModelDetailsVm.printParam = config.printParam
        // Confirm and re-print both go through the full device check. Reject and cancel both open
        // the cancel dialog, and cancelEnabled decides which action runs. Any other event type
        // does nothing.
        when (eventType) {
            "confirmPrint" -> checkPrinterAndPrint()
            "rePrint" -> checkPrinterAndPrint()
            "rejectPrint" -> showCancelDialog()
            "cancelPrint" -> showCancelDialog()
        }
    }

    // ========== dialog 构造 ==========
    private fun createTaskDialog() = CommonAskDialog().also { d ->
        d.setTitleSpan(); d.setNegativeStringId(R.string.base_cancle); d.setPositiveStringId(R.string.bd_common_go_process)
    }
    /**
     * showUnAuthDialog replaces this dismiss-only listener before every show.
     */
    private fun createUnAuthDialog() = CommonAskDialog().also { d ->
        d.setShowIcon(true); d.setContentLayout(R.layout.base_dialog_text_tip); d.hideNegative(); d.setPositiveBtnWidth(R.dimen.dp_170)
        d.setOnBottomClickListener { _ -> d.dismiss() }
    }
    private fun createMaterialDialog() = CommonAskDialog().also { d ->
        d.setContentLayout(R.layout.base_dialog_text_tip)
    }
    private fun createCancelDialog() = CommonAskDialog().also { d ->
        d.setTitle(R.string.model_cancel_job_hint); d.setNegativeStringId(R.string.base_cancle); d.setPositiveStringId(R.string.base_ok)
    }
    private fun createCommonDialog() = CommonAskDialog().also { d ->
        d.setTitle(R.string.dlg_tip_title); d.setNegativeStringId(R.string.base_cancle); d.setPositiveStringId(R.string.base_ok)
    }

    /**
     * Opens the print history page. Together with the transparent highlight set on the hint, it
     * draws as plain text without an underline.
     */
    class PrintHistoryLinkSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            //打印记录跳转
            AppData2Set.openWebPage(WebLinkConfig.LINK_WEB_PRINT_HISTORY)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            //去掉下划线并设置背景色透明
            ds.isUnderlineText = false
            ds.bgColor = Color.TRANSPARENT
        }
    }

    companion object {
        /**
         * Delay between slice-result polls, also used for the auto-mode refresh.
         */
        const val POLL_INTERVAL_MS = 2_000L
        const val MAX_POLL_COUNT = 150_000
        const val TAG = "--ModelWebGcodeActivity--"
        /**
         * 1 shl 12 is 4096, the request code that onActivityResult checks for.
         */
        const val REQUEST_PRINT_DIALOG = 1 shl 12
    }
}
