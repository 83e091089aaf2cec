/*
 * Hosts a share dialog and sends the ShareBean passed in the intent to WeChat, either to a friend
 * or to Moments (朋友圈). onCreate picks one of three flows: download a course PDF and share the
 * file, share an invite poster straight away, or show the dialog and route its click codes to
 * handleShareAction. Some branches share at once from the bean's own fields. Others ask ShareResVm
 * to create a share record and fill the bean from the reply in a callback before calling
 * shareToPlatform. mShareBean is the mutable state shared by every flow, and sceneFriend = false
 * marks a Moments share. The VM's LiveData feeds onChanged for preview, save and error handling,
 * and most flows end with finishDelayed(300L).
 */
package com.pelmebex.bridge.dialog.share

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.ResourceUtils
import com.ixuea.android.downloader.DownloadService
import com.ixuea.android.downloader.domain.DownloadInfo
import com.ixuea.android.downloader.exception.DownloadException
import com.pelmebex.base.R
import com.pelmebex.base.base.BaseApplication
import com.pelmebex.base.bean.CreateModelSeriesShardResp
import com.pelmebex.base.bean.CreateShardReq
import com.pelmebex.base.bean.CreateShardResp
import com.pelmebex.base.bean.PrintEventBean
import com.pelmebex.base.bean.ShareBean
import com.pelmebex.base.config.UserConfig
import com.pelmebex.event.RealTimeReporter
import com.pelmebex.event.data.RTEvtContBean
import app.util.isNotNullOrEmpty
import app.share.ShareHelper
import app.core.StorageDirs
import app.core.WxShareSender
import log.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import java.io.File
import com.ixuea.android.downloader.callback.DownloadListener

/**
 * 分享弹窗容器-Act
 */
@AndroidEntryPoint
class ShareDialogAct : Hilt_ShareDialogAct(), Observer<PrintEventBean?> {

    /**
     * Injected dialog whose onClickListener and onDismissListener are wired in onCreate. Its click
     * codes drive handleShareAction.
     */
    @Inject
    lateinit var shareDialog: ShowShareDialog
    /**
     * Set in onCreate from the "key_share_bean" extra, or an empty ShareBean if that is absent.
     * The share branches and response callbacks overwrite its fields before sharing, so it must be
     * set before any of them run.
     */
    lateinit var mShareBean: ShareBean
    /**
     * Download manager used only for the course PDF. downloadCoursePdf looks up earlier tasks in
     * it by URL.
     */
    private val downloader = DownloadService.getDownloadManager(
        BaseApplication.application
    )

    // 懒加载VM计算属性
    private val shareVm: ShareResVm by viewModels<ShareResVm>()

