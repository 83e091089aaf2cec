/*
 * Provides the SerialDebugVm key-set flag as a Dagger factory. It forwards to the module's
 * isEnabled, which returns true.
 */
package com.ixrirel.model.device.debug;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class SerialDebugVmKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static SerialDebugVmKeySetProvider create() {
    // Returns the one shared instance from InstanceHolder, created when that class is first
    // loaded.
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return SerialDebugVmHiltModule.SerialDebugVmEnabledModule.isEnabled();
  }

  public static final class InstanceHolder {
    public static final SerialDebugVmKeySetProvider INSTANCE = new SerialDebugVmKeySetProvider();
  }
}
