package com.pelmebex.bridge.net

import javax.inject.Singleton
import oj.GfdApiClient
import com.pelmebex.base.config.UrlConfig
import rm.h_2
import rm.i_2
import tm.e_2

@h_2
@e_2([`in`.a_2::class])
class BridgeApiModule {

    /**
     * One AppApi instance is shared, built against the 3D middle platform base URL.
     */
    @Singleton
    @i_2
    fun provideMiddlePlatformApi(): AppApi {
        val middlePlatformApi: AppApi = GfdApiClient.getClient()
            .getApiService(AppApi::class.java, UrlConfig.get3DMiddlePlatformApi()) as AppApi
        return middlePlatformApi
    }
}