    /**
     * 处理分享动作
     */
    private fun handleShareAction(actionType: Int) {
        // Handles click codes 1, 2, 3, 5, 7 and 8; any other code does nothing. Per the existing
        // comments, 7 is WeChat friend and 8 is Moments.
        when (actionType) {
            1 -> {
                shareDialog.dismiss()
            }

            // Codes 2 and 3 behave the same: show loading and reveal the extra channels in the
            // dialog, which stays open.
            2 -> {
                showLoading()
                shareDialog.showExtraChannels()
            }

            3 -> {
                showLoading()
                shareDialog.showExtraChannels()
            }

            // 微信好友
            7 -> {
                // The dialog is dismissed before sharing starts, so its dismiss listener from
                // onCreate runs here too.
                shareDialog.dismiss()
                showLoading()
                val deviceSn = mShareBean.deviceSn
                // Only the first matching source is shared, checked in this order: deviceSn,
                // modelSn, cachePath, shareCourse, seriesSn. For example, a bean with deviceSn
                // "D1" and modelSn "M1" takes only the device branch.
                when {
                    deviceSn != null && isNotNullOrEmpty(deviceSn) -> {
                        val createShardReq = CreateShardReq(deviceSn)
                        // Asynchronous. The loading shown above stays visible until
                        // onWechatDeviceShardResp hides it.
                        shareVm.createDeviceShard(createShardReq) { resp ->
                            onWechatDeviceShardResp(resp)
                        }
                    }

                    // The model share needs no server call. It uses the title, description, URL
                    // and image already in the bean, with sceneFriend left as it came in, so
                    // loading is hidden at once.
                    mShareBean.modelSn != null && isNotNullOrEmpty(mShareBean.modelSn) -> {
                        hideLoading()
                        mShareBean.apply {
                            this.shareTitle = mShareBean.shareTitle
                            this.shareDesc = mShareBean.shareDesc
                            this.shareUrl = mShareBean.shareUrl
                            this.modelSn = mShareBean.modelSn
                            this.shareImgUrl = mShareBean.shareImgUrl
                        }
                        shareVm.shareToPlatform(mShareBean)
                        // 构造一个 RTEvtContBean 分亨事件数据对象
                        val rtEvtContBean = buildModelEventBean().apply {
                            shareWay = "wechat" // 微信
                        }
                        // The event is reported after the share is handed to the VM. Only shareWay
                        // differs from the model data in contentData.
                        RealTimeReporter.addContentShowItem(rtEvtContBean)
                            .reportPending()
                    }


                    // Reads the whole cached image into memory. The true flag here and false in
                    // the Moments branch pick the WeChat target.
                    !mShareBean.cachePath.isNullOrEmpty() -> {
                        hideLoading()
                        val imageBytes = FileIOUtils.readFile2BytesByChannel(File(mShareBean.cachePath!!))
                        shareVm.shareImageBytes(imageBytes, true)
                        // 构造一个 RTEvtContBean 分亨事件数据对象
                        val rtEvtContBean = buildModelEventBean().apply {
                            shareWay = "wechat" // 微信
                        }
                        RealTimeReporter.addContentShowItem(rtEvtContBean)
                            .reportPending()
                    }

                    // In the course branch the analytics event is reported before the share record
                    // is requested. Loading is hidden later, in onWechatCourseShardResp.
                    mShareBean.shareCourse -> {
                        val rtEvtContBean = buildCourseEventBean().apply {
                            shareWay = "wechat" // 微信
                            // Overrides the exposurePage that buildCourseEventBean copied from
                            // contentData. The value depends only on shareCourseList.
                            exposurePage = if (mShareBean.shareCourseList) {
                                "CourseIntroduction"
                            } else {
                                "CourseStudy"
                            }
                        }

                        RealTimeReporter.addContentShowItem(rtEvtContBean)
                            .reportPending()
                        shareVm.createCourseShard(mShareBean.courseSn) { resp ->
                            onWechatCourseShardResp(resp)
                        }
                    }

                    // Series sharing sends no analytics event. Loading ends in the response
                    // callback.
                    isNotNullOrEmpty(mShareBean.seriesSn) -> {
                        shareVm.createModelSeriesShard(mShareBean.seriesSn ?: "") { resp ->
                            onWechatSeriesShardResp(resp)
                        }
                    }
                }
            }

            // 朋友圈
            8 -> {
                // Mirrors the friend branch above. The differences are the "pyq" shareWay,
                // sceneFriend = false (set here or in the response callbacks), and false passed to
                // shareImageBytes.
                shareDialog.dismiss()
                showLoading()
                val deviceSn = mShareBean.deviceSn
                when {
                    deviceSn != null && isNotNullOrEmpty(deviceSn) -> {
                        val createShardReq = CreateShardReq(deviceSn)
                        shareVm.createDeviceShard(createShardReq) { resp ->
                            onPyqDeviceShardResp(resp)
                        }
                    }

                    mShareBean.modelSn != null && isNotNullOrEmpty(mShareBean.modelSn) -> {
                        hideLoading()
                        mShareBean.apply {
                            this.shareTitle = mShareBean.shareTitle
                            this.shareDesc = mShareBean.shareDesc
                            this.shareUrl = mShareBean.shareUrl
                            this.modelSn = mShareBean.modelSn
                            this.shareImgUrl = mShareBean.shareImgUrl
                            // Setting sceneFriend to false switches the model share to Moments.
                            this.sceneFriend = false
                        }
                        shareVm.shareToPlatform(mShareBean)

                        // 构造一个 RTEvtContBean 分亨事件数据对象
                        val rtEvtContBean = buildModelEventBean().apply {
                            shareWay = "pyq" // 朋友圈
                        }
                        RealTimeReporter.addContentShowItem(rtEvtContBean)
                            .reportPending()
                    }

                    !mShareBean.cachePath.isNullOrEmpty() -> {
                        hideLoading()
                        val imageBytes = FileIOUtils.readFile2BytesByChannel(File(mShareBean.cachePath!!))
                        shareVm.shareImageBytes(imageBytes, false)
                        // 构造一个 RTEvtContBean 分亨事件数据对象
                        val rtEvtContBean = buildModelEventBean().apply {
                            shareWay = "pyq" // 朋友圈
                        }
                        RealTimeReporter.addContentShowItem(rtEvtContBean)
                            .reportPending()
                    }

                    mShareBean.shareCourse -> {
                        val rtEvtContBean = buildCourseEventBean().apply {
                            shareWay = "pyq" // 朋友圈
                            exposurePage = if (mShareBean.shareCourseList) {
                                "CourseIntroduction"
                            } else {
                                "CourseStudy"
                            }
                        }

                        RealTimeReporter.addContentShowItem(rtEvtContBean)
                            .reportPending()

                        shareVm.createCourseShard(mShareBean.courseSn) { resp ->
                            onPyqCourseShardResp(resp)
                        }
                    }

                    isNotNullOrEmpty(mShareBean.seriesSn) -> {
                        shareVm.createModelSeriesShard(mShareBean.seriesSn ?: "") { resp ->
                            onPyqSeriesShardResp(resp)
                        }
                    }
                }
            }

            // Code 5 shares whatever image path the VM holds at that moment through ShareHelper,
            // then closes the dialog.
            5 -> {
                ShareHelper.shareImageToWeChat(this, shareVm.imagePath)
                shareDialog.dismiss()
            }
        }
    }

