/*
 * Supplies the Boolean key-set entry for ModelDetailsVm as a Dagger Factory. get boxes the result
 * of the static provideEnabled, which forwards to the module's isEnabled. instance() hands out one
 * shared factory kept in a nested holder.
 */
package com.ixrirel.model.model.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ModelDetailsVmKeySet implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static ModelDetailsVmKeySet instance() {
    return ModelDetailsVmKeySetHolder.INSTANCE;
  }

  public static boolean provideEnabled() {
    return ModelDetailsVmModule.ViewModelFlagModule.isEnabled();
  }

  // Lazily created singleton holder.
  public static final class ModelDetailsVmKeySetHolder {
    public static final ModelDetailsVmKeySet INSTANCE = new ModelDetailsVmKeySet();
  }
}
