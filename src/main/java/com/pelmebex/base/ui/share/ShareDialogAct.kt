/*
 * Runs a share screen that reads a ShareBean from the launching Intent and either shows the
 * injected share dialog or, for a course PDF, downloads the file and hands it straight to WeChat.
 * Dialog clicks arrive as integer codes; the friend and moments codes fill in mShareBean (from a
 * device or course shard response, the model fields, or a cached file) and pass it to ShareResVm.
 * The PDF path runs DownloadService, then a listener on the UI thread, then shareLocalFile, then
 * the FileProvider or raw-path WxShareHelper call. mShareBean.sceneFriend is shared state that
 * picks the WeChat scene for every send. Most exits end in delayFinish(300L).
 */
package com.pelmebex.base.ui.share

import android.content.Intent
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
import com.pelmebex.base.bean.CreateShardReq
import com.pelmebex.base.bean.PrintEventBean
import com.pelmebex.base.bean.ShareBean
import com.pelmebex.base.config.UserConfig as AppConfig

import dagger.hilt.android.AndroidEntryPoint

import app.util.isNotNullOrEmpty

import java.io.File

import javax.inject.Inject

import log.Logger

import media.ImageSaver

import com.ixuea.android.downloader.callback.DownloadListener

import app.core.StorageDirs
import util.WxShareHelper

/**
 * 分享弹窗
 */
@AndroidEntryPoint
class ShareDialogAct : Hilt_ShareDialogAct(), Observer<PrintEventBean?> {

    /**
     * Injected by Hilt, so it is usable only after super.onCreate has run the injection.
     */
    @Inject lateinit var shareDialog: ShowShareDialog
    /**
     * Set in onCreate before any listener or coroutine reads it, and changed in place by each
     * share branch.
     */
    lateinit var mShareBean: ShareBean

    /**
     * Taken once from the application context rather than the activity, and used both to look up
     * finished downloads by URL and to start new ones.
     */
    private val downloadService = DownloadService.getDownloadManager(BaseApplication.application)

    /**
     * Created through viewModels(), so it outlives configuration changes while this activity's
     * listeners are rebuilt.
     */
    private val shareVm: ShareResVm by viewModels()

