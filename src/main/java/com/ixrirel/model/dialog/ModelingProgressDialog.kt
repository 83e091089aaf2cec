/*
 * Shows a dialog with one row for a text modeling job and one for an image modeling job, filled
 * from a ModelsProcessResp and the activity-scoped CommonVm. A caller can pass a response through
 * mResp or updateViews before the dialog is added; initView replays mResp once the binding exists,
 * and later updateViews calls redraw the rows in place. Tapping a row reads status and parameters
 * from CommonVm, then opens either the web preview through TheRouter or a Flutter page through
 * flutterApi, and dismisses the dialog. A response whose text and image statuses both fall outside
 * showCompleteStatus also closes it.
 */
package com.ixrirel.model.dialog

import android.view.View
import androidx.fragment.app.activityViewModels
import com.ixrirel.model.R
import com.ixrirel.model.libbase3d.common.CommonVm
import com.pelmebex.base.bean.ModelsProcessResp
import com.pelmebex.bean.RouteArgsBean
import com.pelmebex.bridge.bridge.FlutterApi
import com.pelmebex.bridge.extension.setGone
import com.pelmebex.bridge.extension.setThrottledClick as setOnThrottleClick
import com.pelmebex.bridge.extension.setVisible
import com.pelmebex.bridge.platform.FlutterRoute
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import databinding.ModelingProgressBinding
import javax.inject.Inject
import app.util.getColorRes
import app.util.getStringRes

@AndroidEntryPoint
class ModelingProgressDialog : Hilt_ModelingProgressDialog<ModelingProgressBinding>() {
    /**
     * Scoped to the host activity, so the status checks, parameters and mModelsProcessResp are the
     * same instance other screens of that activity use.
     */
    private val mCommonVm by activityViewModels<CommonVm>()

    /**
     * Injected by Hilt; because every call uses a safe call, a Flutter jump is skipped while this
     * is null.
     */
    @Inject
    @JvmField
    var flutterApi: FlutterApi? = null

    /**
     * Holds the latest response given to updateViews, so initView can draw data that arrived
     * before the view was created.
     */
    var mResp: ModelsProcessResp? = null
    override fun setLayoutId() = R.layout.app_dialog_modeling_progress

    override fun initView(view: View?) {
        // Replays a response received while the binding did not exist yet.
        mResp?.let { updateViews(it) }
        mDataBind?.apply {
            // There are three outcomes: status true and completed opens the web preview with the
            // text part's stlUrl and sn, status true but not completed opens the Flutter text
            // modeling page, and status false opens the Flutter progress page with
            // modelTextParams.
            llTextModel.setOnThrottleClick {
                val modelTextStatus = mCommonVm.getModelTextStatus()
                val modelTextParams = mCommonVm.getModelTextParams()
                if (modelTextStatus) {
                    if (mCommonVm.isModelTextCompleted()) {
                        TheRouter.build("/model/model_web_preview_act")
                            .withParcelable("key_args_bean", RouteArgsBean().apply {
                                modelName = "文字建模"
                                // A missing response or text part falls back to empty strings
                                // instead of throwing.
                                stlUrl = mCommonVm.mModelsProcessResp?.text?.stlUrl ?: ""
                                modelSn = mCommonVm.mModelsProcessResp?.text?.sn ?: ""
                                isTextModeling = true
                                downloadFrom = "um"
                            })
                            .navigation()
                    } else {
                        flutterApi?.goFlutterMain(
                            context,
                            FlutterRoute.textModeling.path
                        )
                    }
                } else {
                    flutterApi?.goFlutterMain(
                        context,
                        FlutterRoute.textModelingProgress.path,
                        modelTextParams
                    )
                }
                // Runs after whichever branch was taken, even when flutterApi is null and no page
                // opened.
                dismiss()
            }
            // Makes the same three-way choice as the text row, using the image status, the image
            // completion check and modelImgParams.
            llImgModel.setOnThrottleClick {
                val modelImgStatus = mCommonVm.getModelImgStatus()
                val modelImgParams = mCommonVm.getModelImgParams()
                if (modelImgStatus) {
                    if (mCommonVm.isModelImgCompleted()) {
                        TheRouter.build("/model/model_web_preview_act")
                            .withParcelable("key_args_bean", RouteArgsBean().apply {
                                modelName = "图片建模"
                                // The preview reads stlUrl and sn from the image part of the
                                // shared response.
                                stlUrl = mCommonVm.mModelsProcessResp?.image?.stlUrl ?: ""
                                modelSn = mCommonVm.mModelsProcessResp?.image?.sn ?: ""
                                isTextModeling = true
                                downloadFrom = "um"
                            })
                            .navigation()
                    } else {
                        flutterApi?.goFlutterMain(
                            context,
                            FlutterRoute.imageModeling.path,
                        )
                    }
                } else {
                    flutterApi?.goFlutterMain(
                        context,
                        FlutterRoute.textModelingProgress.path,
                        modelImgParams
                    )
                }
                dismiss()
            }
        }
    }

    /**
     * A row is shown only when its status is in showCompleteStatus. A status equal to
     * completeStatus shows the completion text in green with the bar forced to 100. Any other
     * shown status shows the raw progress in gray; for example, progress 42 gives "42%" and a bar
     * at 42.
     */
    fun updateViews(it: ModelsProcessResp?) {
        mResp = it
        // The binding exists only while the dialog is shown; until then only mResp is kept.
        (if (isAdded) mDataBind else null)?.apply {
            if (mCommonVm.showCompleteStatus.contains(it?.text?.status)) {
                // A null response, text part or progress counts as 0, which shows "0%".
                var progress = it?.text?.progress ?: 0
                if (mCommonVm.completeStatus == it?.text?.status) {
                    tvTextProgress.text = getStringRes(R.string.app_modeling_complete)
                    tvTextProgress.setTextColor(getColorRes(R.color.base_green_00))
                    progress = 100
                } else {
                    tvTextProgress.text = "$progress%"
                    tvTextProgress.setTextColor(getColorRes(R.color.base_gray_99))
                }
                pbTextProgress.progress = progress
                llTextModel.visibility = View.VISIBLE
            } else {
                llTextModel.visibility = View.GONE
            }
            if (mCommonVm.showCompleteStatus.contains(it?.image?.status)) {
                // Uses the same null-to-0 fallback as the text row.
                var progress = it?.image?.progress ?: 0
                if (mCommonVm.completeStatus == it?.image?.status) {
                    tvImgProgress.text = getStringRes(R.string.app_modeling_complete)
                    tvImgProgress.setTextColor(getColorRes(R.color.base_green_00))
                    progress = 100
                } else {
                    tvImgProgress.text = "$progress%"
                    tvImgProgress.setTextColor(getColorRes(R.color.base_gray_99))
                }
                pbImgProgress.progress = progress
                llImgModel.visibility = View.VISIBLE
            } else {
                llImgModel.visibility = View.GONE
            }
            // The divider only shows when both rows are visible
            if (mCommonVm.showCompleteStatus.contains(it?.text?.status)
                && mCommonVm.showCompleteStatus.contains(it?.image?.status)
            ) {
                vLine.setVisible()
            } else {
                vLine.setGone()
            }
            // With neither row visible there is nothing to show, so the dialog closes itself; this
            // check only runs while the dialog is added.
            if (!mCommonVm.showCompleteStatus.contains(it?.text?.status)
                && !mCommonVm.showCompleteStatus.contains(it?.image?.status)
            ) {
                dismiss()
            }
        }
    }
}
