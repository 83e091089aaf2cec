/*
 * Sets up the customer-service SDK in two steps: initLib only configures it with the app key and
 * options, and realInitLib starts it and pushes the current user. openService starts the SDK
 * itself when it is not yet running, so a chat can open even if realInitLib was never called.
 * setUserInfo does nothing when there is no stored personal info.
 */
package com.pelmebex.customer

import android.app.Application
import app.print3d.api.PrintApiService
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.pelmebex.base.bean.QySet
import com.pelmebex.base.config.UserConfig
import com.pelmebex.base.init.QiyuInitializer
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFOptions
import com.qiyukf.unicorn.api.YSFUserInfo
import com.qiyukf.unicorn.api.event.EventProcessFactory
import com.qiyukf.unicorn.api.event.SDKEvents
import com.qiyukf.unicorn.api.event.UnicornEventType
import log.Logger

/**
 * Set-up of the customer-service (Qiyu) library for the app. Its pre-init (before the privacy
 * policy was accepted) does nothing; the real init keeps the application and marks the library
 * ready. restApi is injected (CustomerConfig_MembersInjector). QiYuModule provides it as the app's
 * QiyuInitializer: the SDK is started once the user is known, told who the user is, opened from
 * the personal page and signed out with the user.
 */
class CustomerConfig : QiyuInitializer {

    /**
     * Nothing in this class reads it.
     */
    @JvmField
    var restApi: PrintApiService? = null

    /** True once the real init ran. */
    @Volatile
    var isInitialized: Boolean = false
        private set

    var application: Application? = null
        private set

    override fun initLib(application: Application, isPreInit: Boolean) {
        // A pre-init call leaves application null and isInitialized false, so a later call with
        // isPreInit false is still needed.
        if (isPreInit) return
        this.application = application
        Unicorn.config(application, APP_KEY, options(), null)
        isInitialized = true
        Logger.i("CustomerConfig", "customer service ready")
    }

    /** The SDK's options: the app answers the SDK's permission requests itself. */
    private fun options(): YSFOptions {
        val options = YSFOptions()
        options.sdkEvents = SDKEvents()
        // Only permission requests get a handler; every other event type gets null.
        options.sdkEvents.eventProcessFactory = EventProcessFactory { eventType ->
            if (eventType == UnicornEventType.REQUEST_PERMISSION) RequestPermissionEvent() else null
        }
        return options
    }

    override fun realInitLib() {
        // Guarded so that repeated calls start the SDK only once, while the user info is pushed
        // again on every call.
        if (!Unicorn.isInit()) {
            Unicorn.initSdk()
        }
        setUserInfo()
    }

    override fun setUserInfo() {
        // With no stored personal info, the method returns without telling the SDK anything.
        val info = UserConfig.getPersonalInfo() ?: return
        // One entry per field, ordered by index. A null nickname, phone or channel becomes an
        // empty value rather than a missing entry.
        val data = listOf(
            UserInfo(key = "real_name", value = info.nickname ?: "", index = 0, label = "昵称", href = "", type = ""),
            UserInfo(key = "mobile_phone", value = info.phone ?: "", index = 1, label = "手机", href = "", type = ""),
            UserInfo(key = "sn", value = UserConfig.getUserSn(), index = 2, label = "SN", href = "", type = ""),
            UserInfo(key = "channel", value = info.userChannelForQy ?: "", index = 3, label = "渠道", href = "", type = "")
        )
        val userInfo = YSFUserInfo()
        // Falls back to the user SN when there is no userId, so the same SN can then serve as both
        // the id and the sn entry.
        userInfo.userId = info.userId ?: UserConfig.getUserSn()
        userInfo.data = Gson().toJson(data)
        Unicorn.setUserInfo(userInfo)
    }

    override fun openService(set: QySet) {
        if (!Unicorn.isInit()) {
            realInitLib()
        }
        val source = ConsultSource(set.sourceUrl, "客服", null)
        source.robotFirst = set.robotFirst
        // Opens over the top activity when one exists, otherwise from the application context.
        Unicorn.openServiceActivity(ActivityUtils.getTopActivity() ?: Utils.getApp(), "客服", source)
    }

    override fun logout() {
        Unicorn.logout()
    }

    companion object {
        /** The app's key at the customer-service console. */
        private const val APP_KEY = "print3d"
    }
}
