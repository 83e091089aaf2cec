/*
 * Shows one print record's details in a web page hosted by the base web screen. On initView the
 * route args are parsed into the shared view model and a print-detail query is started. When a
 * non-null result comes back, it is stored in the view model, the web container is shown and the
 * print-detail URL is loaded. getGcodePreviewParams turns that stored result into JSON, and
 * onPrintParamReceived takes button settings in. Reprint, whether from the native button, from
 * reprint() or from a "rePrint" event, clears the slice and print serials on the args bean and
 * routes to the gcode preview screen with it.
 */
package com.ixrirel.model.model.details

import android.annotation.SuppressLint
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.ixrirel.model.model.R
import com.pelmebex.base.bean.BtnConfigBean
import com.pelmebex.base.bean.ModelSliceResultResp
import com.pelmebex.base.bean.PrinterDeviceResp
import com.pelmebex.base.config.UserConfig
import com.pelmebex.bridge.bridge.FlutterApi
import com.pelmebex.bridge.config.WebLinkConfig
import com.pelmebex.bridge.extension.setVisible
import com.pelmebex.event.data.RTEvtAecName
import com.pelmebex.event.data.RTEvtTypeFirstPage
import com.pelmebex.event.data.reportClickEvent
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import di.FlutterApiQualifier
import javax.inject.Inject
import json.JsonUtils
import app.util.getStringRes
import app.util.isNotNullOrEmpty

@AndroidEntryPoint
class ModelWebPrintDetailsActivity : Hilt_ModelWebPrintDetailsActivity() {

    companion object {
        const val TAG = "--ModelWebPrintDetailsActivity--"
    }

    @Inject
    @FlutterApiQualifier
    lateinit var flutterApi: FlutterApi

    /**
     * Web container found in initView and shown by bindSliceResult once a detail result is bound.
     */
    var llWeb: LinearLayout?=null

    override fun setLayoutId(): Int {
        return R.layout.model_web_print_history_details_activity
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(view: WebView?, tabId: String?) {
        super.initView(view, tabId)
        title = R.string.model_print_record.getStringRes()
        llWeb = findViewById(R.id.ll_web)
        // The native confirm button and reprint() report the same Reprint click event and take the
        // same path to the preview.
        findViewById<TextView>(R.id.tv_print_confirm).setOnClickListener {
            reportClickEvent(RTEvtTypeFirstPage.PrintHistoryDetails, RTEvtAecName.Reprint)
            openGcodePreview()
        }
        // The base screen calls initView before configureWebView, where the route args are read;
        // the detail query needs the print sn from them now.
        mModelDetailsVm.parseIntent(intent)
        observeSliceResult()
    }

    private fun openGcodePreview(){
        // Both serials are cleared on the shared args bean itself before it is passed on, so the
        // preview gets neither, and later reads of argsBean on this screen also see them cleared.
        mModelDetailsVm.argsBean?.sliceSn = null
        mModelDetailsVm.argsBean?.printSn = null
        TheRouter.build("/model/model_print_gcode_preview_act")
            .withParcelable("key_args_bean", mModelDetailsVm.argsBean)
            .navigation()
    }

    /**
     * 1 监听切片结果
     */
    private fun observeSliceResult() {
        // A null response is ignored, so nothing is stored, the container is not shown and no URL
        // is loaded.
        mModelDetailsVm.queryPrintDetail { resp ->
            resp?.let {
                bindSliceResult(resp)
            }
        }
    }

    private fun bindSliceResult(resp: ModelSliceResultResp) {
        // Stored before the URL is loaded, because getGcodePreviewParams reads this field and
        // returns only defaults until it is set.
        mModelDetailsVm.modelSliceResultResp = resp
        mModelDetailsVm.sliceSn = resp.sn
        llWeb?.setVisible()
        // 加载数据
        webView?.loadUrl(getEditUrlPair().first)
    }

    override fun reprint() {
        reportClickEvent(RTEvtTypeFirstPage.PrintHistoryDetails, RTEvtAecName.Reprint)
        openGcodePreview()
    }

    /**
     * Opens the print dialog and returns true only when a default gcode is present; with a null or
     * empty one it does nothing and returns false.
     */
    override fun getGcode(): Boolean {
       return if(mModelDetailsVm.defaultGcode.isNotNullOrEmpty()){
            TheRouter.build("/model/model_common_dialog_print")
                .withParcelable("key_args_bean", mModelDetailsVm.argsBean)
                .navigation()
           return true
        }else false
    }

    /**
     * A LinkedHashMap keeps the keys in insertion order in the JSON. Missing strings become "",
     * fineness falls back to "standard" and filamentTooMuchWaring to false. satisfied, printParam,
     * ms and openscadParam get no default and stay null when absent.
     */
    override fun getGcodePreviewParams(): String? {
        val it = mModelDetailsVm.modelSliceResultResp
        val map = LinkedHashMap<String, Any?>()
        map["gcodeUrl"] = it?.gcodeUrl ?: ""
        map["gcodeGzUrl"] = it?.gcodeGzUrl ?: ""
        map["printSendAtFormat"] = it?.printSendAtFormat ?: ""
        map["printFinishAtFormat"] = it?.printFinishAtFormat ?: ""
        map["printingTimeFormat"] = it?.printingTimeFormat ?: ""
        map["filamentUsedFormat"] = it?.filamentUsedFormat ?: ""
        map["modelSize"] = it?.modelSize ?: ""
        map["status"] = it?.status ?: ""
        map["resultMsg"] = it?.resultMsg ?: ""
        map["satisfied"] = it?.satisfied
        map["sn"] = it?.sn ?: ""
        map["downloadFrom"] = it?.downloadFrom ?: ""
        map["modelImg"] = it?.modelImg ?: ""
        map["modelName"] = it?.modelName ?: ""
        map["modelSn"] = it?.modelSn ?: ""
        map["fineness"] = it?.fineness ?: "standard"
        map["printParam"] = it?.printParam
        map["ms"] = it?.ms
        map["openscadParam"] = it?.openscadParam
        map["filamentTooMuchWaring"] = it?.filamentTooMuchWaring ?: false
        return JsonUtils.toJson(map)
    }

    /**
     * Prefers the printer held by the view model and falls back to the one in UserConfig.
     */
    fun getPrintDeviceInfo(): PrinterDeviceResp? {
        return mModelDetailsVm.printerDevice ?: UserConfig.printerDevice
    }

    /**
     * levelingBeforePrint and printParam are copied into the view model for every event type, but
     * only "rePrint" triggers an action; any other eventType just updates those two fields.
     */
    fun onPrintParamReceived(printParam: String) {
        val btnConfigBean = GsonUtils.fromJson(printParam, BtnConfigBean::class.java)
        val eventType = btnConfigBean.eventType
        mModelDetailsVm.levelingBeforePrint = btnConfigBean.levelingBeforePrint
        mModelDetailsVm.printParam = btnConfigBean.printParam
        when (eventType) {
            "rePrint" -> {
                reprint()
            }
        }
    }

    /**
     * This screen always returns the print-detail URL; bindSliceResult loads its first element.
     */
    override fun getEditUrlPair(): Pair<String,Boolean> {
        return  Pair(WebLinkConfig.printDetailUrl,false)
    }

}
