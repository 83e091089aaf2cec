/*
 * Shows a model preview screen around a web view and wires the controls beside it from the flags
 * and data held in mModelDetailsVm. The overridden configureWebView runs the base setup, then
 * shows or hides the edit, record and download controls, binds the lateinit views and attaches
 * click handlers that open other screens through TheRouter. At its end it may start one or both
 * detail loads. loadModelDetail fills the four side thumbnails and stores modelPreviews, which the
 * thumbnail click handlers read later. loadModelDetailBySn only picks a defaultGcode from the
 * matching component. The views must be bound before the load callbacks touch them, which holds
 * because the loads start after binding.
 */
package com.ixrirel.model.model.details

import android.annotation.SuppressLint
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import coil.load

import com.blankj.utilcode.util.SpanUtils
import com.pelmebex.base.glide.GlideImageLoader
import com.pelmebex.beauty.textview.IconTextView
import com.pelmebex.bridge.config.AppData2Set
import com.pelmebex.bridge.config.WebLinkConfig
import com.pelmebex.bridge.extension.setThrottledClick as setClickWithDelay
import com.pelmebex.bridge.extension.setGone
import com.pelmebex.bridge.extension.setVisible
import com.pelmebex.event.RealTimeReporter
import com.pelmebex.event.data.RTEvtAecName
import com.pelmebex.event.data.RTEvtTypeFirstPage
import com.pelmebex.event.data.reportClickEvent
import com.ixrirel.model.model.R
import com.ruffian.library.widget.RTextView
import com.therouter.TheRouter

import app.util.getStringRes
import app.util.isNotNullOrEmpty

