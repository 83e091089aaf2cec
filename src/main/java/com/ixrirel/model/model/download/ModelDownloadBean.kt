/*
 * Holds one model download's numeric state, progress percentage, file name and size. From the
 * state it derives the text and the Android View visibility constants that a layout binds to. Text
 * comes from string resources, partly through the application instance. Any state outside the six
 * listed values is shown as downloading, and its progress text as plain progress.
 */
package com.ixrirel.model.model.download

import android.content.Context
import android.view.View
import app.util.getStringRes
import app.util.isNotNullOrEmpty
import com.ixrirel.model.model.R
import com.pelmebex.base.base.BaseApplication

data class ModelDownloadBean(
    var downloadState: Int = 0,  // 下载状态：1 准备 2 下载中 3 等待 4 暂停 5 完成 6 失败
    var progress: Int = 0,         // 下载进度
    var fileName: String = "",                   // 文件名
    var fileSize: String = "",              // 文件大小
    val context: Context? = null
) {
    
    /**
     * 计算显示的进度文本
     */
    fun getDisplayProgressText(): String {
        return when (downloadState) {
            1 -> getStringRes(R.string.model_download_preparing)
            // The progress number is formatted into the resource string through the application
            // instance, and the !! throws if BaseApplication has not been set.
            2 -> BaseApplication.getApplication()!!.getString(R.string.model_download_progress, progress)
            3 -> getStringRes(R.string.model_download_waiting)
            4 -> {
                // A paused download keeps its percentage visible: progress 40 yields the formatted
                // progress string, then a space and the paused label in parentheses.
                val progressText = BaseApplication.getApplication()!!.getString(R.string.model_download_progress, progress)
                "$progressText (${getStringRes(R.string.model_download_paused)})"
            }
            5 -> getStringRes(R.string.model_download_complete_progress)
            6 -> getStringRes(R.string.model_download_failed)
            else -> BaseApplication.getApplication()!!.getString(R.string.model_download_progress, progress)
        }
    }
    
    /**
     * 计算显示的状态文本
     */
    fun getDisplayStatusText(): String {
        val statusText = when (downloadState) {
            1 -> getStringRes(R.string.model_download_preparing)
            2 -> getStringRes(R.string.model_download_downloading)
            3 -> getStringRes(R.string.model_download_waiting)
            4 -> getStringRes(R.string.model_download_paused)
            5 -> getStringRes(R.string.model_download_completed)
            6 -> getStringRes(R.string.model_download_failed)
            else -> getStringRes(R.string.model_download_downloading)
        }
        
        // Size is added only while the download is not finished or failed. State 2 with fileSize
        // "12 MB" gives the downloading label plus " (12 MB)", whereas state 5 or an empty size
        // returns the bare label.
        return if (fileSize.isNotNullOrEmpty() && (downloadState == 1 || 
                    downloadState == 2 || 
                    downloadState == 4 ||
                    downloadState == 3)) {
            "$statusText ($fileSize)"
        } else {
            statusText
        }
    }
    
    /**
     * 计算下载按钮的可见性
     */
    fun getDownloadButtonsVisibility(): Int {
        return when (downloadState) {
            // The buttons take up space only for states 1 to 4; completed, failed and unknown
            // states remove them with GONE.
            2, 1, 3, 4 -> View.VISIBLE
            else -> View.GONE
        }
    }
    
    /**
     * 计算下载图标的可见性
     */
    fun getDownloadIconVisibility(): Int {
        // This is the mirror of getSuccessIconVisibility. INVISIBLE rather than GONE keeps the
        // icon's space, so the two icons swap in place when the state reaches 5.
        return if (downloadState == 5) View.INVISIBLE else View.VISIBLE
    }
    
    /**
     * 计算成功图标的可见性
     */
    fun getSuccessIconVisibility(): Int {
        return if (downloadState == 5) View.VISIBLE else View.INVISIBLE
    }
    
    
    /**
     * 获取分享按钮的可见性
     */
    fun getShareButtonVisibility(): Int {
        return if (downloadState == 5) View.VISIBLE else View.GONE
    }
    
    companion object Factory {

        fun create(context: Context,downloadState: Int,progress:Int,fileName:String,fileSize:String): ModelDownloadBean = ModelDownloadBean(
            downloadState = downloadState,
            progress = progress,
            fileName = fileName,
            fileSize = fileSize,
            context = context
        )
        
    }
}