    /**
     * Android 7.0 is the cut-off between handing WeChat a content Uri and handing it a raw file
     * path.
     */
    private fun isNougatOrNewer(): Boolean {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 从Intent中获取分享数据
        mShareBean = intent.getParcelableExtra("key_share_bean") ?: ShareBean()

        // 初始化监听方法
        shareDialog.setOnClickListener {
            // Codes 2 and 3 run the same steps; 1 only closes the dialog; 5 saves
            // shareVm.imagePath; 7 and 8 share to WeChat.
            when (it) {
                2 -> {
                    showLoading()
                    shareDialog.showThreeColumnItems()
                }

                3 -> {
                    showLoading()
                    shareDialog.showThreeColumnItems()
                }

                // 取消
                1 -> {
                    shareDialog.dismiss()
                }

                5 -> {
                    //图片保存本地
                    ImageSaver.saveToAlbum(this, shareVm.imagePath)
                    shareDialog.dismiss()
                }
                // 处理微信好友分享
                7 -> {
                    shareDialog.dismiss()
                    showLoading()

                    // The branches are tried in a fixed order, device serial first, then model
                    // serial, then cached file, then course, so a bean with several of these set
                    // uses only the first match.
                    if (mShareBean.deviceSn?.isNotNullOrEmpty() == true) {
                        // Loading stays up until the shard request calls back; a null response
                        // hides it without sharing.
                        shareVm.createDeviceShard(CreateShardReq(mShareBean.deviceSn)) { resp ->
                            hideLoading()
                            resp?.let {
                                // The device share always uses the bundled device icon as its
                                // thumbnail bytes, not an image URL.
                                val thumbBytes = ImageUtils.drawable2Bytes(
                                    ResourceUtils.getDrawable(R.mipmap.base_ic_device_share)
                                )
                                mShareBean.shareTitle = it.shardTitle
                                // If personalInfo is null the template inserts the text "null",
                                // giving for example 来自会null的分享.
                                mShareBean.shareDesc = "来自会${AppConfig.personalInfo?.nickname}的分享"
                                mShareBean.shareImgArray = thumbBytes
                                mShareBean.shareUrl = it.shardUrl
                                mShareBean.shareSn = it.shardSn
                                // sceneFriend is left as it came in, so code 7 sends with whatever
                                // scene the caller set.
                                shareVm.shareWebLink(mShareBean)
                            }
                        }
                    } else if (mShareBean.modelSn?.isNotNullOrEmpty() == true) {
                        hideLoading()
                        mShareBean.shareTitle = mShareBean.shareTitle
                        mShareBean.shareDesc = mShareBean.shareDesc
                        mShareBean.shareUrl = mShareBean.shareUrl
                        mShareBean.modelSn = mShareBean.modelSn
                        mShareBean.shareImgUrl = mShareBean.shareImgUrl
                        shareVm.shareByScene(mShareBean)
                    } else if (!mShareBean.cachePath.isNullOrEmpty()) {
                        // The cached file is read fully into memory on the main thread before
                        // being sent as bytes.
                        hideLoading()
                        shareVm.shareBytesToWx(
                            FileIOUtils.readFile2BytesByChannel(File(mShareBean.cachePath!!)),
                            true // true表示分享给好友
                        )
                    } else if (mShareBean.shareCourse) {
                        // Unlike the device branch, the course title and subtitle come from the
                        // server, and the nickname text is only a fallback when shardSubTitle is
                        // null.
                        shareVm.createCourseShard(mShareBean.courseSn) { resp ->
                            hideLoading()
                            resp?.let {
                                mShareBean.shareTitle = it.shardTitle
                                mShareBean.shareDesc = it.shardSubTitle
                                    ?: "来自会${AppConfig.personalInfo?.nickname}的分享"
                                mShareBean.shareImgUrl = it.shardImage
                                mShareBean.shareUrl = it.shardUrl
                                shareVm.shareByScene(mShareBean)
                            }
                        }
                    }
                }

                // 分享到朋友圈
                8 -> {
                    // Same four branches as code 7; the only difference is sceneFriend = false or
                    // the false flag, which routes to moments.
                    shareDialog.dismiss()
                    showLoading()

                    if (mShareBean.deviceSn?.isNotNullOrEmpty() == true) {
                        shareVm.createDeviceShard(CreateShardReq(mShareBean.deviceSn)) { resp ->
                            hideLoading()
                            resp?.let {
                                val thumbBytes = ImageUtils.drawable2Bytes(
                                    ResourceUtils.getDrawable(R.mipmap.base_ic_device_share)
                                )
                                mShareBean.shareTitle = it.shardTitle
                                mShareBean.shareDesc = "来自会${AppConfig.personalInfo?.nickname}的分享"
                                mShareBean.shareImgArray = thumbBytes
                                mShareBean.shareUrl = it.shardUrl
                                mShareBean.shareSn = it.shardSn
                                // Writing false here persists in mShareBean, so a later share from
                                // the same bean also targets moments.
                                mShareBean.sceneFriend = false
                                shareVm.shareWebLink(mShareBean)
                            }
                        }
                    } else if (mShareBean.modelSn?.isNotNullOrEmpty() == true) {
                        hideLoading()
                        mShareBean.shareTitle = mShareBean.shareTitle
                        mShareBean.shareDesc = mShareBean.shareDesc
                        mShareBean.shareUrl = mShareBean.shareUrl
                        mShareBean.modelSn = mShareBean.modelSn
                        mShareBean.shareImgUrl = mShareBean.shareImgUrl
                        mShareBean.sceneFriend = false
                        shareVm.shareByScene(mShareBean)
                    } else if (!mShareBean.cachePath.isNullOrEmpty()) {
                        hideLoading()
                        shareVm.shareBytesToWx(
                            FileIOUtils.readFile2BytesByChannel(File(mShareBean.cachePath!!)),
                            false // false表示分享到朋友圈
                        )
                    } else if (mShareBean.shareCourse) {
                        shareVm.createCourseShard(mShareBean.courseSn) { resp ->
                            hideLoading()
                            resp?.let {
                                mShareBean.shareTitle = it.shardTitle
                                mShareBean.shareDesc = it.shardSubTitle
                                    ?: "来自会${AppConfig.personalInfo?.nickname}的分享"
                                mShareBean.shareImgUrl = it.shardImage
                                mShareBean.shareUrl = it.shardUrl
                                mShareBean.sceneFriend = false
                                shareVm.shareByScene(mShareBean)
                            }
                        }
                    }
                }
            }
        }

        // 检查是否需要自动下载课程PDF
        lifecycleScope.launchWhenCreated {
            // launchWhenCreated runs this once the lifecycle reaches CREATED, after the click
            // listener above is installed.
            if (mShareBean.shareCoursePDF) {
                // Forced to true, so the PDF always goes to a friend chat; shareLocalFile reads
                // this flag.
                mShareBean.sceneFriend = true
                showLoading()
                downloadCoursePdf()
            } else {
                // 显示分享弹窗
                shareDialog.setOnDismissListener {
                    // Only a false flag from the dialog closes the activity; a true flag leaves it
                    // open.
                    if (!it) {
                        delayFinish(300L)
                    }
                }
                shareDialog.show(supportFragmentManager, null)
            }
        }
    }

