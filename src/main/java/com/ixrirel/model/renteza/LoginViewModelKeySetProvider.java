package com.ixrirel.model.renteza;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.v_2;
import dagger.internal.w_2;

/**
 * Supplies the LoginVm key set entry to the Hilt KeySet map.
 */
@e_2
@v_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@w_2
public final class LoginViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return keySetValue();
  }

  public static LoginViewModelKeySetProvider create() {
    // Stateless, so one shared instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static boolean keySetValue() {
    // Delegates to the module, so this always returns true.
    return LoginViewModelModule.LoginViewModelEnabledModule.provideEnabled();
  }

  public static final class InstanceHolder {
    /**
     * Created lazily, the first time InstanceHolder is used.
     */
    public static final LoginViewModelKeySetProvider INSTANCE = new LoginViewModelKeySetProvider();
  }
}
