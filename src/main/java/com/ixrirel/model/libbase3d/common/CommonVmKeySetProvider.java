package com.ixrirel.model.libbase3d.common;

import dagger.internal.h_2;
import dagger.internal.v_2;
import dagger.internal.w_2;

@dagger.internal.e_2
@v_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@w_2
public final class CommonVmKeySetProvider implements h_2<Boolean> {
  /**
   * Stateless, so one shared instance serves all callers.
   */
  public static CommonVmKeySetProvider getInstance() {
    return CommonVmKeySetProvider.InstanceHolder.INSTANCE;
  }

  public static boolean isKeySetEnabled() {
    return CommonVmHiltModule.KeySetModule.provideKeySetEnabled();
  }

  @Override
  public Boolean get() {
    // Always true, since it forwards to provideKeySetEnabled.
    return isKeySetEnabled();
  }

  /**
   * Loaded on first getInstance call, giving lazy thread-safe creation.
   */
  public static final class InstanceHolder {
    public static final CommonVmKeySetProvider INSTANCE = new CommonVmKeySetProvider();
  }
}
