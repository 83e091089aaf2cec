/*
 * Dagger factory for the HiltViewModelMap.KeySet boolean, delegating to
 * FeatureFlagModule.isEnabled, which returns true. The factory holds no state, so create hands out
 * a single shared instance.
 */
package com.pelmebex.bridge.photo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ViewModelKeySetFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static ViewModelKeySetFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideEnabled() {
    return PhotoUploadViewModelModule.FeatureFlagModule.isEnabled();
  }

  /**
   * The instance is built the first time InstanceHolder is touched, and the JVM makes that class
   * initialization thread-safe.
   */
  public static final class InstanceHolder {
    public static final ViewModelKeySetFactory INSTANCE = new ViewModelKeySetFactory();
  }
}
