/*
 * Shows the user's downloaded models in a list that supports single actions and a batch-delete
 * selection mode. The list is filled from the server through PersonalVm, and each row's buttons
 * route back here to cancel, open, share or delete an item. A delete first asks for confirmation
 * in one reused dialog, then calls the server, and only on success removes the local file, the
 * download task and the row. The isSelectionMode flag, the adapter's selectionMode and the
 * data-bound UI fields must be kept in step, so every switch goes through toggleSelectionMode or
 * updateSelectionUi.
 */
package com.ixrirel.model.personal.download

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import personal.download.BatchSelectableDownloadAdapter as DownloadAdapter
import personal.download.OnButtonClickListener
import com.blankj.utilcode.util.FileUtils
import com.ixuea.android.downloader.DownloadService
import com.ixuea.android.downloader.domain.DownloadInfo
import com.ixrirel.model.personal.PersonalVm
import com.ixrirel.model.personal.R
import com.pelmebex.base.base.BaseApplication
import com.pelmebex.base.bean.DownloadItemBean
import com.pelmebex.base.bean.DownloadModelDropReq
import com.pelmebex.base.bean.QueryDownloadReq
import com.pelmebex.base.dialog.CommonAskDialog
import com.pelmebex.bean.RouteArgsBean
import com.pelmebex.beauty.Toast
import com.pelmebex.event.data.RTEvtTypeFirstPage
import com.pelmebex.event.data.reportLeaveEvent
import com.pelmebex.event.data.reportViewEvent
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import app.personal.databinding.DownloadBinding
import java.io.File
import log.Logger
import router.NavigationRouter
import app.util3.FileOpener
import app.util.getColorRes
import app.util.getDimensionPixel
import app.util.isNotEmptyCollection

/**
 * 下载列表页面
 */
@AndroidEntryPoint
class PersonalDownloadAct : Hilt_PersonalDownloadAct<DownloadBinding>() {

    private val mPersonalVm by viewModels<PersonalVm>()
    /**
     * Taken once when the activity is constructed, using the application context, and used both to
     * look up a row's task by its url and to remove it.
     */
    private val downloadService = DownloadService.getDownloadManager(BaseApplication.getApplication())

    /** 删除确认弹窗（延迟创建） */
    private val commonDialog by lazy { createDeleteDialog() }

    companion object {
        const val TAG = "--PersonalDownloadAct--"
    }

    /**
     * Assigned in setupList, so any path that touches the adapter must run after loadData has
     * called setupList.
     */
    lateinit var downloadAdapter: DownloadAdapter
    
    // 选择模式状态
    private var isSelectionMode = false

    /**
     * setupList must run first, because loadDownloads' callback writes into the adapter it
     * creates.
     */
    override fun loadData(bundle: Bundle?) {
        setupList()
        bindClickListeners()
        loadDownloads(showLoading = true)
    }

    /**
     * 初始化下载列表
     */
    private fun setupList() {
        downloadAdapter = DownloadAdapter(this).apply {
            onButtonClickListener = (object : OnButtonClickListener {
                override fun onButtonClick(data: DownloadItemBean, v: View, info: DownloadInfo?) {
                    when (v.id) {
                        R.id.iv_cancel -> removeItemAndRefresh(data)
                        R.id.btn_print -> openModelViewer(data)
                        R.id.btn_share -> shareDownloadedFile(data)
                        R.id.btn_delete -> confirmDelete(data)
                    }
                }
            })

            // Called by the adapter with the current selected and total counts, so the footer, the
            // select-all box and the delete button stay in sync with row taps.
            onSelectionChangedListener = { selectedCount, totalCount ->
                onSelectionCountChanged(selectedCount, totalCount)
            }
        }

        mDataBind.rvModelsDownload.apply {
            layoutManager = LinearLayoutManager(this@PersonalDownloadAct)
            adapter = downloadAdapter
        }

        // Pull-to-refresh reloads without the loading overlay and passes isRefresh so the callback
        // ends the refresh animation.
        mDataBind.refreshModel.setOnRefreshListener {
            loadDownloads(isRefresh = true, showLoading = false)
        }

        setupTopRightAction()
    }

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        // This listener is detached and re-attached in onSelectionCountChanged; the two lambdas
        // must stay the same.
        mDataBind.cbSelectAll.setOnCheckedChangeListener { _, isChecked ->
            downloadAdapter.selectAll(isChecked)
        }

