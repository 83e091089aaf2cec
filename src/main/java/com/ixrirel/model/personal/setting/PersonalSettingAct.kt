/*
 * Builds the "more settings" screen: each menu item either opens another screen through TheRouter
 * or runs a local action, and the version item also checks for an app update. One lazily created
 * confirmation dialog serves both clearing the cache and signing out, so each click handler sets
 * the dialog's title and listener again before showing it. Clearing the cache shows a loading
 * state, runs the work inside processMain, and on success shows the new cache size again. The
 * update check runs inside processMain, and its callback posts a global event and shows a dot on
 * the version item.
 */
package com.ixrirel.model.personal.setting

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.personal.databinding.SettingBinding as PersonalActSettingBinding
import app.util.getStringRes
import app.util3.CacheUtil
import app.util3.WebViewCache
import bus.EventBus
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.ixrirel.model.libbase3d.common.CommonVm
import com.ixrirel.model.personal.R
import com.pelmebex.base.base.BaseApplication
import com.pelmebex.base.bean.CommonEvent
import com.pelmebex.base.config.UserConfig
import com.pelmebex.base.dialog.CommonAskDialog
import com.pelmebex.base.iprovider.IActivityService
import com.pelmebex.base.init.QiyuInitializer
import com.pelmebex.beauty.Toast.ToastHelper
import com.pelmebex.bridge.extension.setThrottledClick as clickNoRepeat
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import router.NavigationRouter
import javax.inject.Inject

/**
 * 设置-更多设置
 */
@AndroidEntryPoint
class PersonalSettingAct: Hilt_PersonalSettingAct<PersonalActSettingBinding>() {
    @Inject
    lateinit var qiyu: QiyuInitializer

    /**
     * Used only by loadVersionInfo to run the update check with the app channel.
     */
    private val mCommonVm: CommonVm by viewModels()
    /**
     * A single dialog instance is shared, so whichever handler ran last decides both its title and
     * what a confirm does.
     */
    private val commonDialog: CommonAskDialog by lazy {
        createCommonDialog()
    }

    override fun setLayoutId() = R.layout.personal_act_setting

    override fun setTopView(): View? = null

    /**
     * Menu items are wired first, then the current cache size is shown, then the update check
     * starts.
     */
    override fun loadData(bundle: Bundle?) {
        BarUtils.setStatusBarColor(this, 0)
        setupMenuItems()
        showVersionName()
        loadVersionInfo()
    }
    /**
     * The title set here is replaced on every click, so it only matters if the dialog is shown
     * some other way.
     */
    private fun createCommonDialog() = CommonAskDialog().apply {
        setTitle(R.string.personal_clear_cache_ask)
        setShowIcon(true)
        setNegativeStringId(R.string.base_cancle)
        setPositiveStringId(R.string.base_ok)
    }

    @SuppressLint("SetTextI18n")
    private fun setupMenuItems() {
        // 个人信息管理
        getMDataBind().itemProfile.setOnClickListener {
            TheRouter.build("/setting/set_info_main").navigation()
        }
        // 账号与安全
        getMDataBind().itemAccount.setOnClickListener {
            TheRouter.build("/setting/account_security").navigation()
        }
        // 消息通知
        getMDataBind().itemMessage.setOnClickListener {
            TheRouter.build("/message/message_setting_act").navigation()
        }
        // 隐私设置
        getMDataBind().itemPrivacy.setOnClickListener {
            TheRouter.build("/setting/set_privacy").navigation()
        }
        // 清除缓存
        getMDataBind().itemCache.setOnClickListener {
            // The title is reset here because the sign-out handler may have changed it on the
            // shared dialog.
            commonDialog.setTitle(R.string.personal_clear_cache_ask)
            // The dialog is dismissed for either choice, and the cache is cleared only when the
            // callback's flag is true.
            commonDialog.setOnBottomClickListener {
                commonDialog.dismiss()
                if (it) {
                    clearCache()
                }
            }
            // Both uses show the dialog under the same fragment tag.
            commonDialog.show(this.supportFragmentManager,"PermissionDialog")
        }
        // 退出登录
        getMDataBind().tvPersonalSignOut.clickNoRepeat {
            commonDialog.setTitle(R.string.personal_sign_out_ask)
            commonDialog.setOnBottomClickListener {
                commonDialog.dismiss()
                if (it) {
                    // On confirm, the stored user data is cleared first, then the login screen
                    // opens, then every listener of the global exit event is told.
                    UserConfig.clearUserData()
                    NavigationRouter.build("/login/LoginPreActivity").navigation()
                    EventBus.getDefault()
                        .with("global_login_exit_or_expired", CommonEvent::class.java)
                        .post(CommonEvent())
                    // When the activity service has a login activity, it is passed to ActivityUtils.finishOtherActivities; a
                    // null service or activity skips this step.
                    TheRouter.get(IActivityService::class.java)
                        ?.loginActivity?.let { ActivityUtils.finishOtherActivities(it) }
                }
            }
            commonDialog.show(this.supportFragmentManager,"PermissionDialog")
        }
        // 关于APP
        getMDataBind().itemVersion.run {
            // Shows the installed version name on the right of the item.
            setRightText(AppUtils.getAppVersionName())
            clickNoRepeat {
                // Opens the update screen and passes it a tip string under key_tip.
                TheRouter.build("/bd/AppUpdateAskAct")
                    .withString("key_tip", getString(R.string.personal_aboutact_app_checking_done)).navigation()
            }

        }
        // App name and version
        getMDataBind().tvVersion.text = "${AppUtils.getAppName()} version ${AppUtils.getAppVersionName()}"
    }

    /**
     * Only the WebView cache is cleared here, and it runs after CacheUtil has cleared the general
     * cache.
     */
    private fun clearLocalData() {
        WebViewCache.clearWebViewCache()
    }

    /**
     * A Throwable from either clearing step, including a null application hitting the !!, hides
     * loading, shows the failure toast and returns early. On success, the cache size shown on the
     * item is read again before the success toast.
     */
    fun clearCache()  {
        showLoading()
        processMain {
            try {
                CacheUtil.clearAllCache(BaseApplication.getApplication()!!)
                clearLocalData()
            } catch (e: Throwable) {
                hideLoading()
                ToastHelper.getHelper().showText(R.string.personal_clear_cache_failed.getStringRes())
                return@processMain
            }
            hideLoading()
            showVersionName()
            ToastHelper.getHelper().showText(R.string.personal_clear_cache_success.getStringRes())
        }
    }

    fun loadVersionInfo() {
        processMain {
            // The app channel is passed to the view model's update check.
            var channel = BaseApplication.getChannel()
            mCommonVm.realCheckUpdate(channel) {
                // The callback both notifies other screens through the event and marks the version
                // item with a dot.
                EventBus.getDefault()
                    .with("app_version_update_event", CommonEvent::class.java)
                    .post(CommonEvent())
                getMDataBind().itemVersion.setPointVisible(true)
            }
        }
    }

    // Shows the current cache size on the clear-cache item
    private fun showVersionName(){
        try {
            // Holds a size string, not a path. On an exception the trace is printed and the item
            // keeps its earlier text.
            val cachePath = CacheUtil.getTotalCacheSize(this)
            getMDataBind().itemCache.setRightText(cachePath)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
