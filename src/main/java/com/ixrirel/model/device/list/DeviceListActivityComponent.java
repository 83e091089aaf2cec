/*
 * Declares the entry point Hilt uses for DeviceListActivity. Hilt_DeviceListActivity casts its
 * generated component to this interface and calls injectActivity on it.
 */
package com.ixrirel.model.device.list;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-level subcomponent definition for DeviceListActivity, installing ActivityComponent.
 */
@OriginatingElement(topLevelClass = DeviceListActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DeviceListActivityComponent {
  /**
   * Called from Hilt_DeviceListActivity.injectActivity, whose injected flag limits this to one
   * call per activity instance.
   */
  void injectActivity(DeviceListActivity instance);
}
