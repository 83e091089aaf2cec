package com.pelmebex.customer;

import com.pelmebex.base.init.QiyuInitializer;

import dagger.Module;
import dagger.Provides;

import androidx.annotation.NonNull;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

@Module
@InstallIn(value = {ActivityComponent.class})
public final class QiYuModule {

    // Each call returns a new CustomerConfig built with its no-argument constructor, exposed as the
    // QiyuInitializer.
    @Provides
    @NonNull
    public final QiyuInitializer provideQiYuAppInitializer() {
        return new CustomerConfig();
    }

}
