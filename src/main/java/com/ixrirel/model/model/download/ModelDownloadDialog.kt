/*
 * Shows a model download dialog: newInstance stores the download parameters in fragment arguments,
 * and onCreate copies them into the public fields. initView then binds the ViewModel's download
 * bean to the layout and submits the request. The ViewModel answers the add request through a
 * callback: a response starts the file download under a generated name, and a null response closes
 * the dialog. State changes come back through the observed bean, and reaching state 5 triggers a
 * status upload.
 */
package com.ixrirel.model.model.download

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.model.databinding.ModelDialogDownloadBinding
import app.util.getStringRes
import app.util3.FileOpener
import com.ixrirel.model.model.R
import com.pelmebex.base.bean.ModelDownloadAddReq
import com.pelmebex.base.bean.ModelDownloadAddResp
import com.pelmebex.beauty.Toast.ToastHelper
import com.pelmebex.bridge.bridge.FlutterApi
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import json.JsonUtils
import log.Logger
import di.FlutterApiQualifier

/**
 * 模型下载弹窗。
 *
 * 职责：
 * - 承接传入的下载参数
 * - 构造下载请求并提交给 `ModelDownloadViewModel`
 * - 绑定弹窗 UI 与下载状态、进度
 * - 处理下载完成、重试、后台下载、打开列表/文件等操作
 */
@AndroidEntryPoint
class ModelDownloadDialog : Hilt_ModelDownloadDialog<ModelDialogDownloadBinding>() {
    @Inject
    @FlutterApiQualifier
    @JvmField
    var flutterApi: FlutterApi? = null
    /**
     * Invoked from onDismiss before the superclass runs, so it fires for every dismissal path:
     * close, retry, background, open file or a null add response.
     */
    var onDismissListener: (() -> Unit)? = null

    private val viewModel: ModelDownloadViewModel by viewModels()

    /**
     * Empty until onCreate fills it from the arguments; submitDownloadRequest reads these fields,
     * so it must not run before onCreate.
     */
    var modelFrom: String = ""
    var stlUrl: String = ""
    var downloadFrom: String = ""
    var modelSn: String = ""
    var componentSns: String = ""

    /**
     * 按当前 Dialog 持有的下载参数构造请求，并提交给 ViewModel。
     */
    fun submitDownloadRequest() {
        // componentSns holds a JSON array of strings as text and is parsed into a list here; the
        // other fields go into the request unchanged.
        val req = ModelDownloadAddReq(
            modelFrom = modelFrom,
            downloadFrom = downloadFrom,
            stlUrl = stlUrl,
            modelSn = modelSn,
            componentSns = JsonUtils.parseList(componentSns, String::class.java)
        )
        // 提交下载请求并监听结果回调，用于开始下载或关闭弹窗。
        viewModel.startDownload(req) { resp ->
            onAddResponse(req, resp)
        }
    }

    override fun initView(view: View?) {
        mDataBind?.let { binding ->
            // 将 ViewModel 中的下载状态绑定到布局，驱动 UI 自动刷新。
            binding.downloadBean = viewModel.downloadBean.value
            // Each emission rebinds at once through executePendingBindings, so the new state shows
            // without waiting a frame, and every emission whose state is 5 calls
            // uploadDownloadStatus again.
            viewModel.downloadBean.observe(this) {
                binding.downloadBean = it
                mDataBind?.executePendingBindings()
                if (binding.downloadBean?.downloadState == 5) {
                    viewModel.uploadDownloadStatus()
                }
            }

            binding.closeButton.setOnClickListener { dismiss() }
            binding.retryButton.setOnClickListener {
                // 重试：交给 ViewModel 处理，完成后关闭弹窗。
                viewModel.dropModel { dismiss() }
            }
            // 关闭弹窗，转后台继续下载
            binding.downloadButton.setOnClickListener {
                Logger.e("--ModelDownloadDialog-- 用户点击后台下载按钮")
                dismiss()
                ToastHelper.getHelper().showText(getString(R.string.model_download_to_background))
            }
            // 打开下载列表页面
            binding.shareButton.setOnClickListener {
                // Navigates by route path while the dialog stays open.
                TheRouter.build("/setting/model_download_list").navigation()
            }
            // 打开下载的文件
            binding.cancelButton.setOnClickListener {
                // Uses the download manager's current record: a null record or an empty path shows
                // a re-download toast, otherwise the file goes to FileOpener to be shared, and in
                // both cases the dialog closes.
                val downloadInfo = viewModel.downloadManager.currentDownloadInfo
                val filePath = downloadInfo?.path
                if (filePath.isNullOrEmpty()) {
                    ToastHelper.getHelper().showText(getStringRes(com.pelmebex.base.R.string.base_file_not_exists_re_download))
                } else {
                    val file = File(filePath)
                    FileOpener.INSTANCE.shareFile(file)
                }
                dismiss()
            }
        }
        // 进入弹窗即发起下载请求
        submitDownloadRequest()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments become empty strings, so these fields stay non-null.
        modelFrom = arguments?.getString(ARG_MODEL_FROM) ?: ""
        stlUrl = arguments?.getString(ARG_MODEL_STL_URL) ?: ""
        downloadFrom = arguments?.getString(ARG_MODEL_DOWNLOAD_FROM) ?: ""
        modelSn = arguments?.getString(ARG_MODEL_SN) ?: ""
        componentSns = arguments?.getString(ARG_COMPONENT_SNS) ?: ""
    }

    override fun onDismiss(dialog: DialogInterface) {
        onDismissListener?.invoke()
        super.onDismiss(dialog)
    }

    override fun setLayoutId(): Int = R.layout.model_dialog_download

    /**
     * 接收添加下载后的接口返回结果。
     *
     * - 无返回结果时直接关闭弹窗
     * - 有返回结果时生成最终文件名并开始下载
     */
    private fun onAddResponse(req: ModelDownloadAddReq, resp: ModelDownloadAddResp?) {
        if (resp != null) {
            // The final name is built by the request from the model name that the response
            // returns.
            val finalFileName = req.generateFileName(resp.modelName)
            Logger.e("$LOG_TAG 生成下载文件名: $finalFileName")
            // A response without a URL falls back to the stlUrl passed in the arguments.
            if (resp.url == null) {
                resp.url = stlUrl
            }
            viewModel.downloadFile(resp, finalFileName)
        } else {
            dismiss()
        }
    }

    companion object {
        const val LOG_TAG = "--ModelDownloadDialog--"
        const val ARG_MODEL_FROM = "arg_model_from"
        const val ARG_MODEL_STL_URL = "arg_model_stl_url"
        const val ARG_MODEL_DOWNLOAD_FROM = "arg_model_download_from"
        const val ARG_MODEL_SN = "arg_model_sn"
        const val ARG_COMPONENT_SNS = "arg_component_sns"

        /**
         * 创建模型下载弹窗。
         */
        fun newInstance(
            modelFrom: String,
            downloadFrom: String,
            stlUrl: String,
            modelSn: String,
            componentSns: String,
        ): ModelDownloadDialog {
            // Parameters travel in the arguments Bundle, which the framework restores when it
            // recreates the fragment, rather than being set on the fields directly.
            val dialog = ModelDownloadDialog()
            val args = Bundle()
            args.putString(ARG_MODEL_FROM, modelFrom)
            args.putString(ARG_MODEL_STL_URL, stlUrl)
            args.putString(ARG_MODEL_DOWNLOAD_FROM, downloadFrom)
            args.putString(ARG_MODEL_SN, modelSn)
            args.putString(ARG_COMPONENT_SNS, componentSns)
            dialog.arguments = args
            return dialog
        }
    }
}
