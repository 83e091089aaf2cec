/*
 * Builds RestApi from the same client and base URL as PrintApiService; the Singleton scope gives
 * every injection point the same instance.
 */
package api

import app.print3d.api.RestApi
import com.pelmebex.base.config.UrlConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import javax.inject.Singleton
import oj.GfdApiClient

/**
 * Supplies the one RestApi of the app (plain file downloads by absolute URL).
 */
@Module
@InstallIn(dagger.hilt.components.SingletonComponent::class)
class RestApiModule {

    @Singleton
    @Provides
    fun provideRestApi(): RestApi {
        return GfdApiClient.getClient()
            .createServiceByUrl(RestApi::class.java, UrlConfig.get3DPlatformApi())
    }
}
