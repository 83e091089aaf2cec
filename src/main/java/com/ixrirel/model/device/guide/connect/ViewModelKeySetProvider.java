/*
 * Dagger factory for DeviceConnectVm's Boolean key-set entry. get() delegates to provideKeySet,
 * which returns the module's provideEnabled() and is therefore always true. One stateless instance
 * is shared through the nested InstanceHolder class.
 */
package com.ixrirel.model.device.guide.connect;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySet();
  }

  public static ViewModelKeySetProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySet() {
    return DeviceConnectVmHiltModule.DeviceConnectVmKeySetModule.provideEnabled();
  }

  /**
   * The holder is initialised on the first call to getInstance, so the JVM's class-initialisation
   * rules create INSTANCE once without explicit locking.
   */
  public static final class InstanceHolder {
    public static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();
  }
}
