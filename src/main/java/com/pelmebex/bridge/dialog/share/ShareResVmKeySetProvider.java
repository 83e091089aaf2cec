/*
 * Supplies the Boolean marker that places ShareResVm in the Hilt view model key set. Both get()
 * and provideKeySet() return ShareResVmKeySetModule.provideEnabled(), which is always true. The
 * single shared instance lives in InstanceHolder and is created when that class is first accessed.
 */
package com.pelmebex.bridge.dialog.share;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ShareResVmKeySetProvider implements Factory<Boolean> {
  public static ShareResVmKeySetProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySet() {
    return ShareResVmModule.ShareResVmKeySetModule.provideEnabled();
  }

  @Override
  public Boolean get() {
    return provideKeySet();
  }

  public static final class InstanceHolder {
    public static final ShareResVmKeySetProvider INSTANCE = new ShareResVmKeySetProvider();
  }
}