    /**
     * A null response only hides the loading. Otherwise the device reply supplies the title,
     * image, URL and shareSn. The description uses the current user's nickname, and a null
     * personal info interpolates as "null".
     */
    private fun onWechatDeviceShardResp(resp: CreateShardResp?) {
        hideLoading()
        resp?.let {
            mShareBean.apply {
                this.shareTitle = it.shardTitle
                this.shareDesc = "来自${UserConfig.getPersonalInfo()?.nickname}的分享"
                this.shareImgUrl = it.deviceImage
                this.shareUrl = it.shardUrl
                this.shareSn = it.shardSn
            }
            shareVm.shareToPlatform(mShareBean)
        }
    }

    /**
     * The course reply does not set shareSn. The description prefers shardSubTitle and falls back
     * to the nickname text.
     */
    private fun onWechatCourseShardResp(resp: CreateShardResp?) {
        hideLoading()
        resp?.let {
            mShareBean.apply {
                this.shareTitle = it.shardTitle
                this.shareDesc = it.shardSubTitle ?: "来自${UserConfig.getPersonalInfo()?.nickname}的分享"
                this.shareImgUrl = it.shardImage
                this.shareUrl = it.shardUrl
            }
            shareVm.shareToPlatform(mShareBean)
        }
    }

    /**
     * The series description prefers the nickname from the reply over the local user's nickname.
     * shareSn becomes the series serial.
     */
    private fun onWechatSeriesShardResp(resp: CreateModelSeriesShardResp?) {
        hideLoading()
        resp?.let {
            mShareBean.apply {
                this.shareTitle = it.shardTitle
                this.shareDesc = "来自${it.nickname ?: UserConfig.getPersonalInfo()?.nickname}的分享"
                this.shareImgUrl = it.img
                this.shareUrl = it.shardUrl
                this.shareSn = it.seriesSn
            }
            shareVm.shareToPlatform(mShareBean)
        }
    }

    /**
     * Same as onWechatDeviceShardResp except that sceneFriend = false sends the share to Moments.
     */
    private fun onPyqDeviceShardResp(resp: CreateShardResp?) {
        hideLoading()
        resp?.let {
            mShareBean.apply {
                this.shareTitle = it.shardTitle
                this.shareDesc = "来自${UserConfig.getPersonalInfo()?.nickname}的分享"
                this.shareImgUrl = it.deviceImage
                this.shareUrl = it.shardUrl
                this.shareSn = it.shardSn
                this.sceneFriend = false
            }
            shareVm.shareToPlatform(mShareBean)
        }
    }

    /**
     * Same as onWechatCourseShardResp except for sceneFriend = false.
     */
    private fun onPyqCourseShardResp(resp: CreateShardResp?) {
        hideLoading()
        resp?.let {
            mShareBean.apply {
                this.shareTitle = it.shardTitle
                this.shareDesc = it.shardSubTitle ?: "来自${UserConfig.getPersonalInfo()?.nickname}的分享"
                this.shareImgUrl = it.shardImage
                this.shareUrl = it.shardUrl
                this.sceneFriend = false
            }
            shareVm.shareToPlatform(mShareBean)
        }
    }

