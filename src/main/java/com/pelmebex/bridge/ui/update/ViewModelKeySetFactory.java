/*
 * Dagger factory for the key-set marker. Each get() returns UpdateAppVmModule's provideEnabled
 * result, boxed from the primitive true into a Boolean. The qualifier metadata ties it to the
 * HiltViewModelMap key set.
 */
package com.pelmebex.bridge.ui.update;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ViewModelKeySetFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySet();
  }

  public static ViewModelKeySetFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySet() {
    return UpdateAppVmModule.ViewModelKeySetModule.provideEnabled();
  }

  /**
   * Holding INSTANCE in a nested class delays its creation until create() is first called and
   * keeps that creation thread-safe.
   */
  public static final class InstanceHolder {
    public static final ViewModelKeySetFactory INSTANCE = new ViewModelKeySetFactory();
  }
}
