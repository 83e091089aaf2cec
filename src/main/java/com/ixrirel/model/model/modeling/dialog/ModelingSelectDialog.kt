/*
 * Shows a dialog of modeling entry points. Each handled option starts its destination (a Flutter
 * route via the injected FlutterApi, a router path, or a web link) and then dismisses the dialog.
 * initView first draws the guidance icons, then subscribes to personal_guidance_status_event so
 * refreshGuidanceIcons redraws them whenever that event arrives while the view exists.
 * UserConfig.aiAuth chooses once between the llNormal and llCheck panels, and it is read again on
 * each tap of text or image modeling. The Check-suffixed views duplicate the normal ones, so
 * either panel leads to the same places.
 */
package com.ixrirel.model.model.modeling.dialog

import android.view.View
import androidx.lifecycle.Observer
import bus.EventBus
import coil.load
import com.ixrirel.model.model.R
import com.pelmebex.base.bean.CommonEvent
import com.pelmebex.base.config.UserConfig
import com.pelmebex.beauty.Toast.ToastHelper
import com.pelmebex.bridge.bridge.FlutterApi
import com.pelmebex.bridge.config.AppData2Set
import com.pelmebex.bridge.config.WebLinkConfig
import com.pelmebex.bridge.extension.setGone
import com.pelmebex.bridge.extension.setThrottledClick
import com.pelmebex.bridge.extension.setVisible
import com.pelmebex.bridge.platform.FlutterRoute
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import app.model.databinding.ModelingSelectDialogBinding
import router.NavigationRouter
import app.util.getStringRes
import javax.inject.Inject

@AndroidEntryPoint
class ModelingSelectDialog : Hilt_ModelingSelectDialog<ModelingSelectDialogBinding>() {

    @Inject
    @JvmField
    var flutterApi: FlutterApi? = null

    override fun setLayoutId(): Int {
        return R.layout.model_dialog_modeling_select
    }

    override fun initView(view: View?) {
        // 初始化引导学习图标
        refreshGuidanceIcons()
        // Tied to viewLifecycleOwner. The event's contents are ignored; it only triggers a fresh
        // read of UserConfig.guidanceStatus.
        EventBus.getDefault().get("personal_guidance_status_event", CommonEvent::class.java)
            .observe(viewLifecycleOwner, Observer<CommonEvent> {
                refreshGuidanceIcons()
            })
        mDataBind?.apply {
            // Both guidance views open the same guidance list route and then close the dialog.
            layoutNewLearn.setThrottledClick {
                TheRouter.build("/model/model_guidance_list_act").navigation()
                dismiss()
            }
            layoutNewLearnCheck.setThrottledClick {
                TheRouter.build("/model/model_guidance_list_act").navigation()
                dismiss()
            }
            textModelIcon.setOnClickListener {
                // Unauthorized taps show a toast and leave the dialog open; only authorized taps
                // reach dismiss().
                if (UserConfig.aiAuth == true) {
                    val modelTextStatus = UserConfig.modelTextStatus
                    val modelTextParams = UserConfig.modelTextParams
                    // true opens the text modeling entry; false goes to the progress route with
                    // the stored text parameters.
                    if (modelTextStatus) {
                        flutterApi?.goFlutterMain(context, FlutterRoute.textModeling.path)
                    } else {
                        flutterApi?.goFlutterMain(
                            context,
                            FlutterRoute.textModelingProgress.path,
                            modelTextParams
                        )
                    }
                    dismiss()
                } else {
                    ToastHelper.getHelper().showText(getStringRes(R.string.base_stay_tuned))
                }
            }
            // 图片建模
            imageModelIcon.setOnClickListener {
                if (UserConfig.aiAuth == true) {
                    val modelImgStatus = UserConfig.modelImgStatus
                    val modelImgParams = UserConfig.modelImgParams
                    // Same split for images; when the flag is false, the stored image parameters
                    // go to the textModelingProgress route.
                    if (modelImgStatus) {
                        flutterApi?.goFlutterMain(context, FlutterRoute.imageModeling.path)
                    } else {
                        flutterApi?.goFlutterMain(
                            context,
                            FlutterRoute.textModelingProgress.path,
                            modelImgParams
                        )
                    }
                    dismiss()
                } else {
                    ToastHelper.getHelper().showText(getStringRes(R.string.base_stay_tuned))
                }
            }
            // 涂鸦建模
            layoutDoodleModeling.setThrottledClick {
                NavigationRouter.build("/model/doodle_edit_act").navigation()
                dismiss()
            }

            // Decided once when the view is built; the text and image handlers above still check
            // aiAuth themselves at tap time.
            if (UserConfig.aiAuth == true) {
                llNormal.setVisible()
                llCheck.setGone()
            } else {
                llNormal.setGone()
                llCheck.setVisible()
            }
            // 文本印章
            textStampIcon.setOnClickListener {
                flutterApi?.goFlutterMain(context, FlutterRoute.textSealEntry.path)
                dismiss()
            }
            textStampCheck.setOnClickListener {
                flutterApi?.goFlutterMain(context, FlutterRoute.textSealEntry.path)
                dismiss()
            }
            modelImportIcon.setOnClickListener {
                NavigationRouter.build("/model/model_import_dialog").navigation()
                dismiss()
            }
            modelImportCheck.setOnClickListener {
                NavigationRouter.build("/model/model_import_dialog").navigation()
                dismiss()
            }
            // 签名相关文件制作
            placardModelIcon.setOnClickListener {
                flutterApi?.goFlutterMain(context, FlutterRoute.signModel.path)
                dismiss()
            }
            placardModelCheck.setOnClickListener {
                flutterApi?.goFlutterMain(context, FlutterRoute.signModel.path)
                dismiss()
            }
            recordModelIcon.setOnClickListener {
                AppData2Set.openWeb(WebLinkConfig.LINK_WEB_MODEL_RECORD)
                dismiss()
            }
            recordModelCheck.setOnClickListener {
                AppData2Set.openWeb(WebLinkConfig.LINK_WEB_MODEL_RECORD)
                dismiss()
            }
            // Closes the dialog without any navigation.
            closeModelIcon.setOnClickListener { dismiss() }
        }
    }

    /**
     * 刷新引导学习图标的完成状态
     */
    fun refreshGuidanceIcons() {
        // Any value other than exactly true, including null, selects the ready icon; true selects
        // the complete icon.
        val guidanceStatus = UserConfig.guidanceStatus
        val iconRes = if (guidanceStatus == true) {
            R.mipmap.model_ic_guidance_complete_middle
        } else {
            R.mipmap.model_ic_guidance_ready_middle
        }

        // Both guidance views get the same icon so the normal and check panels agree; Coil's load
        // puts the mipmap resource into each view.
        mDataBind.apply {
            layoutNewLearn.load(iconRes)
            layoutNewLearnCheck.load(iconRes)
        }
    }
}
