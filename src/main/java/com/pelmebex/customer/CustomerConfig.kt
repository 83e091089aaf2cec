package com.pelmebex.customer

import android.app.Application
import app.print3d.api.PrintApiService
import com.pelmebex.base.init.AppInitializer
import log.Logger

/**
 * Set-up of the customer-service (Qiyu) library for the app. Its pre-init (before the privacy
 * policy was accepted) does nothing; the real init keeps the application and marks the library
 * ready. restApi is injected (CustomerConfig_MembersInjector).
 */
class CustomerConfig : AppInitializer {

    @JvmField
    var restApi: PrintApiService? = null

    /** True once the real init ran. */
    @Volatile
    var isInitialized: Boolean = false
        private set

    var application: Application? = null
        private set

    override fun initLib(application: Application, isPreInit: Boolean) {
        if (isPreInit) return
        this.application = application
        isInitialized = true
        Logger.i("CustomerConfig", "customer service ready")
    }
}
