/*
 * Hosts a web model preview above an editable list of model parameters, and lets the user either
 * regenerate the model or go on to printing. configureWebView sets up the views and the parameter
 * list, then may load the model details. Each parameter edit calls refreshModifiedState, which
 * compares the current values with the defaultParams snapshot and switches the bottom button
 * between its generate and print labels. A click either sends the values to scad2stl and reloads
 * the preview with the returned STL, or passes them to the print page. initParameterList must run
 * before any method that reads mParameterAdapter.
 */
package com.ixrirel.model.model.details

import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.pelmebex.base.bean.ComponentBean
import com.pelmebex.base.bean.Scad2stlReq
import com.pelmebex.beauty.textview.IconTextView
import com.pelmebex.bridge.config.WebLinkConfig
import com.ruffian.library.widget.RTextView
import com.therouter.TheRouter

import dagger.hilt.android.AndroidEntryPoint

import json.mJson
import log.Logger
import app.parameter.ParameterAdapter
import app.util.FloatFormatter
import app.util.isNotNullOrEmpty

@AndroidEntryPoint
class ModelWebEditActivity : Hilt_ModelWebEditActivity() {
    companion object {
        const val TAG = "--ModelWebEditActivity--"

    }

    /**
     * Assigned in initParameterList, which configureWebView calls; loadModelDetails, the snapshot
     * methods and both click paths read its data and need it assigned first.
     */
    private lateinit var mParameterAdapter: ParameterAdapter
    
    // 记录参数的原始默认值，用于比较是否有修改
    private var defaultParams: Map<String?, String?> = emptyMap()

    /**
     * Set in configureWebView, so updateBottomButtonText checks whether it is initialized before
     * writing the label.
     */
    private lateinit var mBtnBottom: RTextView

    /**
     * URL returned by the last successful scad2stl call; it stays null until then, and download
     * and print prefer it over the component's default STL.
     */
    private var stlUrl: String? = null

    private lateinit var mTvModelSize: TextView

    //原模型参数是否有更改
    private var hasParamChanges = false

    override fun setLayoutId(): Int {
        return com.ixrirel.model.model.R.layout.model_web_edit_activity
    }


    override fun getEditUrlPair(): Pair<String, Boolean> {
        return Pair<String, Boolean>(WebLinkConfig.modelPreviewUrl, true)

    }

    override fun configureWebView(view: WebView?, url: String?) {
        super.configureWebView(view, url)
        // 调整软键盘模式：软键盘弹出时平移页面，不改变页面高度
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        mModelDetailsVm.isEditPage = true
        initParameterList()
        title = mModelDetailsVm.modelName
        mBtnBottom = findViewById<RTextView>(com.ixrirel.model.model.R.id.tv_model_generate).apply {
            setOnClickListener {
                handleGenerateClick(it)
            }
        }

        findViewById<RelativeLayout>(com.ixrirel.model.model.R.id.web_title_ll_right)?.apply {
            visibility = View.INVISIBLE
            setOnClickListener(null)
        }
        findViewById<IconTextView>(com.ixrirel.model.model.R.id.tv_model_down).apply {
            setOnClickListener {
                handleDownloadClick(it)
            }
        }
        mTvModelSize = findViewById<TextView>(com.ixrirel.model.model.R.id.tv_model_size)
        // Reset before the first label update so the button opens with the print text.
        hasParamChanges = false
        updateBottomButtonText()
        if (mModelDetailsVm.queryDetails) {
            loadModelDetails(mModelDetailsVm.editModelSn)
        }
    }

