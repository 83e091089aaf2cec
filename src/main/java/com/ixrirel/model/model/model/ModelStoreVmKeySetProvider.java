/*
 * Supplies the boolean key-set entry for ModelStoreVm. get boxes isEnabled, which delegates to
 * ModelStoreVmKeySetModule.provideEnabled and so always returns true. getInstance returns one
 * shared instance created by the nested InstanceHolder class, which is initialised on first
 * access.
 */
package com.ixrirel.model.model.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ModelStoreVmKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static ModelStoreVmKeySetProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return
        ModelStoreVmHiltModule.ModelStoreVmKeySetModule.provideEnabled();
  }

  public static final class InstanceHolder {
    public static final ModelStoreVmKeySetProvider INSTANCE = new ModelStoreVmKeySetProvider();
  }
}
