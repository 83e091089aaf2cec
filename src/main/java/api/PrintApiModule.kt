/*
 * Hilt calls providePrintApiService for the singleton component; it asks GfdApiClient for an
 * implementation of PrintApiService whose base URL comes from UrlConfig.get3DPlatformApi.
 */
package api

import app.print3d.api.PrintApiService
import com.pelmebex.base.config.UrlConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import javax.inject.Singleton
import oj.GfdApiClient

/**
 * Supplies the one PrintApiService of the app, built against the 3D print API base URL.
 */
@Module
@InstallIn(dagger.hilt.components.SingletonComponent::class)
class PrintApiModule {

    @Singleton
    @Provides
    fun providePrintApiService(): PrintApiService {
        return GfdApiClient.getClient()
            .createServiceByUrl(PrintApiService::class.java, UrlConfig.get3DPlatformApi())
    }
}
