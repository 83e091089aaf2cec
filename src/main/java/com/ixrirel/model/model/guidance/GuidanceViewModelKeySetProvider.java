/*
 * Supplies the Boolean flag that puts GuidanceViewModel into Hilt's view model key set. get
 * delegates to isEnabled, which returns the value of KeySetModule.provideEnabled, and create
 * always returns the same shared instance.
 */
package com.ixrirel.model.model.guidance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class GuidanceViewModelKeySetProvider implements Factory<Boolean> {
  public static GuidanceViewModelKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return GuidanceViewModelModule.KeySetModule.provideEnabled();
  }

  @Override
  public Boolean get() {
    return isEnabled();
  }

  /**
   * The holder idiom builds INSTANCE only when create first touches this class, and JVM class
   * initialization keeps that single and thread-safe.
   */
  public static final class InstanceHolder {
    public static final GuidanceViewModelKeySetProvider INSTANCE = new GuidanceViewModelKeySetProvider();
  }
}
