/*
 * Hilt module in the singleton component that supplies one shared AppApi, built by GfdApiClient
 * against the configured middle-platform URL.
 */
package com.pelmebex.bridge.net

import javax.inject.Singleton
import oj.GfdApiClient
import com.pelmebex.base.config.UrlConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn

@Module
@InstallIn(dagger.hilt.components.SingletonComponent::class)
class BridgeApiModule {

    @Singleton
    @Provides
    fun provideMiddlePlatformApi(): AppApi {
        return GfdApiClient.getClient()
            .createServiceByUrl(AppApi::class.java, UrlConfig.get3DMiddlePlatformApi())
    }
}
