/*
 * Supplies the Boolean key-set entry that marks FactoryTestVm for Hilt's view-model lookup. It
 * returns FactoryTestVmFlagModule.isEnabled(), which is always true.
 */
package com.ixrirel.model.device.debug;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
public final class FactoryTestVmEnabledFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static FactoryTestVmEnabledFactory getInstance() {
    return FactoryTestVmEnabledFactory.InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return FactoryTestVmModule.FactoryTestVmFlagModule.isEnabled();
  }

  /**
   * Holds the shared instance; the JVM builds INSTANCE once, when getInstance() first loads this
   * class.
   */
  public static final class InstanceHolder {
    public static final FactoryTestVmEnabledFactory INSTANCE = new FactoryTestVmEnabledFactory();
  }
}
