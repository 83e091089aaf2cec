/*
 * Shows an app update dialog for the AppUpdateInfo passed in the intent and drives the download
 * and install of the new APK. onCreate reads the intent and picks one of two dialogs, then wires
 * that dialog's buttons to UpdateAppVm checks and to executeDownload. CommonDownloadVm reports
 * progress, completion and failure through progressData, which observeProgress sends back to the
 * chosen dialog. The useApp3dDialog flag is the shared state that routes every later dialog
 * update, so it must be set in onCreate before any download starts.
 */
package com.pelmebex.bridge.ui.update

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.pelmebex.base.vm.CommonDownloadVm
import com.pelmebex.base.vm.DownloadEvent
import com.pelmebex.base.work.AppLogTask
import com.pelmebex.beauty.Toast.ToastHelper
import com.pelmebex.bridge.R
import com.pelmebex.bridge.model.AppUpdateInfo
import app.core.StorageDirs
import app.util.getStringRes
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AppUpdateTransAct : Hilt_AppUpdateTransAct() {

    private val downloadVm by viewModels<CommonDownloadVm>()
    private val updateVm by viewModels<UpdateAppVm>()
    /**
     * Set once in onCreate. It decides which lazy dialog gets progress, error and downloading
     * state, so only the chosen dialog is ever created.
     */
    private var useApp3dDialog: Boolean = true
    private val app3dDialog by lazy {
        UpdateApp3dDialog()
    }
    private val imgTxtDialog by lazy {
        UpdateImgTextDialog()
    }
    /**
     * Filled from the intent extra, with false as the default. Only the text-only dialog receives
     * it.
     */
    var fromMain: Boolean? = null

    private fun observeProgress() {
        // The observer is tied to this activity's lifecycle, so events arrive only while it is
        // started.
        downloadVm.progressData.observe(this) { downloadEvent: DownloadEvent ->
            when (downloadEvent.event) {
                // 下载进度
                1000 -> {
                    if (useApp3dDialog) {
                        app3dDialog.progress = downloadEvent.progress
                    } else {
                        imgTxtDialog.progress = downloadEvent.progress
                    }
                }
                // 下载完成
                1001 -> {
                    AppLogTask.get().pushEventLog("AppUpdate", "DOWNLOAD_EVENT_DONE ${downloadEvent.progress}")
                    if (useApp3dDialog) {
                        app3dDialog.progress = downloadEvent.progress
                    } else {
                        imgTxtDialog.progress = downloadEvent.progress
                    }
                    //1.修改文件名
                    lifecycleScope.launch(Dispatchers.Main) {

                        // Cached APKs are cleared first. The rename and install below come after
                        // this cleanup.
                        updateVm.clearAllCacheApk()

                        val file = downloadEvent.file
                        AppLogTask.get().pushEventLog(
                            "AppUpdate",
                            "DOWNLOAD_EVENT_DONE exists=${file?.exists()} name=${file?.name} end=${file?.absolutePath?.endsWith(StorageDirs.getGfdSuffix())}"
                        )
                        // A file is handled only if it exists and its path ends with the storage
                        // suffix. Any other completed download is logged and left alone.
                        if (file != null && file.exists() && file.absolutePath.endsWith(StorageDirs.getGfdSuffix())) {
                            // For example, "<dir>/name.apk" followed by the suffix becomes
                            // "<dir>/name.apk", and that is the file handed to the installer.
                            val fileName = file.absolutePath.removeSuffix(StorageDirs.getGfdSuffix())
                            val destFile = File(fileName)
                            file.renameTo(destFile)
                            AppLogTask.get().pushEventLog("AppUpdate", "DOWNLOAD_EVENT_DONE destFile=${destFile.absolutePath}")

                            // Install starts on its own only when permission is already granted.
                            // Otherwise the renamed APK stays on disk for the dialog's install or
                            // update button.
                            if (updateVm.checkInstallPermission(this@AppUpdateTransAct)) {
                                //自动安装
                                updateVm.installApk(destFile, this@AppUpdateTransAct)
                            }
                        }
                    }
                }
                // 下载失败
                1002 -> {
                    AppLogTask.get().pushEventLog("AppUpdate", "DOWNLOAD_EVENT_ERROR ${downloadEvent.t?.message}")
                    val file = downloadEvent.file
                    // A partial file is removed on failure, so a later checkApkExist or
                    // executeDownload does not see it.
                    if (file != null && file.exists()) {
                        file.delete()
                    }

                    if (useApp3dDialog) {
                        app3dDialog.updateType = UpdateApp3dDialog.UpdateType.ERROR
                    } else {
                        imgTxtDialog.updateType = UpdateImgTextDialog.UpdateType.ERROR
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // canRequestPackageInstalls exists only from API 26. On older devices the result is not
        // logged at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppLogTask.get().pushEventLog(
                "AppUpdate",
                "onActivityResult requestCode=$requestCode resultCode=$resultCode canRequestPackageInstalls=${packageManager.canRequestPackageInstalls()}"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra, an extra of another type, or an empty url all lead to the early finish
        // below. In that case no observer is registered and no dialog is shown.
        val info = intent.getSerializableExtra("key_serializable_bean") as? AppUpdateInfo
        fromMain = intent.getBooleanExtra("key_from_main_enter", false)
        if (info == null || info.url.isNullOrEmpty()) {
            finishDelayed(200)
            return
        }

        // Registered before any dialog is shown. Downloads start only from the dialog listeners,
        // so no progress event comes before the observer exists.
        observeProgress()

        // Text-only updates use the 3D dialog. Updates with an info list use the image-and-text
        // dialog.
        if (info.isOnlyText()) {
            //如果只有更新描述
            useApp3dDialog = true
            val dialog = app3dDialog
            //更新描述
            dialog.contentMsg = info.getRealDesc()
            //更新版本
            dialog.newVersion = info.versionName
            //是否强制更新
            dialog.mustUpdate = info.mustUpdate
            dialog.fromMain = fromMain

            dialog.onDismissListener = {
                //关闭Act
                finishDelayed(200)
            }
            dialog.onUpdateClickListener = {
                //点击按钮
                lifecycleScope.launch(Dispatchers.Main) {
                    // With an existing APK and permission granted, it installs directly. A result
                    // of 0 falls back to a fresh download. If permission is not granted, this
                    // listener does nothing more.
                    if (updateVm.checkApkExist()) {
                        //存在
                        //判断是否授权安装
                        if (updateVm.checkInstallPermission(this@AppUpdateTransAct)) {
                            //允许安装，直接开始安装apk
                            val installRs = updateVm.installDownloadedApk(this@AppUpdateTransAct)
                            if (installRs == 0) {
                                executeDownload(info)
                            }
                        }
                    } else {
                        //开始更新
                        executeDownload(info)
                    }
                }
            }

            dialog.onInstallClickListener = {
                lifecycleScope.launch(Dispatchers.Main) {
                    if (updateVm.checkApkExist()) {
                        //存在
                        //判断是否授权安装
                        if (updateVm.checkInstallPermission(this@AppUpdateTransAct)) {
                            //允许安装，直接开始安装apk
                            val installRs = updateVm.installDownloadedApk(this@AppUpdateTransAct)
                            // Here a result of 0 only shows the file-not-exists toast. No download
                            // is started, unlike the update button.
                            if (installRs == 0) {
                                ToastHelper.getHelper()
                                    .showText(getStringRes(R.string.base_file_not_exists))
                            }
                        }
                    } else {
                        ToastHelper.getHelper().showText(getStringRes(R.string.base_file_not_exists))
                    }
                }
            }

            // A forced update opens the dialog in the FORCE_UPDATE state, and every other update
            // opens in UPDATE.
            val initType = if (info.mustUpdate) {
                UpdateApp3dDialog.UpdateType.FORCE_UPDATE
            } else {
                UpdateApp3dDialog.UpdateType.UPDATE
            }
            dialog.showWithType(supportFragmentManager, updateType = initType)
        } else {
            useApp3dDialog = false

            val dialog = imgTxtDialog
            dialog.appUpdate = info
            // The list is cleared before it is refilled, so the dialog never keeps entries from
            // before. A null infos leaves it empty.
            dialog.infoList.clear()
            info.infos?.forEach {
                dialog.infoList.add(it)
            }
            // Uses the same exist, permission and install fallback rules as the 3D dialog's update
            // button.
            dialog.goUpdateClick = {
                lifecycleScope.launch(Dispatchers.Main) {
                    if (updateVm.checkApkExist()) {
                        //存在
                        //判断是否授权安装
                        if (updateVm.checkInstallPermission(this@AppUpdateTransAct)) {
                            //允许安装，直接开始安装apk
                            val installRs = updateVm.installDownloadedApk(this@AppUpdateTransAct)
                            if (installRs == 0) {
                                executeDownload(info)
                            }
                        }
                    } else {
                        //开始更新
                        executeDownload(info)
                    }
                }
            }
            dialog.onDismissListener = {
                //关闭Act
                finishDelayed(200)
            }
            val initType = if (info.mustUpdate) {
                UpdateImgTextDialog.UpdateType.FORCE_UPDATE
            } else {
                UpdateImgTextDialog.UpdateType.UPDATE
            }
            // The image-and-text dialog takes its starting state through currentUpdateType before
            // show, while the 3D dialog takes it as a showWithType argument.
            dialog.currentUpdateType = initType
            dialog.show(supportFragmentManager, null)
        }
    }

    /**
     * 执行下载
     */
    private fun executeDownload(c: AppUpdateInfo) {
        AppLogTask.get().pushEventLog("AppUpdate", "executeDownload $c")
        // The dialog switches to its downloading state before any bytes arrive. Progress events
        // from observeProgress then fill it in.
        if (useApp3dDialog) {
            app3dDialog.updateType = UpdateApp3dDialog.UpdateType.DOWNLOADING
        } else {
            imgTxtDialog.updateType = UpdateImgTextDialog.UpdateType.UPDATING
        }

        // 使用 StorageDirs 获取 APK 下载文件
        val destFile = StorageDirs.getGfdApkFile(c.version)
        if (destFile.exists()) destFile.delete()
        lifecycleScope.launch(Dispatchers.Main) {
            // onCreate already rejected a null or empty url, so the empty-string fallback is there
            // only to satisfy the type.
            downloadVm.download(c.url ?: "", destFile)
        }
    }
}