        mDataBind.tvSelectAll.setOnClickListener {
            // Flipping the box fires its change listener, so a tap on the label and a tap on the
            // box both end up in selectAll.
            mDataBind.cbSelectAll.isChecked = !mDataBind.cbSelectAll.isChecked
        }

        mDataBind.btnBatchDelete.setOnClickListener {
            showBatchDeleteConfirm()
        }

        mDataBind.tvGoHome.setOnClickListener {
            NavigationRouter.build("/model/MainActivity").navigation()
            finish()
        }
    }

    /**
     * 设置右上角"批量删除"按钮
     */
    private fun setupTopRightAction() {
        val rightTextView = mDataBind.titleBar.getRightText()
        rightTextView.setTextColor(getColorRes(R.color.bd_dark_2d))
        rightTextView.text = "批量删除"
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionPixel(R.dimen.dp_13).toFloat())

        rightTextView.setOnClickListener {
            toggleSelectionMode()
        }
    }

    /**
     * 切换选择模式
     */
    private fun toggleSelectionMode() {
        // The local flag and the adapter's selectionMode are flipped together; if they differed,
        // rows and footer would disagree.
        isSelectionMode = !isSelectionMode
        downloadAdapter.selectionMode = isSelectionMode
        updateSelectionUi()
        Logger.info("$TAG 切换选择模式: $isSelectionMode")
    }

    /**
     * 更新选择模式 UI
     */
    private fun updateSelectionUi() {
        mDataBind.isSelectionMode = isSelectionMode

        mDataBind.titleBar.getRightText().text = if (isSelectionMode) "完成" else "批量删除"

        // Leaving selection mode unchecks select-all; if it was checked, its listener calls
        // selectAll(false), which clears the adapter's selection.
        if (!isSelectionMode) {
            mDataBind.cbSelectAll.isChecked = false
            mDataBind.selectedCount = 0
            mDataBind.totalCount = downloadAdapter.getData().size
        }
    }

    /**
     * 选中数量变化回调
     */
    private fun onSelectionCountChanged(selectedCount: Int, totalCount: Int) {
        mDataBind.selectedCount = selectedCount
        mDataBind.totalCount = totalCount

        // Setting isChecked would otherwise fire the listener and call selectAll again, overriding
        // the user's partial selection whenever a single row change makes every row selected or
        // not.
        mDataBind.cbSelectAll.setOnCheckedChangeListener(null)
        mDataBind.cbSelectAll.isChecked = downloadAdapter.isAllSelected()
        mDataBind.cbSelectAll.setOnCheckedChangeListener { _, isChecked ->
            downloadAdapter.selectAll(isChecked)
        }

        // With 0 selected the delete button is disabled and shown at half opacity; any count above
        // 0 restores full opacity.
        mDataBind.btnBatchDelete.isEnabled = selectedCount > 0
        mDataBind.btnBatchDelete.alpha = if (selectedCount > 0) 1f else 0.5f

        Logger.info("$TAG 选择状态更新: $selectedCount/$totalCount")
    }

    // ==================== 下载列表加载 ====================

    /**
     * 加载下载列表
     */
    fun loadDownloads(isRefresh: Boolean = false, showLoading: Boolean = false) {
        if (showLoading) showLoading()
        // The same fixed request arguments are sent on every load, so the list holds only what the
        // server returns for them.
        mPersonalVm.queryModelDownloads(QueryDownloadReq("1", "100")) { resp ->
            if (showLoading) hideLoading()
            if (isRefresh) mDataBind.refreshModel.finishRefresh()
            // Both a null response and an empty or null records list fall through to the else
            // branch, which clears the adapter and shows the empty state.
            if (resp?.records.isNotEmptyCollection()) {
                downloadAdapter.setData(resp?.records)
                mDataBind.modelEmpty = false
            } else {
                downloadAdapter.setData(null)
                mDataBind.modelEmpty = true
            }
        }
    }

    // ==================== 按钮处理方法 ====================

    /**
     * 取消下载
     */
    fun removeItemAndRefresh(data: DownloadItemBean) {
        // Only the local file and download task are removed here; the row stays in the adapter
        // data and is just redrawn.
        deleteDownloadTask(data)
        downloadAdapter.notifyDataSetChanged()
    }

    /**
     * 立即打印
     */
    fun openModelViewer(data: DownloadItemBean) {
        val routeArgsBean = RouteArgsBean()
        routeArgsBean.modelFrom = data.modelFrom
        routeArgsBean.componentSns = data.componentSns
        routeArgsBean.stlUrl = data.url
        routeArgsBean.modelSn = data.modelSn
        routeArgsBean.downloadFrom = data.downloadFrom

        // The check ignores case, so a url ending in ".OBJ" also opens the split viewer; a null
        // url goes to the print viewer.
        if (routeArgsBean.stlUrl?.lowercase()?.endsWith(".obj") == true) {
            TheRouter.build("/model/model_web_split_obj_act")
                .withParcelable("key_args_bean", routeArgsBean)
                .navigation()
        } else {
            TheRouter.build("/model/model_web_print_act")
                .withParcelable("key_args_bean", routeArgsBean)
                .navigation()
        }
    }

    /**
     * 分享文件给其他应用
     */
    fun shareDownloadedFile(data: DownloadItemBean) {
        try {
            val info = downloadService.getDownloadById(data.url)
            // Sharing silently does nothing unless a task exists for the url, has a non-empty path
            // and has status 5.
            if (info == null || info.path.isEmpty() || info.status != 5) {
                return
            }

            val localFile = File(info.path)

            // A missing or zero-length file also ends the share without a message; only a thrown
            // exception shows the failure toast.
            if (!localFile.exists() || localFile.length() <= 0) {
                return
            }

            if (!FileOpener.INSTANCE.shareFile(localFile)) {
                return
            }

            Logger.info("$TAG 分享成功: ${localFile.absolutePath}")
        } catch (e: Exception) {
            Logger.error("$TAG 分享异常: ${e.message}")
            Toast.ToastHelper.getHelper().showText("分享失败")
        }
    }

    /**
     * 确认删除
     */
    fun confirmDelete(model: DownloadItemBean) {
        // The lambda has no receiver, so this is the activity itself, passed on as the UI layer.
        showDeleteConfirmDialog(1) {
            deleteItemOnServer(model, this)
        }
    }

    // ==================== 删除确认对话框 ====================

    private fun showDeleteConfirmDialog(count: Int, onConfirm: () -> Unit) {
        // The dialog instance is reused, so the listener is replaced on every show; that way the
        // confirm action runs only the latest caller's onConfirm, and a cancel just dismisses.
        commonDialog.setOnBottomClickListener { isConfirm ->
            commonDialog.dismiss()
            if (isConfirm) onConfirm()
        }
        commonDialog.show(supportFragmentManager, "showDeleteConfirmDialog")
    }

    /**
     * 创建删除确认弹窗
     */
    private fun createDeleteDialog(): CommonAskDialog {
        // Built lazily on first use by commonDialog, so one dialog serves both single and batch
        // deletes.
        return CommonAskDialog().apply {
            setTitle(R.string.personal_delete_record_sure)
            setShowIcon(true)
            setNegativeStringId(R.string.base_cancle)
            setPositiveStringId(R.string.base_sure)
        }
    }

    // ==================== 批量删除 ====================

    /**
     * 显示批量删除确认弹窗
     */
    private fun showBatchDeleteConfirm() {
        // The list is captured before the dialog opens, so the items deleted are the ones selected
        // at this moment.
        val selectedItems = downloadAdapter.getSelectedItems()
        if (selectedItems.isEmpty()) {
            Toast.ToastHelper.getHelper().showText("请选择要删除的项目")
            return
        }

        showDeleteConfirmDialog(selectedItems.size) {
            deleteSelectedItems(selectedItems, this)
        }
    }

    /**
     * 删除选中的项目（调用接口）
     */
    private fun deleteSelectedItems(
        items: List<DownloadItemBean>,
        uiLayer: PersonalDownloadAct
    ) {
        // Items without an sn are left out of the server request; if none has one, the method
        // returns with no loading and no message.
        val snList = items.mapNotNull { it.sn }
        if (snList.isEmpty()) return

        uiLayer.showLoading()
        uiLayer.deleteModelsOnServer(snList) { success ->
            uiLayer.hideLoading()
            if (success) {
                // On success every captured item gets its local task removed, then the adapter
                // drops its selected rows.
                items.forEach { uiLayer.deleteDownloadTask(it) }
                uiLayer.downloadAdapter.deleteSelected()

                // Once the list is empty the mode is closed directly, setting both the flag and
                // the adapter, and the empty view is shown.
                if (uiLayer.downloadAdapter.getData().isEmpty()) {
                    uiLayer.isSelectionMode = false
                    uiLayer.downloadAdapter.selectionMode = false
                    uiLayer.updateSelectionUi()
                    uiLayer.mDataBind.modelEmpty = true
                }
                Logger.info("$TAG 批量删除完成: ${items.size}项")
            }
        }
    }

    /**
     * 删除单个项目（调用接口）
     */
    private fun deleteItemOnServer(
        item: DownloadItemBean,
        uiLayer: PersonalDownloadAct
    ) {
        // With no sn nothing happens, not even a message.
        val sn = item.sn ?: return
        uiLayer.showLoading()
        uiLayer.deleteModelsOnServer(listOf(sn)) { success ->
            uiLayer.hideLoading()
            if (success) {
                uiLayer.deleteDownloadTask(item)
                // A copy is edited and set back, so the adapter receives a new list without the
                // removed item.
                val currentList = uiLayer.downloadAdapter.getData().toMutableList()
                currentList.remove(item)
                uiLayer.downloadAdapter.setData(currentList)

                if (currentList.isEmpty()) {
                    uiLayer.mDataBind.modelEmpty = true
                }
                Logger.info("$TAG 单个删除完成: ${item.modelName}")
            } else {
                // Only a failed server call shows a toast; the row and local file stay in place.
                Toast.ToastHelper.getHelper().showText("删除失败，请重试")
            }
        }
    }

    /**
     * 删除服务器上的模型记录
     */
    fun deleteModelsOnServer(sns: List<String>, callback: (Boolean) -> Unit) {
        mPersonalVm.modelDownloadDrop(DownloadModelDropReq(sns)) { result ->
            val success = result == true
            Logger.info("$TAG 服务器删除结果: success=$success, sns=$sns")
            callback(success)
        }
    }

    /**
     * 删除本地下载文件和下载任务
     */
    fun deleteDownloadTask(data: DownloadItemBean) {
        // Any exception is logged and swallowed, so callers continue as if the delete succeeded.
        try {
            val info = downloadService.getDownloadById(data.url)
            // With no task for the url nothing is deleted; the file is looked up only through the
            // task's path.
            if (info != null) {
                val localFile = File(info.path)
                if (localFile.exists()) {
                    val deleted = FileUtils.delete(localFile)
                    Logger.info("$TAG 删除文件(从下载信息): ${localFile.absolutePath}, 结果: $deleted")
                }
                // The task is removed even when the file was already gone.
                downloadService.remove(info)
                Logger.info("$TAG 删除下载任务: ${data.url}")
            }
        } catch (e: Exception) {
            Logger.error("$TAG 删除失败: ${e.message}")
        }
    }

    // ==================== 其他方法 ====================

    override fun onBackPressed() {
        // In selection mode, Back leaves the mode instead of closing the page.
        if (isSelectionMode) {
            toggleSelectionMode()
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The leave event is reported after the base teardown, when the activity is destroyed.
        reportLeaveEvent(this, RTEvtTypeFirstPage.Mydownload)
    }

    override fun onResume() {
        super.onResume()
        // A view event is reported on every resume, so returning from a viewer counts again.
        reportViewEvent(RTEvtTypeFirstPage.Mydownload)
    }

    override fun setTopView(): View? {
        // Returning null means this activity supplies no extra top view.
        return null
    }

    override fun setLayoutId(): Int {
        return R.layout.personal_act_download
    }
}