    private fun handleDownloadClick(view: View) {
        // Does nothing while the detail bean is null; the component matching editModelOperateSn is
        // used, else the first component.
        mModelDetailsVm.mModelDetailBean?.let { modelDetail ->
            val currentComponent =
                modelDetail.components?.firstOrNull { it.sn == mModelDetailsVm.editModelOperateSn }
                    ?: modelDetail.components?.firstOrNull()
            // This only ever holds the edited component's sn, and that sn may be null.
            val componentSns = listOf(currentComponent?.sn)
            // Example: after one successful generation, stlUrl is "x.stl" and is sent; while it is
            // null or empty, the component's defaultStl is sent instead.
            val defaultModelUrl =
                if (stlUrl.isNotNullOrEmpty()) stlUrl else currentComponent?.defaultStl
            TheRouter.build("/model/model_download_dialog")
                .withString("modelFrom", modelDetail.modelFrom)
                .withString("downloadFrom", modelDetail.downloadFrom)
                .withString("defaultStl", defaultModelUrl)
                .withString("modelSn", modelDetail.sn).withString("componentSns", componentSns.mJson())
                .navigation()
        }
    }

    private fun handleGenerateClick(view: View) {
        // Without loaded details there is nothing to generate or print, so the click is ignored.
        var editModel = mModelDetailsVm.mModelDetailBean ?: return
        var components = editModel.components
        var currentComponent =
            components?.firstOrNull { it.sn == mModelDetailsVm.editModelOperateSn }
                ?: components?.firstOrNull()
        // The action follows the same flag that set the button label, so the click matches the
        // text the user sees.
        if (hasParamChanges) {
            // 修改模型，调用计算接口
            applyParametersAndPrint(currentComponent)
        } else {
            // 没有修改
            openPrintPage()
        }
        // The keyboard is hidden on both paths, after the request or navigation has started.
        KeyboardUtils.hideSoftInput(this)
    }


    fun loadModelDetails(modelSn: String) {
        showLoading()
        mModelDetailsVm.queryModelDetail(modelSn) { detail ->
            hideLoading()
            // The spinner is already hidden at this point, so a null detail only clears it. After
            // the adapter gets its data, the snapshot is taken before the refresh, so freshly
            // loaded values count as unchanged.
            detail?.let {
                var componentSn = mModelDetailsVm.editModelOperateSn
                var components = it.components
                var currentComponent =
                    components?.firstOrNull { it.sn == componentSn } ?: components?.firstOrNull()
                // An empty string clears the size label when the component has no size.
                var modelSize = currentComponent?.modelSize ?: ""
                this.mTvModelSize.text = modelSize
                mParameterAdapter.setData(currentComponent?.parameterInfos)
                // 加载完成后更新默认参数
                updateDefaultParams()
                // 检测是否有修改
                refreshModifiedState()
            }
        }
    }

    private fun initParameterList() {
        // The change callback registered below drives the button label, so every edit re-runs the
        // comparison.
        mParameterAdapter = ParameterAdapter()
        val recyclerView = findViewById<RecyclerView>(com.ixrirel.model.model.R.id.rv_param_modeling)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mParameterAdapter

        // 监听参数变化
        mParameterAdapter.onParameterChanged = { parameterInfo, newValue ->
            Logger.e("参数已更新: ${parameterInfo.key} = $newValue")
            // 检测参数是否有修改
            refreshModifiedState()

        }
    }

    private fun sendReloadModel(url: String?) {
        // Sends JSON {"url": ...} to the page's reloadModel, with an empty string when url is
        // null; no call is made while jsBridgeHandler is null.
        val map = mapOf("url" to (url.orEmpty()))
        jsBridgeHandler?.callJs("reloadModel", GsonUtils.toJson(map))
    }

