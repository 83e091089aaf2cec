/*
 * Dagger factory for the WxFilesVm key-set entry, with one shared instance reached through
 * instance() and its nested holder.
 */
package com.ixrirel.model.model.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class WxFilesVmKeySet implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static WxFilesVmKeySet instance() {
    return WxFilesVmKeySetHolder.INSTANCE;
  }

  public static boolean provideEnabled() {
    // Forwards to the key module, whose provideEnabled returns true, so get always yields
    // Boolean.TRUE.
    return WxFilesVmModule.WxFilesVmKeyModule.provideEnabled();
  }

  // Lazily created singleton holder.
  public static final class WxFilesVmKeySetHolder {
    public static final WxFilesVmKeySet INSTANCE = new WxFilesVmKeySet();
  }
}