    /**
     * Same as onWechatSeriesShardResp except for sceneFriend = false.
     */
    private fun onPyqSeriesShardResp(resp: CreateModelSeriesShardResp?) {
        hideLoading()
        resp?.let { r ->
            mShareBean.apply {
                this.shareTitle = r.shardTitle
                this.shareDesc = "来自${r.nickname ?: UserConfig.getPersonalInfo()?.nickname}的分享"
                this.shareImgUrl = r.img
                this.shareUrl = r.shardUrl
                this.shareSn = r.seriesSn
                this.sceneFriend = false
            }
            shareVm.shareToPlatform(mShareBean)
        }
    }

    /**
     * Copies course fields from contentData. When contentData is null, every field stays null.
     * Callers then set shareWay and exposurePage themselves.
     */
    fun buildCourseEventBean(): RTEvtContBean = RTEvtContBean().apply {
        resourceType = mShareBean.contentData?.ResourceType
        courseID = mShareBean.contentData?.CourseID
        courseName = mShareBean.contentData?.CourseName
        unlockCourseStatus = mShareBean.contentData?.UnlockCourseStatus
        chargingModel = mShareBean.contentData?.ChargingModel
        modelSourcepath = mShareBean.contentData?.ModelSourcepath
        exposurePage = mShareBean.contentData?.ExposurePage
    }

    /**
     * Model counterpart of buildCourseEventBean. It is also used for the cached-image branches,
     * which report model fields from contentData.
     */
    fun buildModelEventBean(): RTEvtContBean = RTEvtContBean().apply {
        resourceType = mShareBean.contentData?.ResourceType
        modelID = mShareBean.contentData?.ModelID
        exposurePage = mShareBean.contentData?.ExposurePage
        modelName = mShareBean.contentData?.ModelName
        modelclassification = mShareBean.contentData?.ModelClassification
        modelSourcepath = mShareBean.contentData?.ModelSourcepath
        modelType = mShareBean.contentData?.ModelType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取传递的参数
        mShareBean = intent.getParcelableExtra<ShareBean>("key_share_bean") ?: ShareBean()

        // 设置分享动作监听器
        shareDialog.onClickListener = { actionType ->
            handleShareAction(actionType)
        }
        // The activity itself is the observer, so VM results arrive in onChanged only while the
        // activity is active.
        shareVm.mShareResLive.observe(this, this)

        // The flags are checked in order: shareCoursePDF wins over shareInvitePrint, and anything
        // else shows the dialog.
        lifecycleScope.launchWhenCreated {
            when {
                // 处理课程PDF分享
                mShareBean.shareCoursePDF -> {
                    // PDF shares always target a friend. shareImageFile reads this flag as scene
                    // 1.
                    mShareBean.sceneFriend = true
                    showLoading()
                    downloadCoursePdf()
                }
                // 处理 分享 课程邀请海报
                mShareBean.shareInvitePrint -> {
                    mShareBean.sceneFriend = true  // 微信好友
                    mShareBean.apply {
                        this.shareTitle = mShareBean.shareTitle
                        this.shareDesc = mShareBean.shareDesc
                        this.shareUrl = mShareBean.shareUrl
                        this.modelSn = mShareBean.modelSn
                        this.shareImgUrl = mShareBean.shareImgUrl
                    }
                    // The poster goes straight to the VM with no dialog. The activity closes 300
                    // ms later.
                    shareVm.shareToPlatform(mShareBean)
                    finishDelayed(300L)
                }
                // 处理普通分享
                else -> {
                    // The activity finishes only when the dialog reports it was not dismissed by
                    // the user. Other dismissals leave the activity open.
                    shareDialog.onDismissListener = { dismissedByUser ->
                        if (!dismissedByUser) {
                            finishDelayed(300L)
                        }
                    }
                    shareDialog.show(supportFragmentManager, null)
                }
            }
        }
    }

