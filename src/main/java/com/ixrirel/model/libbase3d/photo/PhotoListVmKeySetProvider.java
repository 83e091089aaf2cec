/*
 * Dagger factory that supplies PhotoListVm's key-set flag. It delegates to the flag module's
 * isEnabled(), which always returns true.
 */
package com.ixrirel.model.libbase3d.photo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class PhotoListVmKeySetProvider implements Factory<Boolean> {
  /**
   * Holder idiom: the single stateless instance is created when getInstance() first touches this
   * class.
   */
  public static final class SingletonHolder {
    public static final PhotoListVmKeySetProvider INSTANCE = new PhotoListVmKeySetProvider();
  }

  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static PhotoListVmKeySetProvider getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return PhotoListVmHiltModule.PhotoListVmKeyFlagModule.isEnabled();
  }
}
