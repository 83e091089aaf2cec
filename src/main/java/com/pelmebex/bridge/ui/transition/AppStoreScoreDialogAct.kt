/*
 * Shows a rating dialog and, depending on the user's choice, opens an app market rating page or
 * the feedback web link, then finishes after a delay. Choosing to rate first stores a flag under
 * key_app_store_config. To open a market, it builds a brand-specific list of view intents and
 * starts the first one that resolves to an activity. If none resolves, it falls back to a web page
 * in a browser, and failures are logged instead of thrown.
 */
package com.pelmebex.bridge.ui.transition

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.pelmebex.bridge.config.AppData2Set
import com.pelmebex.bridge.config.WebLinkConfig
import dagger.hilt.android.AndroidEntryPoint
import app.sysinfo.BrandChecker
import log.Logger
import prefs.SpHelper

@AndroidEntryPoint
class AppStoreScoreDialogAct : Hilt_AppStoreScoreDialogAct() {

    /**
     * Lazy, so the dialog is built only when the coroutine first uses it.
     */
    private val commonDialog by lazy { AppStoreScoreDialog() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launchWhenCreated {
            commonDialog.setDismissListener {
                when (it) {
                    true -> { //去评分
                        SpHelper.putBoolean("key_app_store_config", true)
                        // 跳转【应用商店】评分
                        openAppMarket()
                    }

                    false -> { // 去反馈
                        AppData2Set.openLink(WebLinkConfig.LINK_WEB_FEEDBACK)

                    }
                }
                // Both choices reach this call, so finishing happens 300 ms after the market or
                // link has been started.
                finishDelayed(300L)
            }
            commonDialog.show(supportFragmentManager, null)
        }
    }

    fun createViewIntent(url: String): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }

    /** 跳转【应用商店】评分 */
    fun openAppMarket() {
        try {
            val packageName = AppUtils.getAppPackageName()
            Logger.i("AppStoreScoreDialogAct", "跳转到应用市场评分，包名: $packageName")

            // This default list is used on devices where neither brand check matches.
            var intentList =
                listOf(createViewIntent("market://details?id=$packageName"))
            when {
                BrandChecker.isHonor() -> {
                    // Compares the installed version of the com.hihonor.appmarket package against
                    // the threshold. At or above it, the comment page is used; below it, or when
                    // the version lookup yields 0, the details page is used.
                    intentList = if (getVersionCode() >= 160036301) {
                        listOf(createViewIntent("market://comment?id=$packageName"))
                    } else {
                        listOf(createViewIntent("market://details?id=$packageName"))
                    }
                }

                BrandChecker.isHuawei() -> {
                    intentList =
                        listOf(
                            createViewIntent("market://com.huawei.appmarket.applink?appId=YOUR_HUAWEI_APP_ID")
                        )
                }

                else -> {}
            }

            // 尝试所有市场意图
            for (targetIntent in intentList) {
                // resolveActivity guards startActivity, which would throw if nothing handles the
                // URI. NEW_TASK is added only to the intent that is actually started.
                if (targetIntent.resolveActivity(packageManager) != null) {
                    targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(targetIntent)
                    Logger.i("AppStoreScoreDialogAct", "成功打开应用市场")
                    return
                }
            }

            // 如果没有找到，使用浏览器打开网页版
            val fallbackIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://sj.qq.com/appdetail/$packageName")
            )
            fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (fallbackIntent.resolveActivity(packageManager) != null) {
                startActivity(fallbackIntent)
                Logger.i("AppStoreScoreDialogAct", "使用浏览器打开应用宝网页版")
                return
            }

            // 都找不到，只记录警告日志
            Logger.w("AppStoreScoreDialogAct", "设备上未找到支持的应用商店和浏览器")
        } catch (e: Exception) {
            Logger.e("AppStoreScoreDialogAct", "跳转应用市场失败: ${e.message}")
            e.printStackTrace()
        }
    }

    fun getVersionCode(): Int {
        // Starts at 0 and stays 0 if the lookup throws, which sends callers to the details-page
        // branch.
        var versionCode = 0
        try {
            //获取荣耀应用市场的版本号，对应其AndroidManifest.xml下android:versionCode
            versionCode = AppUtils.getAppVersionCode("com.hihonor.appmarket")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return versionCode
    }
}
