package com.pelmebex.customer;

import com.pelmebex.base.init.AppInitializer;

import dagger.Module;
import dagger.Provides;

import androidx.annotation.NonNull;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

@Module
@InstallIn(value = {ActivityComponent.class})
public final class QiYuModule {

    // Each call returns a new CustomerConfig built with its no-argument constructor, exposed as an
    // AppInitializer.
    @Provides
    @NonNull
    public final AppInitializer provideQiYuAppInitializer() {
        return new CustomerConfig();
    }

}
