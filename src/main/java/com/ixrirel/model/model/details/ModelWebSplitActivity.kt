/*
 * Hosts the model split web page. When the args ask for details, it loads the model's details and
 * keeps the default gcode of the component that matches the operate serial. The page's result
 * arrives through handleSplitResult. That method writes the model URL and split flag into the
 * shared args bean and opens the web print screen with it.
 */
package com.ixrirel.model.model.details

import android.annotation.SuppressLint
import android.webkit.WebView
import com.ixrirel.model.model.R
import com.pelmebex.bridge.config.WebLinkConfig
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import json.JsonUtils

/**
 * 模型拆分
 */
@AndroidEntryPoint
class ModelWebSplitActivity : Hilt_ModelWebSplitActivity() {

    override fun setLayoutId(): Int {
        return R.layout.model_web_split_activity
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(view: WebView?, tabId: String?) {
        super.initView(view, tabId)
        // The title comes from the view model's modelName, which may be null.
        title = mModelDetailsVm.modelName
        // Details are fetched only when queryDetails is set, and a null modelSn is sent as an
        // empty string.
        if(mModelDetailsVm.queryDetails){
            loadModelDetail(mModelDetailsVm.modelSn ?: "")
        }
    }

    fun getObjModelName(): String? {
        return mModelDetailsVm.modelName
    }

    override fun getEditUrlPair(): Pair<String, Boolean> {
        return Pair(WebLinkConfig.modelSplitUrl, true)
    }

    /**
     * 获取默认模型限定文件
     */
    fun loadModelDetail(modelSn: String){
        showLoading()
        // hideLoading runs before the null check, so the spinner closes even when no bean comes
        // back.
        mModelDetailsVm.queryModelDetail(modelSn){ bean ->
            hideLoading()
            bean?.let {
                val modelOperateSn = mModelDetailsVm.modelOperateSn
                // The loop does not stop at a match. A component matches on either sn or modelSn,
                // and if several match, the last one's defaultGcode wins; with no match the
                // earlier value is kept.
                bean.components?.forEach { item ->
                    if (item.sn == modelOperateSn || item.modelSn == modelOperateSn) {
                        mModelDetailsVm.defaultGcode = item.defaultGcode
                    }
                }
            }
        }
    }

    /**
     * 打印
     */
    fun handleSplitResult(res: String) {
        // modelUrl is null when the key is missing or not a string. Only an isSplit of exactly
        // false takes the single-component branch. For example, a missing or non-boolean isSplit
        // falls into the split branch.
        val splitResult = JsonUtils.GsonToMaps(res)
        val modelUrl = splitResult["modelUrl"] as? String
        if ((splitResult["isSplit"] as? Boolean) == false) {//单独组件
            mModelDetailsVm.argsBean?.stlUrl = modelUrl
            mModelDetailsVm.argsBean?.objSplit = false
            mModelDetailsVm.argsBean?.queryDetails = false
            TheRouter.build("/model/model_web_print_act")
                .withParcelable("key_args_bean", mModelDetailsVm.argsBean)
                .navigation()
        } else {//拆分模型
            // Both branches open the same print screen; each sets objSplit for its own case, and
            // queryDetails is turned off so the target does not fetch details again.
            mModelDetailsVm.argsBean?.stlUrl = modelUrl
            mModelDetailsVm.argsBean?.objSplit = true
            mModelDetailsVm.argsBean?.queryDetails = false
            TheRouter.build("/model/model_web_print_act")
                .withParcelable("key_args_bean", mModelDetailsVm.argsBean)
                .navigation()
        }
    }


}