    /**
     * Receives download callbacks, which may arrive off the main thread. Success and failure are
     * posted to the UI thread through runOnUiThread before touching views. The other callbacks
     * only log.
     */
    private class PdfDownloadListener(
        private val path: String,
        private val act: ShareDialogAct
    ) : DownloadListener {

        private fun showPdfDownloadFailure(act: ShareDialogAct) {
            act.hideLoading()
            act.tipSad("PDF下载失败,请重试", true)
            act.finishDelayed(300L)
        }

        private fun openDownloadedPdf(act: ShareDialogAct, path: String) {
            act.hideLoading()
            act.shareImageFile(path)
        }

        override fun onStart() {
            Logger.info("ShareDialogAct", "PDF下载开始")
        }

        // 等待中
        override fun onWaited() {
            Logger.info("ShareDialogAct", "PDF下载等待中")
        }

        // 下载进度
        override fun onDownloading(readBytes: Long, totalBytes: Long) {
            // For example, 512 of 2048 bytes logs 25%. An unknown or zero totalBytes logs 0% and
            // avoids division by zero.
            val progress = if (totalBytes > 0) (readBytes * 100 / totalBytes).toInt() else 0
            Logger.info("ShareDialogAct", "PDF下载进度: $progress%")
        }

        // 下载成功
        override fun onDownloadSuccess() {
            Logger.info("ShareDialogAct", "PDF下载成功: $path")
            act.runOnUiThread {
                openDownloadedPdf(act, path)
            }
        }

        // 已暂停
        override fun onPaused() {
            Logger.info("ShareDialogAct", "PDF下载已暂停")
        }

        // 任务已移除
        override fun onRemoved() {
            Logger.info("ShareDialogAct", "PDF下载任务已移除")
        }

        // 下载失败
        override fun onDownloadFailed(e: DownloadException?) {
            Logger.error("ShareDialogAct", "PDF下载失败: ${e?.message}")
            act.runOnUiThread {
                showPdfDownloadFailure(act)
            }
        }
    }

    /**
     * 下载PDF文件并分享
     */
    private fun downloadCoursePdf() {
        // Starts the PDF share flow. Loading is already shown by onCreate and stays up until the
        // listener or the reuse path hides it.
        val pdfUrl = mShareBean.coursePDFUrl
        val courseName = mShareBean.coursePDFName

        // Both the URL and the name are required. The name becomes the file name.
        if (pdfUrl.isNullOrEmpty() || courseName.isNullOrEmpty()) {
            tipSad("下载信息不完整", true)
            finishDelayed(300L)
            return
        }

        try {
            // 创建下载路径
            val fileName = "${courseName}.pdf"

            // Files are stored in a per-user directory keyed by the user's serial.
            val modelDir = StorageDirs.getModelDir(UserConfig.getUserSn())
            val destPath = "${modelDir.absolutePath}/$fileName"
            // Rejects names that resolve outside modelDir. For example, courseName "../x"
            // canonicalises to modelDir's parent and fails the prefix check.
            if (!isInsideDir(modelDir, File(destPath))) {
                tipSad("下载信息不完整", true)
                finishDelayed(300L)
                return
            }

            // 检查是否已有下载完成的任务
            val existingTask = downloader.getDownloadById(pdfUrl)
            // Tasks are looked up by the PDF URL. A task the code treats as finished (status 5) is
            // shared from its recorded path without downloading again.
            if (existingTask != null && existingTask.status == 5) {
                hideLoading()
                shareImageFile(existingTask.path)
                return
            }

            // 创建下载任务
            val downloadInfo = DownloadInfo
                .Builder()
                .setUrl(pdfUrl)
                .setPath(destPath)
                .build()

            // 设置下载监听器
            downloadInfo.setDownloadListener(createPdfDownloadListener(destPath))
            // 添加到下载队列
            downloader.download(downloadInfo)

            // Only the start is logged here. The share happens later, in
            // PdfDownloadListener.onDownloadSuccess.
            Logger.info("ShareDialogAct", "开始下载PDF: $fileName")
        } catch (e: Exception) {
            // Any failure while building or queueing the task shows a tip and closes the activity.
            Logger.error("ShareDialogAct", "创建PDF下载任务失败: ${e.message}")
            tipSad("创建下载任务失败", true)
            finishDelayed(300L)
        }
    }

    /**
     * The listener holds a reference to this activity until the download reports back.
     */
    private fun createPdfDownloadListener(path: String): DownloadListener = PdfDownloadListener(path, this)

    /**
     * The trailing separator stops sibling prefixes from matching. With dir /a/b, the base "/a/b/"
     * does not match /a/bc/x.pdf, while /a/b/x.pdf passes.
     */
    private fun isInsideDir(dir: File, file: File): Boolean {
        val basePath = dir.canonicalPath.trimEnd(File.separatorChar) + File.separator
        return file.canonicalPath.startsWith(basePath)
    }

