/*
 * A dialog that offers two ways to import a 3D model: from WeChat through WxFilesVm, or through
 * the system file picker. Both ways first need a saved printer device; without one, a prompt leads
 * to the add-device page. A picked file is named, checked by suffix, copied into the app's
 * external files directory and checked for existence, emptiness and a 200 MB cap. It is then
 * uploaded through ModelDetailsVm with percentage progress, and registered with modelImport. The
 * returned serial number builds a RouteArgsBean for the OBJ split page or the print page, after
 * which the dialog dismisses itself.
 */
package com.ixrirel.model.model.modeling.dialog

import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import coil.load
import com.blankj.utilcode.util.ActivityUtils
import com.ixrirel.model.model.R
import com.ixrirel.model.model.details.ModelDetailsVm
import com.ixrirel.model.model.details.WxFilesVm
import com.pelmebex.base.bean.ModelImportReq
import com.pelmebex.base.config.UserConfig
import com.pelmebex.base.dialog.CommonAskDialog
import com.pelmebex.bean.RouteArgsBean
import com.pelmebex.beauty.Toast.ToastHelper
import com.pelmebex.bridge.extension.setThrottledClick as setClickDebounce
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import app.model.databinding.ModelDialogLoadBinding
import app.device.DisplayUtils
import log.Logger
import app.share.AppLauncher
import router.NavigationRouter
import app.util.isNotNullOrEmpty
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

/**
 * 功能描述：3D模型加载弹框
 */
@AndroidEntryPoint
class ModelLoadDialog : Hilt_ModelLoadDialog<ModelDialogLoadBinding>() {

    /**
     * viewModels() scopes both view models to this dialog fragment, so their state lives only as
     * long as the dialog does.
     */
    private val viewModel: ModelDetailsVm by viewModels()
    private val wxFilesVm: WxFilesVm by viewModels()

    // 文件不可导入时的重试提示
    private val commonDialog: CommonAskDialog by lazy { createRetryDialog(this) }

    // 添加设备提示
    private val hintDialog: CommonAskDialog by lazy { createAddDeviceDialog() }

