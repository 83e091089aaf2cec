/*
 * Binds FlutterApi to FlutterApiImpl in the singleton component, so every injection site shares
 * one instance, and with it the lock that initFlutter synchronises on.
 */
package com.pelmebex.flutter

import com.pelmebex.bridge.bridge.FlutterApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class FlutterModule {

    /** One FlutterApi for the whole app. */
    @Singleton
    @Provides
    fun provideFlutterApi(): FlutterApi {
        return FlutterApiImpl()
    }
}