    /**
     * 分享已下载的文件
     */
    private fun shareImageFile(path: String) {
        // Shares any downloaded file, in practice the course PDF, as a WeChat file message.
        try {
            val file = File(path)
            if (!file.exists()) {
                tipSad("文件不存在", true)
                finishDelayed(300L)
                return
            }

            val title = file.name
            // Maps sceneFriend to 1 for friend and 0 for Moments. Only scene == 1 is passed on as
            // a boolean.
            val scene = if (mShareBean.sceneFriend) 1 else 0
            val logo = ResourceUtils.getDrawable(R.mipmap.base_3d_ic_app_logo)
            // A failed thumbnail does not stop the share; the message is sent with null thumbnail
            // data.
            val thumbnailData: ByteArray? = try {
                ImageUtils.drawable2Bytes(logo)
            } catch (e: Exception) {
                Logger.error("ShareDialogAct", "创建缩略图失败: ${e.message}")
                null
            }

            // 根据Android版本选择合适的文件分享方式
            if (isFileProviderSupported()) {
                shareByFileProvider(file, title, thumbnailData, scene == 1)
            } else {
                shareByFilePath(file.absolutePath, title, thumbnailData, scene == 1)
            }

            // The activity closes 300 ms after the request is sent, whether or not WeChat accepts
            // it.
            finishDelayed(300L)

        } catch (e: Exception) {
            Logger.error("ShareDialogAct", "微信SDK分享失败: ${e.message}")
            tipSad("分享文件失败", true)
            finishDelayed(300L)
        }
    }

    /**
     * 使用文件路径方式分享
     */
    private fun shareByFilePath(filePath: String, title: String, thumbnailData: ByteArray?, scene: Boolean) {
        // true (friend) sends 0 as the send-request argument and false (Moments) sends 1. The
        // transaction id is made unique per millisecond.
        try {
            val sender = WxShareSender.getDefault()
            sender.buildFileShare(filePath, title, thumbnailData)
                .buildSendRequest(
                    "file_${System.currentTimeMillis()}",
                    if (!scene) 1 else 0
                )
                .sendMessageRequest()

            Logger.info("ShareDialogAct", "使用文件路径分享: $filePath, 分享到${if (scene) "好友" else "朋友圈"}")
        } catch (e: Exception) {
            Logger.error("ShareDialogAct", "文件路径分享失败: ${e.message}")
            // The exception is rethrown, so shareImageFile's catch shows the failure tip.
            throw e
        }
    }

    /**
     * 使用FileProvider分享文件（Android 7.0+）
     */
    private fun shareByFileProvider(file: File, title: String, thumbnailData: ByteArray?, scene: Boolean) {
        // The authority must match a FileProvider declared for this package, or getUriForFile
        // throws. Read permission on the URI is then granted to WeChat's package before sending.
        try {
            // 使用FileProvider获取Uri
            val uri = FileProvider.getUriForFile(
                this,
                "$packageName.fileprovider",
                file
            )

            // 授予微信应用读取权限
            grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)

            val sender = WxShareSender.getDefault()
            sender.buildFileMessage(uri.toString(), title, thumbnailData)
                .buildSendRequest(
                    "file_${System.currentTimeMillis()}",
                    if (!scene) 1 else 0
                )
                .sendMessageRequest()

            Logger.info("ShareDialogAct", "使用FileProvider分享: $uri, 分享到${if (scene) "好友" else "朋友圈"}")
        } catch (e: Exception) {
            // Any failure here retries with the plain file path. If that also throws, the error
            // reaches shareImageFile.
            Logger.error("ShareDialogAct", "FileProvider分享失败，尝试传统方式: ${e.message}")
            // 降级到传统文件路径方式
            shareByFilePath(file.absolutePath, title, thumbnailData, scene)
        }
    }

    /**
     * Per the existing comments, tag 1 means the picture download succeeded: the preview is shown
     * and the picture saved. Tag 2 only hides loading, and -6 closes the UI with an error message.
     * A null event or any other tag is ignored.
     */
    override fun onChanged(event: PrintEventBean?) {
        when (event?.eventTag) {
            1 -> {
                // 下载成功，更新UI
                val imageUrl = shareVm.pictureUrl
                imageUrl?.let {
                    shareDialog.showPreviewImage(it)
                }
                shareVm.savePicture2Local()
            }

            2 -> {
                // 下载失败
                hideLoading()
            }

            -6 -> {
                // Dismissing a visible dialog leaves finishing to its dismiss listener. With no
                // dialog showing, the activity finishes directly, and the error tip is shown
                // either way.
                if (shareDialog.dialog?.isShowing == true) {
                    shareDialog.dismiss()
                } else {
                    finish()
                }
                event?.errorMsg?.let { tipSad(it, true) }
            }

        }
    }

    /**
     * 检查FileProvider是否可用
     */
    private fun isFileProviderSupported(): Boolean {
        // Build.VERSION_CODES.N is API 24.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N // Android 7.0+
    }
}
