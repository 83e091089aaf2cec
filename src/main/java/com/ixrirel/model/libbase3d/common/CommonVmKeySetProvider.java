/*
 * Supplies CommonVm's key-set entry as a Factory of Boolean by delegating to
 * CommonVmHiltModule.KeySetModule, so the value comes from the module. One shared instance lives
 * in InstanceHolder and is created when that nested class is first used.
 */
package com.ixrirel.model.libbase3d.common;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class CommonVmKeySetProvider implements Factory<Boolean> {
  public static CommonVmKeySetProvider getInstance() {
    return CommonVmKeySetProvider.InstanceHolder.INSTANCE;
  }

  public static boolean isKeySetEnabled() {
    return CommonVmHiltModule.KeySetModule.provideKeySetEnabled();
  }

  @Override
  public Boolean get() {
    // The true returned by the module is autoboxed into a Boolean here.
    return isKeySetEnabled();
  }

  public static final class InstanceHolder {
    public static final CommonVmKeySetProvider INSTANCE = new CommonVmKeySetProvider();
  }
}
