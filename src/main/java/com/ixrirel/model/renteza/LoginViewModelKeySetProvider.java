/*
 * Dagger factory for the Boolean key-set entry that marks LoginVm as a Hilt view model; its value
 * comes from LoginViewModelEnabledModule.provideEnabled.
 */
package com.ixrirel.model.renteza;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class LoginViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return keySetValue();
  }

  public static LoginViewModelKeySetProvider create() {
    // Holds no state, so the single InstanceHolder instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static boolean keySetValue() {
    return LoginViewModelModule.LoginViewModelEnabledModule.provideEnabled();
  }

  public static final class InstanceHolder {
    public static final LoginViewModelKeySetProvider INSTANCE = new LoginViewModelKeySetProvider();
  }
}