import json.JsonUtils

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ModelWebPreviewActivity : Hilt_ModelWebPreviewActivity() {

    /**
     * These views are assigned only inside configureWebView, so reading any of them before that
     * call throws UninitializedPropertyAccessException.
     */
    private lateinit var ll_back: LinearLayout
    private lateinit var ll_left: LinearLayout
    private lateinit var ll_right: LinearLayout
    private lateinit var iv_front: ImageView
    private lateinit var iv_back: ImageView
    private lateinit var iv_left: ImageView
    private lateinit var iv_right: ImageView
    private lateinit var ivCloseHint: ImageView
    private lateinit var llPrintHint: LinearLayout
    private lateinit var tvModelPrint: RTextView
    private lateinit var ivModelPhoto: ImageView
    private lateinit var ll_mult_model_photo: LinearLayout
    private lateinit var ll_front: LinearLayout

    @SuppressLint("SetJavaScriptEnabled")
    override fun configureWebView(webView: WebView?, url: String?) {
        // The base setup runs first, and the title and controls are then set on top of it.
        super.configureWebView(webView, url)
        setTitle(mModelDetailsVm.modelName)
        val tvModelEdit = findViewById<RTextView>(R.id.tv_model_edit)
        if (mModelDetailsVm.isEdit) {
            tvModelEdit.setVisible()
        } else {
            tvModelEdit.setGone()
        }
        val tvModelDown = findViewById<IconTextView>(R.id.tv_model_down)
        val llModeText = findViewById<LinearLayout>(R.id.ll_mode_text)
        // The text-modeling flag controls both the record link and the download button together,
        // so they are either both shown or both hidden.
        if (mModelDetailsVm.isTextModeling) {
            llModeText.setVisible()
            tvModelDown.setVisible()
        } else {
            llModeText.setGone()
            tvModelDown.setGone()
        }
        llModeText.setClickWithDelay {
            reportClickEvent(
                RTEvtTypeFirstPage.MGDetails,
                RTEvtAecName.MGRecord
            )
            AppData2Set.openLink(WebLinkConfig.LINK_WEB_MODEL_RECORD)
        }
        tvModelDown.setClickWithDelay {
            // A download event built from the detail bean is queued and flushed before the dialog
            // opens. componentSns goes through JsonUtils because the route receives it as a string
            // extra.
            RealTimeReporter
                .run { addDownloadItem(buildContentRes(mModelDetailsVm.mModelDetailBean)) }
                .reportPending()
            TheRouter.build("/model/model_download_dialog")
                .withString("modelFrom", mModelDetailsVm.modelFrom)
                .withString("downloadFrom", mModelDetailsVm.downloadFrom)
                .withString("defaultStl", mModelDetailsVm.stlUrl)
                .withString("modelSn", mModelDetailsVm.modelSn)
                .withString("componentSns", JsonUtils.toJson(mModelDetailsVm.componentSns))
                .navigation()
        }
        findViewById<TextView>(R.id.tv_record).apply {
            // create() applies the underlined span to this TextView, so the record label shows as
            // a link.
            SpanUtils.with(this)
                .append(getStringRes(R.string.model_produce_record))
                .setUnderline()
                .create()
        }
        tvModelEdit.setOnClickListener {
            TheRouter.build("/model/model_web_edit_act")
                .withParcelable("key_args_bean", mModelDetailsVm.argsBean)
                .navigation()
        }
        tvModelPrint = findViewById(R.id.tv_model_print)
        tvModelPrint.setOnClickListener {
            // A print event is reported first, then openPrintPage picks the target screen from the
            // file type.
            RealTimeReporter
                .run { addContentPrintItem(buildContentRes(mModelDetailsVm.mModelDetailBean)) }
                .reportPending()
            openPrintPage()
        }
        ivModelPhoto = findViewById(R.id.iv_model_photo)
        ll_mult_model_photo = findViewById(R.id.ll_mult_model_photo)
        ll_front = findViewById(R.id.ll_front)
        iv_front = findViewById(R.id.iv_front)
        ll_back = findViewById(R.id.ll_back)
        iv_back = findViewById(R.id.iv_back)
        ll_left = findViewById(R.id.ll_left)
        iv_left = findViewById(R.id.iv_left)
        ll_right = findViewById(R.id.ll_right)
        iv_right = findViewById(R.id.iv_right)
        ivCloseHint = findViewById(R.id.ivCloseHint)
        llPrintHint = findViewById(R.id.llPrintHint)
        ivCloseHint.setClickWithDelay {
            llPrintHint.setGone()
        }
        ivModelPhoto.setClickWithDelay {
            TheRouter.build("/bd/PhotoPreviewAct")
                .withString("key_img_url", mModelDetailsVm.modelPreview)
                .navigation()
        }
        // Indexes 0 to 3 match the order front, back, left, right in which loadModelDetail appends
        // to modelPreviews. Missing images stay in that list as empty strings, so the positions
        // stay aligned. For example, with no back image the list is [front, "", left, right], and
        // index 2 still opens the left image.
        ll_front.setClickWithDelay {
            TheRouter
                .build("/bd/PhotoPreviewAct")
                .withString("key_img_url", mModelDetailsVm.modelPreview)
                .fillParams { it.putStringArrayList("key_img_urls", mModelDetailsVm.modelPreviews) }
                .withBoolean("key_mult_img_url", true)
                .withInt("key_mult_img_index", 0)
                .navigation()
        }
        ll_back.setClickWithDelay {
            TheRouter
                .build("/bd/PhotoPreviewAct")
                .withString("key_img_url", mModelDetailsVm.modelPreview)
                .fillParams { it.putStringArrayList("key_img_urls", mModelDetailsVm.modelPreviews) }
                .withBoolean("key_mult_img_url", true)
                .withInt("key_mult_img_index", 1)
                .navigation()
        }
        ll_left.setClickWithDelay {
            TheRouter
                .build("/bd/PhotoPreviewAct")
                .withString("key_img_url", mModelDetailsVm.modelPreview)
                .fillParams { it.putStringArrayList("key_img_urls", mModelDetailsVm.modelPreviews) }
                .withBoolean("key_mult_img_url", true)
                .withInt("key_mult_img_index", 2)
                .navigation()
        }
        ll_right.setClickWithDelay {
            TheRouter
                .build("/bd/PhotoPreviewAct")
                .fillParams { it.putStringArrayList("key_img_urls", mModelDetailsVm.modelPreviews) }
                .withString("key_img_url", mModelDetailsVm.modelPreview)
                .withBoolean("key_mult_img_url", true)
                .withInt("key_mult_img_index", 3)
                .navigation()
        }
        // Both loads can run in the same pass. A null modelSn is passed on as an empty string.
        if (mModelDetailsVm.queryDetails) loadModelDetailBySn(mModelDetailsVm.modelSn ?: "")
        if (mModelDetailsVm.isTextModeling) loadModelDetail(mModelDetailsVm.modelSn ?: "")
    }

    private fun loadModelDetail(modelSn: String) {
        // The loading indicator is shown here and hidden inside the callback, whatever the result.
        showLoading()
        mModelDetailsVm.createModelDetail(modelSn) { bean ->
            hideLoading()
            mModelDetailsVm.modelPreview = bean?.modelPreview
            // Only the "image" and "text" sources get thumbnails and the print hint. A null bean
            // fails both checks and falls into the else branch, which hides them all.
            if (bean?.source == "image" || bean?.source == "text") {
                val modelPreviews = arrayListOf<String>()
                val frontUrl = bean?.modelPreview
                val backUrl = bean?.backImage
                val leftUrl = bean?.leftImage
                val rightUrl = bean?.rightImage
                // mulSize counts only the non-empty URLs and decides below between the grid and
                // the single photo.
                var mulSize = 0
                if (frontUrl.isNotNullOrEmpty()) {
                    mulSize++
                    ll_front.setVisible()
                    GlideImageLoader.get().loadFitCenter(this, frontUrl, iv_front)
                } else {
                    ll_front.setGone()
                }
                // The entry is appended even when it is empty, so the other images keep their
                // fixed index.
                modelPreviews.add(frontUrl ?: "")
                if (backUrl.isNotNullOrEmpty()) {
                    mulSize++
                    ll_back.setVisible()
                    GlideImageLoader.get().loadFitCenter(this, backUrl, iv_back)
                } else {
                    ll_back.setGone()
                }
                modelPreviews.add(backUrl ?: "")
                if (leftUrl.isNotNullOrEmpty()) {
                    mulSize++
                    ll_left.setVisible()
                    GlideImageLoader.get().loadFitCenter(this, leftUrl, iv_left)
                } else {
                    ll_left.setGone()
                }
                modelPreviews.add(leftUrl ?: "")
                if (rightUrl.isNotNullOrEmpty()) {
                    mulSize++
                    ll_right.setVisible()
                    GlideImageLoader.get().loadFitCenter(this, rightUrl, iv_right)
                } else {
                    ll_right.setGone()
                }
                modelPreviews.add(rightUrl ?: "")
                // With two or more images the grid is shown. For example, front plus left gives
                // mulSize 2, so the grid appears. With one image or none, the single photo is
                // shown and loaded with Coil from modelPreview.
                if (mulSize > 1) {
                    ll_mult_model_photo.setVisible()
                    ivModelPhoto.setGone()
                } else {
                    ivModelPhoto.setVisible()
                    ivModelPhoto.load(bean?.modelPreview)
                    ll_mult_model_photo.setGone()
                }
                // The list is saved on the view model so that the thumbnail click handlers can
                // pass it to the photo preview.
                mModelDetailsVm.modelPreviews = modelPreviews
                llPrintHint.setVisible()
            } else {
                ivModelPhoto.setGone()
                ll_mult_model_photo.setGone()
                llPrintHint.setGone()
            }
        }
    }

    /**
     * A component matches when either its sn or its modelSn equals modelOperateSn. forEach does
     * not stop at the first hit, so the last match sets defaultGcode. A null bean leaves
     * defaultGcode unchanged.
     */
    fun loadModelDetailBySn(modelSn: String) {
        showLoading()
        mModelDetailsVm.queryModelDetail(modelSn) { bean ->
            hideLoading()
            if (bean != null) {
                val modelOperateSn = mModelDetailsVm.modelOperateSn
                bean.components?.forEach { componentBean ->
                    if (componentBean.sn == modelOperateSn || componentBean.modelSn == modelOperateSn) {
                        mModelDetailsVm.defaultGcode = componentBean.defaultGcode
                    }
                }
            }
        }
    }

    private fun openPrintPage() {
        // The extension check is case-insensitive, so "Car.OBJ" is lowercased to "car.obj" and
        // opens the split screen. A null stlUrl gives null here, which is not true, so it opens
        // the print screen.
        if (mModelDetailsVm.stlUrl?.lowercase()?.endsWith(".obj") == true) {
            TheRouter.build("/model/model_web_split_obj_act")
                .withParcelable("key_args_bean", mModelDetailsVm.argsBean)
                .navigation()
        } else {
            TheRouter.build("/model/model_web_print_act")
                .withParcelable("key_args_bean", mModelDetailsVm.argsBean)
                .navigation()
        }
    }

    /**
     * The base class receives WebLinkConfig.modelPreviewUrl paired with true.
     */
    override fun getEditUrlPair(): Pair<String, Boolean> {
        return Pair(WebLinkConfig.modelPreviewUrl, true)
    }

    /**
     * This layout has to contain every view id looked up in configureWebView.
     */
    override fun setLayoutId(): Int = R.layout.model_web_preview_activity

}