    private fun applyParametersAndPrint(component: ComponentBean?) {
        // 获取组件地址
        val repoId = component?.componentUrl.orEmpty()

        // 获取当前操作的模型 sn
        val modelVersionSn = mModelDetailsVm.editModelOperateSn

        // 获取模型来源
        val modelFrom = mModelDetailsVm.mModelDetailBean?.modelFrom

        val downLoadFrom = mModelDetailsVm.mModelDetailBean?.downloadFrom

        // Values are typed for the request. For NUMBER, "2.5" becomes 2.5f and "abc" becomes null.
        // For BOOLEAN, only "true" in any case becomes true, and null gives false. OPTION keeps
        // the string or parses a float. Any other type passes the string through.
        val parametersKeyValueJson =
            mParameterAdapter.data.associate { parameter ->
                when (parameter.type) {
                    "NUMBER" -> parameter.key to parameter.defaultValue?.toFloatOrNull()
                    "BOOLEAN" -> parameter.key to parameter.defaultValue.toBoolean()
                    "OPTION" -> {
                        // Only the first option's type decides how the whole value is parsed.
                        if (parameter.options?.firstOrNull()?.type == 0) {
                            parameter.key to parameter.defaultValue
                        } else {
                            parameter.key to parameter.defaultValue?.toFloatOrNull()
                        }
                    }

                    else -> parameter.key to parameter.defaultValue
                }
            }

        Logger.e("$TAG applyParametersAndPrint parametersJson:${parametersKeyValueJson.mJson()}")
        val scad2StlReq = Scad2stlReq(
            repoId,
            modelFrom,
            modelVersionSn,
            downLoadFrom,
            parametersKeyValueJson as Map<String, Any>
        )
        // 根据参数生成模型
        showLoading()
        // On success the new STL is stored, the preview reloads and the size updates. The snapshot
        // is then re-taken, so the generated values become the new baseline and the button turns
        // back to print. A null result only hides the loading indicator.
        mModelDetailsVm.scad2stl(scad2StlReq) {
            hideLoading()
            it?.let {
                stlUrl = it.stlUrl
                sendReloadModel(stlUrl)
                this.mTvModelSize.text = it.modelSize
                updateDefaultParams()
                refreshModifiedState()
            }
        }
    }

    /**
     * 更新默认参数
     */
    private fun updateDefaultParams() {
        // Keyed by parameter key; if two parameters share a key, only the later one is kept.
        defaultParams =
            mParameterAdapter.data.associate { param ->
                param.key to param.defaultValue
            }
    }

    /**
     *更新底部按钮文案
     */
    private fun updateBottomButtonText() {
        if (!::mBtnBottom.isInitialized) return
        mBtnBottom.text  = if (hasParamChanges) {
            getString(com.ixrirel.model.model.R.string.model_generate)
        } else {
            getString(com.ixrirel.model.model.R.string.model_print_goto)
        }
    }

    /**
     * 刷新参数是否已修改的状态
     */
    private fun refreshModifiedState() {
        // Built exactly like the snapshot so the two maps can be compared with equality. Example:
        // editing a value from "2" to "3" makes them unequal and shows generate; editing it back
        // to "2" restores print.
        val currentParams =
            mParameterAdapter.data.associate { param ->
                param.key to param.defaultValue
            }
        hasParamChanges = currentParams != defaultParams
        updateBottomButtonText()
    }

    private fun openPrintPage() {
        // Only a generated STL overrides the argsBean URL; otherwise its existing value is left as
        // it is.
        stlUrl?.let {
            mModelDetailsVm.argsBean?.stlUrl = it
        }
        // Unlike the request map, every value here is a string. NUMBER values go through
        // FloatFormatter, unparsable ones become an empty string, and BOOLEAN values become "true"
        // or "false".
        var parameterKeyValueMap =
            mParameterAdapter.data.associate { parameter ->
                when (parameter.type) {
                    "NUMBER" -> parameter.key to (parameter.defaultValue?.toFloatOrNull()
                        ?.let { FloatFormatter.format(it) }.orEmpty())

                    "BOOLEAN" -> parameter.key to parameter.defaultValue.toBoolean().toString()
                    "OPTION" -> {
                        if (parameter.options?.firstOrNull()?.type == 0) {
                            parameter.key to parameter.defaultValue.orEmpty()
                        } else {
                            parameter.key to (parameter.defaultValue?.toFloatOrNull()
                                ?.let { FloatFormatter.format(it) }.orEmpty())
                        }
                    }

                    else -> parameter.key to parameter.defaultValue.orEmpty()
                }
            }

        mModelDetailsVm.argsBean?.openscadParam =parameterKeyValueMap as HashMap<String, String>


        // argsBean travels as a Parcelable under "key_args_bean", carrying the STL URL and the
        // parameters set above.
        TheRouter.build("/model/model_web_print_act")
            .withParcelable("key_args_bean", mModelDetailsVm.argsBean)
            .navigation()
    }

}
