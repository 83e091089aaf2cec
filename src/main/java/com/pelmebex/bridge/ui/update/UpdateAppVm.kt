/*
 * Runs the app-update flow: it finds an update, signals the screen, and installs the package.
 * checkUpdate and checkExist both lead to realCheckUpdate, which asks the repository for update
 * info, stores it in res and saves its version. The screen is told through a shared LiveData
 * channel by event tag: 104 after a check with no callback, 97 when a downloaded apk is already
 * waiting. The checking flag stops checkUpdate from starting a second request while one is
 * running. checkApkExist fills bigFile, which installDownloadedApk later hands to installApk.
 */
package com.pelmebex.bridge.ui.update

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.pelmebex.base.base.BaseViewModel
import com.pelmebex.base.bean.KFBResponse
import com.pelmebex.base.bean.PrintEventBean
import com.pelmebex.base.work.AppLogTask
import com.pelmebex.bridge.model.AppUpdateInfo
import com.pelmebex.bridge.net.BridgeRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import files.FileTypeUtils
import app.core.StorageDirs
import app.sysinfo.DeviceInfo2
import bus.EventBus
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prefs.SpHelper

@HiltViewModel
class UpdateAppVm @Inject constructor(
    application: Application,
    var apiRep: BridgeRepository
) : BaseViewModel(application) {
    /**
     * Latest update info. It is null after an error or when the response payload is not an
     * AppUpdateInfo.
     */
    var res: AppUpdateInfo? = null
    /**
     * Shared channel keyed "main_observer". Events reuse the current bean, change its eventTag and
     * assign it again so observers are notified.
     */
    private val eventData: MutableLiveData<PrintEventBean> = EventBus.getDefault().with(
        "main_observer", PrintEventBean::class.java
    )

    /**
     * Set by checkUpdate and cleared by realCheckUpdate once a result arrives.
     */
    private var checking = false
    /**
     * Newer cached apk found by checkApkExist. installDownloadedApk reads it.
     */
    var bigFile: File? = null

    private fun realCheckUpdate(version: String, action: (() -> Unit)? = null) {
        launch {
            val response = apiRep.checkUpdate(version)
            if (response is KFBResponse.REST<*>) {
                res = response.res as? AppUpdateInfo
                // When the caller passes a callback, the callback replaces the 104 event.
                if (action == null) {
                    val bean = eventData.value ?: PrintEventBean()
                    bean.eventTag = 104
                    eventData.value = bean
                }
                if (res != null) {
                    try {
                        // The failure is caught here, so a storage error cannot skip clearing
                        // checking or running the callback below.
                        SpHelper.putInt("key_app_version", res!!.version)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The flag is cleared before the callback, so the callback can start a new check.
                checking = false
                action?.invoke()
            }
            if (response is KFBResponse.ERROR) {
                // Code 1111 leaves the check pending.
                if (response.code != 1111) {
                    response.error
                    response.code
                    // Any other error clears res and, like success, releases the guard and runs
                    // the callback.
                    res = null
                    checking = false
                    action?.invoke()
                }
            }
        }
    }

    fun checkInstallPermission(act: Activity): Boolean {
        AppLogTask.get()
            .pushEventLog("AppUpdate", "canRequestPackageInstalls SDK_INT=${Build.VERSION.SDK_INT}")
        // Below API 26 there is no per-app install permission to check, so this returns true.
        // Otherwise, without the permission it opens the settings screen for this package with
        // request code 400 and returns false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val canInstall = act.packageManager.canRequestPackageInstalls()
            if (!canInstall) {
                AppLogTask.get()
                    .pushEventLog("AppUpdate", "canRequestPackageInstalls")
                val packageUri: Uri =
                    Uri.parse("package:" + act.packageName)
                val intent =
                    Intent(
                        Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        packageUri
                    )
                act.startActivityForResult(intent, 400)
                false
            } else true
        } else true
    }

    // Keeps a downloaded apk newer than the installed version and deletes everything else.
    suspend fun checkApkExist(): Boolean {
        return withContext(Dispatchers.IO) {
            // With no update directory or an unreadable listing, the result is false.
            val dir = StorageDirs.getAppUpdatePath() ?: return@withContext false
            val list = dir.listFiles()
            if (list == null) false else {
                try {
                    list.forEach {
                        val fileName = it.name
                        val pkIndex = fileName.lastIndexOf(".")
                        // Example with installed versionCode 100: "105.apk" becomes bigFile,
                        // "99.apk" is deleted, and "notes.txt" is deleted without being parsed. If
                        // several files qualify, the last one in listing order wins.
                        if (fileName.endsWith(".apk") && Integer.parseInt(fileName.substring(0, pkIndex)) > DeviceInfo2.getVersionCode(
                                requireApp()
                            )
                        ) {
                            bigFile = it
                        } else
                            it.delete()
                    }
                    bigFile != null
                } catch (e: Exception) {
                    // A name such as "abc.apk" makes parseInt throw. Every file in the listing is
                    // then deleted and the result is false.
                    list.forEach {
                        it.delete()
                    }
                    false
                }
            }
        }
    }

    /**
     * A newer cached apk posts tag 97 with no network call. Otherwise the check runs without a
     * callback, so its result arrives as tag 104. This path neither tests nor sets checking.
     */
    fun checkExist(version: String) {
        launch {
            if (checkApkExist()) {
                val bean = eventData.value ?: PrintEventBean()
                bean.eventTag = 97
                eventData.value = bean
            } else
                realCheckUpdate(version)
        }
    }

    fun checkUpdate(version: String?, action: (() -> Unit)? = null) {
        // isEmpty is true for null, so version is non-null past this point.
        if (checking || TextUtils.isEmpty(version))
            return
        checking = true
        realCheckUpdate(version!!, action)
    }

    /**
     * Logs every entry in the update directory but deletes only files ending in ".apk".
     */
    suspend fun clearAllCacheApk() {
        withContext(Dispatchers.IO) {
            val dir = StorageDirs.getAppUpdatePath() ?: return@withContext
            val list = dir.listFiles() ?: return@withContext
            list.forEach {
                AppLogTask.get().pushEventLog("AppUpdate", "clearAllCacheApk ${it.name}")
                if (it.name.endsWith(".apk"))
                    it.delete()
            }
        }
    }

    /**
     * Returns 1 after starting the install of bigFile, or 0 if checkApkExist has not found one.
     */
    fun installDownloadedApk(act: Activity): Int {
        if (bigFile != null) {
            installApk(bigFile!!, act)
            return 1
        }
        return 0
    }

    fun installApk(desFile: File, act: Activity) {
        val intent = Intent("android.intent.action.VIEW")
        val uri: Uri = FileTypeUtils.getFileUri(act, desFile)
        AppLogTask.get().pushEventLog("AppUpdate", "installApk desFile=${desFile.absolutePath} uri=$uri")
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        // The read and write grants give the handling app access to uri. NEW_TASK starts it in its
        // own task.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        act.startActivity(intent)
    }

    /**
     * Run from onFinish after the base class's handling.
     */
    var loadingCancelListener: (() -> Unit)? = null
    override fun onFinish() {
        super.onFinish()
        if(loadingCancelListener != null)
            loadingCancelListener!!.invoke()
    }
}