    // 创建PDF下载监听器
    private fun createPdfDownloadListener(filePath: String): DownloadListener {
        // All callbacks only log except success and failure, which switch to the UI thread before
        // touching loading state or the activity.
        return object : DownloadListener {
            override fun onDownloadSuccess() {
                Logger.info("ShareDialogAct", "PDF下载成功: $filePath")
                runOnUiThread {
                    // 下载完成后直接分享文件
                    hideLoading()
                    shareLocalFile(filePath)
                }
            }

            override fun onWaited() {
                Logger.info("ShareDialogAct", "PDF下载等待中")
            }

            override fun onStart() {
                Logger.info("ShareDialogAct", "PDF下载开始")
            }

            override fun onDownloading(received: Long, total: Long) {
                // Example: received 512 of total 2048 gives 51200 / 2048 = 25 percent; an unknown
                // or zero total logs 0 instead of dividing by zero.
                val progress = if (total > 0) (received * 100 / total).toInt() else 0
                Logger.info("ShareDialogAct", "PDF下载进度: $progress%")
            }

            override fun onPaused() {
                Logger.info("ShareDialogAct", "PDF下载已暂停")
            }

            override fun onRemoved() {
                Logger.info("ShareDialogAct", "PDF下载任务已移除")
            }

            override fun onDownloadFailed(e: DownloadException?) {
                Logger.error("ShareDialogAct", "PDF下载失败: ${e?.message}")
                // A failed download ends the screen after the message, so there is no retry within
                // this activity.
                runOnUiThread {
                    hideLoading()
                    tipSad("PDF下载失败,请重试", true)
                    delayFinish(300L)
                }
            }
        }
    }

    // 下载课程PDF
    private fun downloadCoursePdf() {
        val pdfUrl = mShareBean.coursePDFUrl
        val pdfName = mShareBean.coursePDFName

        // Both the URL and the name are needed: the URL is the lookup key for an earlier download
        // and the name builds the file path.
        if (pdfUrl.isNullOrEmpty() || pdfName.isNullOrEmpty()) {
            tipSad("下载信息不完整", true)
            delayFinish(300L)
            return
        }

        try {
            // The name comes straight from the bean, so it may contain separators; ".pdf" is
            // appended before the path is checked.
            val fileName = "$pdfName.pdf"
            val dir = StorageDirs.getPrivateDir(AppConfig.userSn)
            val filePath = dir.absolutePath + "/" + fileName
            // Resolves the path and requires it to stay inside the user's private dir; a name like
            // "../x" resolves outside it and the download is refused.
            if (!File(filePath).canonicalPath.startsWith(dir.canonicalPath + File.separator)) {
                tipSad("下载信息不完整", true)
                delayFinish(300L)
                return
            }

            // 检查是否已下载完成
            val downloadInfo = downloadService.getDownloadById(pdfUrl)
            // A task already recorded under this URL with status 5 is shared from its stored path,
            // skipping a new download.
            if (downloadInfo != null && downloadInfo.status == 5) {
                hideLoading()
                // 已下载完成，直接分享文件
                shareLocalFile(downloadInfo.path)
                return
            }

            // 开始下载
            val info = DownloadInfo.Builder()
                .setUrl(pdfUrl)
                .setPath(filePath)
                .build()

            // The listener captures the computed filePath, which is the path it shares on success.
            info.setDownloadListener(createPdfDownloadListener(filePath))
            // Returns after queueing; loading stays visible until the listener's success or
            // failure callback hides it.
            downloadService.download(info)

            Logger.info("ShareDialogAct", "开始下载PDF: $fileName")
        } catch (e: Exception) {
            Logger.error("ShareDialogAct", "创建PDF下载任务失败: ${e.message}")
            tipSad("创建下载任务失败", true)
            delayFinish(300L)
        }
    }

