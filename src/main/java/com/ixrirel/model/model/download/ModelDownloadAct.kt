/*
 * Shows the model download dialog for route parameters: TheRouter fills five nullable String
 * fields, loadData passes them to ModelDownloadDialog.newInstance, and the dialog is shown once
 * the lifecycle reaches CREATED. Dismissing the dialog calls finishDelayed(200).
 */
package com.ixrirel.model.model.download

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.therouter.TheRouter
import com.therouter.router.Autowired
import dagger.hilt.android.AndroidEntryPoint
import log.Logger

/**
 * 接收路由参数并弹出模型下载弹窗
 */
@AndroidEntryPoint
class ModelDownloadAct : Hilt_ModelDownloadAct() {
    companion object {
        const val LOG_TAG = "--ModelDownloadAct--"
    }

    @Autowired(name = "modelFrom")
    var modelFrom: String? = null

    @Autowired(name = "downloadFrom")
    var downloadFrom: String? = null

    @Autowired(name = "defaultStl")
    var defaultStl: String? = null

    @Autowired(name = "modelSn")
    var modelSn: String? = null

    @Autowired(name = "componentSns")
    var componentSns: String? = null

    /**
     * Assigned only in loadData; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var downloadDialog: ModelDownloadDialog

    override fun loadData(bundle: Bundle?) {
        super.loadData(bundle)
        // Must run first: until injection all five fields are null, so the log would print nulls
        // and the dialog would receive only empty strings.
        TheRouter.inject(this)
        Logger.e("$LOG_TAG 接收到下载参数: modelFrom=$modelFrom downloadFrom=$downloadFrom, modelSn=$modelSn, componentSns=$componentSns")
        downloadDialog = ModelDownloadDialog.newInstance(
            modelFrom ?: "",
            downloadFrom ?: "",
            defaultStl ?: "",
            modelSn ?: "",
            componentSns ?: ""
        )
        // The dismiss listener is set before show, so closing the dialog always reaches
        // finishDelayed.
        lifecycleScope.launchWhenCreated {
            downloadDialog.onDismissListener = {
                finishDelayed(200)
            }
            downloadDialog.show(supportFragmentManager, "downloadDialog")
        }
    }
}