    // Activity Result Launcher for file picking
    private val pickFileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handlePickResult(this, result)
    }


    /**
     * Invoked from onDismiss for every dismissal, including the one navigateToModelPage triggers
     * after routing.
     */
    var onDismissListener: (() -> Unit)? = null

    override fun setLayoutId(): Int = R.layout.model_dialog_load

    override fun setDialogStyle(): Int = R.style.dlg_LoadingDialog

    /**
     * Gives a transparent window background so only the layout's own shape shows, centred at 82%
     * of screen width; a 1080 px screen gives 885.6, truncated to 885.
     */
    override fun setParams() {
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(0x00000000))
        val params = window?.attributes
        params?.gravity = Gravity.CENTER
        // 宽度
        params?.width = (DisplayUtils.getScreenWidth(context) * 0.82f).toInt()
        // Writing the attributes back is what applies the changed gravity and width to the window.
        window?.attributes = params
    }

    /**
     * One prompt serves both the unsupported-type and the oversize cases; its text is set through
     * setGetViewListener just before each show, and only the positive button reopens the picker.
     */
    private fun createRetryDialog(dialog: ModelLoadDialog): CommonAskDialog =
        CommonAskDialog().apply {
            setTitle(R.string.base_warm_tip)
            setShowIcon(true)
            setContentLayout(R.layout.base_dialog_text_tip)
            setNegativeStringId(R.string.base_cancle)
            setPositiveStringId(R.string.model_import_retry)
            setOnBottomClickListener { isPositive ->
                onRetryClicked(this, dialog, isPositive)
            }
        }

    /**
     * The prompt is dismissed first in both cases, so a retry opens the picker with no prompt left
     * above it.
     */
    private fun onRetryClicked(dialog: CommonAskDialog, parentDialog: ModelLoadDialog, isPositive: Boolean) {
        dialog.dismiss()
        if (isPositive) {
            parentDialog.openFilePicker()
        }
    }

    /**
     * A cancelled pick, or a result without a data Uri, yields null and does nothing; the result
     * code itself is not checked.
     */
    private fun handlePickResult(dialog: ModelLoadDialog, result: ActivityResult) {
        result.data?.data?.let { uri ->
            dialog.processPickedUri(uri)
        }
    }

    /**
     * 初始化视图
     */
    override fun initView(view: View?) {
        // If the binding is null, no click handlers are attached.
        mDataBind?.apply {
            // 关闭弹框
            ivTopClose.setOnClickListener { dialog -> onCloseClicked(this@ModelLoadDialog, dialog) }
            // 从微信加载
            llWechatLoad.setClickDebounce { dialog -> onWechatLoadClicked(this@ModelLoadDialog, dialog) }
            // 本地加载
            llLocalLoad.setClickDebounce { dialog -> onLocalLoadClicked(this@ModelLoadDialog, dialog) }
            // 视频封面
            ivVideoCover.setClickDebounce { view -> onVideoCoverClicked(view) }
            // Coil loads the course cover image from a remote address into the cover view.
            ivVideoCover.load("https://media-east.example/app/3d/img/model_ic_load_course.webp")
        }
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed; each
        // non-null bean goes straight to navigateToModelPage, which also dismisses the dialog.
        wxFilesVm.wxFileModelLiveData.observe(viewLifecycleOwner) { bean ->
            onBeanReceived(this, bean)
        }
    }

    /**
     * Opens the video player route with the course video, using the current top activity as the
     * navigation context.
     */
    private fun onVideoCoverClicked(view: View) {
        val beans = RouteArgsBean().apply {
            videoUrl = "https://media.example/app/video/3d/eng/model_load_course.mp4"
        }
        NavigationRouter.build("/common/common_video_player_act")
            .withArg("key_args_bean", beans)
            .navigate(ActivityUtils.getTopActivity())
    }

    /**
     * 从微信加载
     */
    private fun onWechatLoadClicked(dialog: ModelLoadDialog, view: View?) {
        // The WeChat import starts only when a printer device is saved.
        dialog.ensurePrinterThen { launchWechatLoad(dialog) }
    }

    private fun launchWechatLoad(dialog: ModelLoadDialog) {
        dialog.importFromWechat()
    }

    private fun onLocalLoadClicked(dialog: ModelLoadDialog, view: View?) {
        dialog.ensurePrinterThen { pickLocalFile(dialog) }
    }

    private fun pickLocalFile(dialog: ModelLoadDialog) {
        dialog.openFilePicker()
    }

    private fun onCloseClicked(dialog: ModelLoadDialog, view: View?) {
        dialog.closeDialog()
    }

    /**
     * A null bean from the LiveData is ignored.
     */
    private fun onBeanReceived(dialog: ModelLoadDialog, bean: RouteArgsBean?) {
        bean?.let { dialog.navigateToModelPage(it) }
    }

    fun closeDialog() {
        dismiss()
    }

    /**
     * 确保有添加打印机后再执行操作
     */
    fun ensurePrinterThen(action: () -> Unit) {
        // With a printer saved, the action runs at once; otherwise it is dropped rather than
        // queued, so the user must tap again after adding a device.
        if (null != UserConfig.getPrinterDevice()) {
            action()
            return
        }
        // The hint prompt is built lazily once and reused on later shows.
        hintDialog.show(childFragmentManager, "HintDialog")
    }

    /**
     * 没有设备提示
     */
    private fun createAddDeviceDialog(): CommonAskDialog {
        // A single-button prompt whose body text is left-aligned and replaced with the no-machines
        // message when its view is created.
        return CommonAskDialog().apply {
            setTitle(R.string.base_tip)
            setContentLayout(R.layout.base_dialog_text_tip)
            setGetViewListener { view -> showNoMachinesText(view) }
            hideNegative()
            setPositiveStringId(R.string.model_goto_add_device)
            setOnBottomClickListener { isPositive -> onAddDeviceClicked(this, isPositive) }
        }
    }

    private fun showNoMachinesText(view: View) {
        view.findViewById<TextView>(R.id.base_tipdialog_content).apply {
            gravity = Gravity.START
            setText(R.string.model_import_no_machines)
        }
    }

    /**
     * The prompt closes in every case; only the positive button opens the add-device route.
     */
    private fun onAddDeviceClicked(dialog: CommonAskDialog, isPositive: Boolean) {
        dialog.dismiss()
        if (isPositive) {
            NavigationRouter.build("/device/add_act")
                .navigate(ActivityUtils.getTopActivity())
        }
    }

    /**
     * 从微信中选择文件导入
     */
    fun importFromWechat() {
        // The receiver is registered before the install check; results of sendFileChooseRequest(1)
        // arrive later through wxFileModelLiveData.
        wxFilesVm.registerOfficeReceiver()
        val isWxInstalled = AppLauncher.isWeChatInstalled(ActivityUtils.getTopActivity())
        if (isWxInstalled) {
            wxFilesVm.sendFileChooseRequest(1)
        } else {
            ToastHelper.getHelper().showText(getString(R.string.base_loginact_wechat_install))
        }
    }

    /**
     * 打开系统文件选择器
     */
    fun openFilePicker() {
        // CATEGORY_OPENABLE limits choices to content that can be opened as a stream, which the
        // copy step needs; file types are filtered afterwards by suffix, not by MIME type.
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "*/*" // 接受所有文件类型
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        pickFileLauncher.launch(intent)
    }

    /**
     * 处理选中的文件
     */
    fun processPickedUri(uri: Uri) {
        // The name is checked before copying so unsupported files are never copied, and size is
        // read from the copy because the Uri's size is never queried; any exception here is logged
        // and shown as an import failure.
        try {
            val fileName = queryFileName(uri)

            // Matching ignores case, so "Part.STL" passes while an empty name fails.
            if (!isSupportedFile(fileName)) {
                commonDialog.setGetViewListener { view -> showUnsupportedFileTip(view) }
                commonDialog.show(childFragmentManager, "CommonDialog")
                return
            }

            val localPath = copyUriToPrivateFile(uri, fileName)
            if (localPath.isNullOrEmpty()) {
                ToastHelper.getHelper().showText(getString(R.string.model_import_file_path_error))
                return
            }

            val localFile = File(localPath)
            // This also catches a null input stream, where copying is skipped but a path is still
            // returned.
            if (!localFile.exists()) {
                ToastHelper.getHelper().showText(getString(R.string.model_import_file_not_exist))
                return
            }
            if (localFile.length() <= 0L) {
                ToastHelper.getHelper().showText(getString(R.string.model_import_file_empty))
                return
            }

            // The cap is 200 * 1024 * 1024 = 209,715,200 bytes; a file of exactly that size is
            // still accepted.
            if (localFile.length() > 200 * 1024 * 1024) {
                commonDialog.setGetViewListener { view -> showOversizeTip(view) }
                commonDialog.show(childFragmentManager, "CommonDialog")
                return
            }

            // 显示加载中
            showLoading()
            setLoadingText(getString(R.string.model_import_loading))

            // Progress goes through updateProgress, which posts to the UI thread; the upload URL
            // then drives modelImport in onModelUrlReady.
            viewModel.importLocalModelWithProgress(localPath,
                { progress -> updateProgress(this, progress.toInt()) },
                { resultUrl -> onModelUrlReady(fileName, this, resultUrl) }
            )
        } catch (e: Exception) {
            Logger.error("$TAG 处理文件失败: ${e.message}")
            ToastHelper.getHelper().showText(getString(R.string.model_import_failed))
        }
    }

    /**
     * 复制文件到私有目录
     */
    fun copyUriToPrivateFile(uri: Uri, fileName: String): String? {
        // Returns null when the external files directory is unavailable or copying throws; an
        // existing file with the same name is overwritten.
        return try {
            // 将文件复制到应用私有目录
            val outputDir = requireContext().getExternalFilesDir(null)
                ?: run {
                    Logger.error("$TAG 获取私有目录失败")
                    return null
                }

            // 只取文件名部分，避免路径跳出私有目录
            val outputFile = File(outputDir, File(fileName).name)
            // When the resolver yields no stream, nothing is written, yet the path is still
            // returned.
            requireContext().contentResolver.openInputStream(uri)?.use { inputStream ->
                FileOutputStream(outputFile).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }

            // 返回绝对路径
            outputFile.absolutePath
        } catch (e: Exception) {
            Logger.error("$TAG 复制文件失败: ${e.message}")
            null
        }
    }

    /**
     * 从Uri中查询文件名
     */
    fun queryFileName(uri: Uri): String {
        // Reads DISPLAY_NAME from the first row, falling back to the Uri's last path segment and
        // then to an empty string. A missing column (index -1) or an empty cursor makes getString
        // throw, which lands in the catch fallback.
        return try {
            var result: String? = null
            requireContext().contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                cursor.moveToFirst()
                result = cursor.getString(nameIndex)
            }
            result ?: uri.lastPathSegment ?: ""
        } catch (e: Exception) {
            Logger.error("$TAG 获取文件名失败: ${e.message}")
            uri.lastPathSegment ?: ""
        }
    }

    /**
     * Lowercases with the default locale, then accepts any name ending in one of
     * SUPPORTED_SUFFIXES.
     */
    fun isSupportedFile(fileName: String): Boolean {
        return SUPPORTED_SUFFIXES.any { fileName.lowercase().endsWith(it) }
    }

    /**
     * 更新上传进度
     */
    private fun updateProgress(dialog: ModelLoadDialog, progress: Int) {
        // When the dialog is no longer attached, activity is null and the update is dropped.
        dialog.activity?.runOnUiThread {
            setProgressText(dialog, progress)
        }
    }

    private fun setProgressText(dialog: ModelLoadDialog, progress: Int) {
        // The label reads as the loading text followed by, for example, " 42%".
        dialog.setLoadingText(dialog.getString(R.string.model_import_loading) + " ${progress}%")
    }

    /**
     * 模型上传完成，导入模型
     */
    private fun onModelUrlReady(
        fileName: String,
        dialog: ModelLoadDialog,
        resultUrl: String?
    ) {
        // A null or empty upload URL only hides the loading state, with no message.
        if (resultUrl.isNotNullOrEmpty()) {
            val request = ModelImportReq(fileName, resultUrl!!)
            dialog.viewModel.modelImport(request) { sn ->
                dialog.openModelPage(dialog, fileName, resultUrl, sn)
            }
        } else {
            dialog.hideLoading()
        }
    }

    /**
     * 打开模型打印页面
     */
    private fun openModelPage(
        dialog: ModelLoadDialog,
        fileName: String,
        resultUrl: String?,
        it: String?
    ) {
        // Loading is hidden whether or not a serial number came back; without one, the dialog
        // simply stays open.
        dialog.hideLoading()
        if (it.isNotNullOrEmpty()) {
            val beans = RouteArgsBean()
            beans.modelName = fileName
            beans.stlUrl = resultUrl
            beans.modelSn = it
            // The component list holds just the single model serial number.
            beans.componentSns = listOf(it ?: "")
            beans.downloadFrom = "um"
            beans.modelFrom = "user"
            beans.queryDetails = false
            dialog.navigateToModelPage(beans)
        }
    }

    private fun showUnsupportedFileTip(view: View) {
        view.findViewById<TextView>(R.id.base_tipdialog_content)
            .setText(R.string.model_import_unsupported_file)
    }

    private fun showOversizeTip(view: View) {
        view.findViewById<TextView>(R.id.base_tipdialog_content)
            .setText(R.string.model_import_file_oversize_200m)
    }

    /**
     * 按文件类型跳转OBJ拆分页或模型打印页
     */
    fun navigateToModelPage(bean: RouteArgsBean) {
        // The route is chosen by the URL suffix: "a.OBJ" lowercases to ".obj" and opens the split
        // page, while ".stl" or a null URL opens the print page.
        val target = if (bean.stlUrl?.lowercase(Locale.ROOT)?.endsWith(".obj") == true)
            "/model/model_web_split_obj_act" else "/model/model_web_print_act"
        TheRouter.build(target)
            .withParcelable("key_args_bean", bean)
            .navigation()
        dismiss()
    }

    /**
     * The listener runs before the superclass handles the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        onDismissListener?.invoke()
        super.onDismiss(dialog)
    }

    companion object {
        /**
         * Prefix for this dialog's log messages.
         */
        const val TAG = "--ModelLeadDialog--"

        // 支持的文件后缀
        @JvmField
        val SUPPORTED_SUFFIXES = arrayOf(".stl", ".obj")

        // 创建实例
        fun newInstance() = ModelLoadDialog().apply {
            // Instances start with an empty arguments Bundle.
            arguments = Bundle()
        }
    }
}
