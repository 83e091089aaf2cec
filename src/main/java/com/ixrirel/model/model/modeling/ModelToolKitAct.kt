/*
 * Builds the modeling toolkit screen. loadData wires each tile of the bound layout to a
 * destination: a Flutter route opened through the injected FlutterApi, the model import dialog
 * route, or a web link. UserConfig.aiAuth decides two things. It picks which of the two panels
 * (llNormal or llCheck) is shown, once at load. It is also read again at every click to decide
 * whether the text and image modeling tiles open Flutter or only show a toast. The tiles with the
 * Check suffix repeat the actions of their normal counterparts, so both panels lead to the same
 * places.
 */
package com.ixrirel.model.model.modeling

import android.os.Bundle
import android.view.View
import com.ixrirel.model.model.R
import com.pelmebex.base.config.UserConfig
import com.pelmebex.beauty.Toast.ToastHelper
import com.pelmebex.bridge.bridge.FlutterApi
import com.pelmebex.bridge.config.AppData2Set
import com.pelmebex.bridge.config.WebLinkConfig
import com.pelmebex.bridge.extension.setGone
import com.pelmebex.bridge.extension.setVisible
import com.pelmebex.bridge.platform.FlutterRoute
import dagger.hilt.android.AndroidEntryPoint
import app.model.databinding.ActToolKitBinding
import router.NavigationRouter
import app.util.getStringRes
import javax.inject.Inject

@AndroidEntryPoint
class ModelToolKitAct : Hilt_ModelToolKitAct<ActToolKitBinding>() {

    /**
     * Field-injected by Hilt but declared nullable, so every navigation through it uses a safe
     * call and is silently skipped while it is null.
     */
    @Inject
    @JvmField
    var flutterApi: FlutterApi? = null
    override fun setTopView(): View? {
        return null
    }
    override fun setLayoutId(): Int {
        return R.layout.model_act_tool_kit
    }

    override fun loadData(savedInstanceState: Bundle?) {
        mDataBind.titleBar.onBackClickListener = { finish() }
        // 文本建模
        mDataBind.layoutTextModel.setOnClickListener {
            // Only a value of exactly true counts as authorized; false or null falls through to
            // the "stay tuned" toast.
            if (UserConfig.aiAuth == true) {
                val modelTextStatus = UserConfig.modelTextStatus
                val modelTextParams = UserConfig.modelTextParams
                // The status flag picks the route: true opens the text modeling entry, false opens
                // the progress route and passes the stored text parameters along.
                if (modelTextStatus) {
                    flutterApi?.goFlutterMain(
                        mContext,
                        FlutterRoute.textModeling.path
                    )
                } else {
                    flutterApi?.goFlutterMain(
                        mContext,
                        FlutterRoute.textModelingProgress.path,
                        modelTextParams
                    )
                }

            } else {
                ToastHelper.getHelper().showText(getStringRes(R.string.base_stay_tuned))
            }
        }
        // Panel visibility is set once here from aiAuth. The click handlers read aiAuth again on
        // each tap, so a later change affects what clicks do but not which panel is shown until
        // loadData runs again.
        if (UserConfig.aiAuth == true) {
            mDataBind.llNormal.setVisible()
            mDataBind.llCheck.setGone()
        } else {
            mDataBind.llNormal.setGone()
            mDataBind.llCheck.setVisible()
        }
        // 图片建模
        mDataBind.layoutImageModel.setOnClickListener {
            if (UserConfig.aiAuth == true) {
                val modelImgStatus = UserConfig.modelImgStatus
                val modelImgParams = UserConfig.modelImgParams
                // Same status split as text modeling; when the flag is false, the stored image
                // parameters are passed to the textModelingProgress route.
                if (modelImgStatus) {
                    flutterApi?.goFlutterMain(mContext, FlutterRoute.imageModeling.path)
                } else {
                    flutterApi?.goFlutterMain(
                        mContext,
                        FlutterRoute.textModelingProgress.path,
                        modelImgParams
                    )
                }
            } else {
                ToastHelper.getHelper().showText(getStringRes(R.string.base_stay_tuned))
            }
        }
        // 文本印章
        mDataBind.layoutTextStamp.setOnClickListener {
            flutterApi?.goFlutterMain(mContext, FlutterRoute.textSealEntry.path)
        }
        // Check-panel twin of the tile above with the same destination, so whichever panel is
        // visible reaches the text seal entry.
        mDataBind.layoutTextStampCheck.setOnClickListener {
            flutterApi?.goFlutterMain(mContext, FlutterRoute.textSealEntry.path)
        }
        mDataBind.layoutModelImport.setOnClickListener {
            NavigationRouter.build("/model/model_import_dialog").navigation()
        }
        mDataBind.layoutModelImportCheck.setOnClickListener {
            NavigationRouter.build("/model/model_import_dialog").navigation()
        }
        // 签名相关文件制作
        mDataBind.layoutPlacardModel.setOnClickListener {
            flutterApi?.goFlutterMain(mContext, FlutterRoute.signModel.path)
        }
        mDataBind.layoutPlacardModelCheck.setOnClickListener {
            flutterApi?.goFlutterMain(mContext, FlutterRoute.signModel.path)
        }
        // Within this screen the record tile exists only on the check panel; it opens the page
        // behind LINK_WEB_MODEL_RECORD.
        mDataBind.layoutRecordModelCheck.setOnClickListener {
            AppData2Set.openWeb(WebLinkConfig.LINK_WEB_MODEL_RECORD)
        }

    }


}
