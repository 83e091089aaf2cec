/*
 * Hilt module in the singleton component that binds ShareApi to UmengShareHelper, so every
 * injection point gets the same instance.
 */
package com.pelmebex.base.init

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import javax.inject.Singleton

/**
 * Supplies the app's one share and share-link tool (Umeng).
 */
@Module
@InstallIn(dagger.hilt.components.SingletonComponent::class)
class BaseInitModule {

    @Singleton
    @Provides
    fun provideShareApi(): ShareApi = UmengShareHelper()
}
