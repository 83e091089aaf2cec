/*
 * Dagger factory for the ModelDownloadViewModel key-set entry. instance() returns one shared
 * factory from a nested holder, and get boxes the value of the static provideEnabled.
 */
package com.ixrirel.model.model.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ModelDownloadKeySet implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static ModelDownloadKeySet instance() {
    return ModelDownloadKeySetHolder.INSTANCE;
  }

  public static boolean provideEnabled() {
    // Forwards to the key module, which returns true, so every get yields Boolean.TRUE.
    return ModelDownloadViewModelModule.ModelDownloadKeyModule.provideEnabled();
  }

  // Lazily created singleton holder.
  public static final class ModelDownloadKeySetHolder {
    public static final ModelDownloadKeySet INSTANCE = new ModelDownloadKeySet();
  }
}
