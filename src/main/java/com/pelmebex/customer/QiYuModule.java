package com.pelmebex.customer;

import com.pelmebex.base.init.AppInitializer;

import inject.Module;
import inject.Provides;

import annotations.NonNull;

import install.ModulesAnnotation;

import component.DeviceBindModule;

@Module
@ModulesAnnotation(value = {DeviceBindModule.class})
public final class QiYuModule {

    // Each call returns a new CustomerConfig built with its no-argument constructor, exposed as an
    // AppInitializer.
    @Provides
    @NonNull
    public final AppInitializer provideQiYuAppInitializer() {
        return new CustomerConfig();
    }

}
