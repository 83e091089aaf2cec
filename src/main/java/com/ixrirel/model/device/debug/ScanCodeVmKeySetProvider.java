/*
 * Exposes the ScanCodeVm key-set flag as a Dagger factory whose value comes from the module's
 * isEnabled, which is always true.
 */
package com.ixrirel.model.device.debug;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ScanCodeVmKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static ScanCodeVmKeySetProvider create() {
    // Hands out the single stateless instance held by InstanceHolder, which is created on first
    // access.
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return ScanCodeVmHiltModule.ScanCodeVmEnabledModule.isEnabled();
  }

  public static final class InstanceHolder {
    public static final ScanCodeVmKeySetProvider INSTANCE = new ScanCodeVmKeySetProvider();
  }
}
