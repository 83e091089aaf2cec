package com.pelmebex.base.init

import dagger.Module
import dagger.hilt.InstallIn

/**
 * A module listed on the application component whose bindings nothing uses any more (the
 * component's builder keeps a deprecated setter for it).
 */
@Module
@InstallIn(dagger.hilt.components.SingletonComponent::class)
class LegacyBaseInitModule