    // 通过微信SDK分享本地文件
    private fun shareLocalFile(filePath: String) {
        // The activity is closed after the share is handed off whether or not WeChat accepts it,
        // and any exception from either share method lands in this catch.
        try {
            // 检查文件是否存在
            val file = File(filePath)
            if (!file.exists()) {
                tipSad("文件不存在", true)
                delayFinish(300L)
                return
            }

            // 生成文件标题
            val fileName = file.name

            // true maps to scene 0 and false to scene 1 in both share methods below.
            val scene = mShareBean.sceneFriend

            // 创建缩略图
            val thumbnailDrawable = ResourceUtils.getDrawable(R.mipmap.base_3d_ic_app_logo)
            // A thumbnail failure is logged and the file is still sent, with null thumbnail data.
            val thumbData = try {
                ImageUtils.drawable2Bytes(thumbnailDrawable)
            } catch (e: Exception) {
                Logger.error("ShareDialogAct", "创建缩略图失败: ${e.message}")
                null
            }

            // 检查Android版本，Android 7.0及以上版本需要使用FileProvider
            if (isNougatOrNewer()) {
                // 使用FileProvider获取Content URI
                shareByFileProvider(file, fileName, thumbData, scene)
            } else {
                // 直接使用文件路径分享
                shareByFilePath(file.absolutePath, fileName, thumbData, scene)
            }

            // 延迟关闭当前界面
            delayFinish(300L)
        } catch (e: Exception) {
            Logger.error("ShareDialogAct", "微信SDK分享失败: ${e.message}")
            tipSad("分享文件失败", true)
            delayFinish(300L)
        }
    }

    // 使用文件路径分享方法
    private fun shareByFilePath(filePath: String, fileTitle: String, thumbData: ByteArray?, scene: Boolean) {
        try {
            // Each send gets a transaction string built from the current time, so repeated shares
            // do not reuse one.
            WxShareHelper.getDefault().fileFromPath(
                filePath,
                fileTitle,
                thumbData
            )
                .withScene("file_${System.currentTimeMillis()}", if (scene) 0 else 1)
                .send()

            Logger.info("ShareDialogAct", "使用文件路径分享: $filePath, 分享到${if (scene) "好友" else "朋友圈"}")
        } catch (e: Exception) {
            Logger.error("ShareDialogAct", "文件路径分享失败: ${e.message}")
            // Rethrown so the caller's catch shows the failure message and closes the screen.
            throw e
        }
    }

    /**
     * The authority must match a FileProvider declared for this package; getUriForFile throws if
     * the file is outside its configured paths.
     */
    private fun shareByFileProvider(file: File, fileTitle: String, thumbData: ByteArray?, scene: Boolean) {
        try {
            // 获取文件的Uri (使用FileProvider生成安全的Uri)
            val fileUri = FileProvider.getUriForFile(
                this,
                "${packageName}.fileprovider",
                file
            )

            // 授予其他应用读取此文件的临时权限
            grantUriPermission("com.tencent.mm", fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)

            // The content Uri is passed as a string and WeChat reads it through the read grant
            // given just above.
            WxShareHelper.getDefault()
                .fileFromUri(
                    fileUri.toString(),
                    fileTitle,
                    thumbData
                )
                .withScene("file_${System.currentTimeMillis()}", if (scene) 0 else 1)
                .send()

            Logger.info("ShareDialogAct", "使用FileProvider分享: $fileUri, 分享到${if (scene) "好友" else "朋友圈"}")
        } catch (e: Exception) {
            // If the Uri route fails, the raw-path route is tried; if that also throws,
            // shareLocalFile's catch handles it.
            Logger.error("ShareDialogAct", "FileProvider分享失败，尝试传统方式: ${e.message}")
            // 如果FileProvider方式失败，尝试使用传统文件路径方式
            shareByFilePath(file.absolutePath, fileTitle, thumbData, scene)
        }
    }

    /**
     * Events are told apart by eventTag; a null event or unknown tag does nothing.
     */
    override fun onChanged(it: PrintEventBean?) {
        when (it?.eventTag) {
            // 图片更新
            1 -> {
                // The dialog image is shown only when a picture URL exists, but the local save is
                // requested either way.
                shareVm.pictureUrl?.let { url ->
                    shareDialog.showImage(url)
                }
                shareVm.savePicture2Local()
            }

            // 隐藏加载
            2 -> {
                hideLoading()
            }

            // 出错
            -6 -> {
                // Dismissing the dialog is preferred when it is showing, since its dismiss
                // listener may then close the activity; otherwise the activity finishes directly.
                if (shareDialog.dialog?.isShowing==true) {
                    shareDialog.dismiss()
                }else{
                    finish()
                }
                // The error text is shown after the dismiss or finish call, and only when the
                // event carries one.
                it?.errorMsg?.let { msg ->
                    tipSad(msg, true)
                }
            }
        }
    }
}
