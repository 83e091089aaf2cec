/*
 * Factory for the Boolean that marks ModelWishVm in Hilt's view model key set. get() and
 * isEnabled() both return ModelWishVmModule.Flag.provideEnabled(), which is true.
 */
package com.ixrirel.model.model.widgets;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata(
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
public final class HiltViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static HiltViewModelKeySetProvider getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return ModelWishVmModule.Flag.provideEnabled();
  }

  /**
   * The nested holder class gives one shared instance, created on first access, without explicit
   * locking.
   */
  public static final class SingletonHolder {
    public static final HiltViewModelKeySetProvider INSTANCE = new HiltViewModelKeySetProvider();
  }
}
