package com.ixrirel.model.renteza;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;

import dagger.hilt.InstallIn;

/**
 * Registers {@link LoginVm} in the Hilt view model map.
 */
@OriginatingElement(topLevelClass = LoginVm.class)
public final class LoginViewModelModule {
  /**
   * Binds {@link LoginVm} into the view model map.
   */
  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class LoginViewModelBindingModule {
    // Puts LoginVm into the Hilt view model map under the LoginVm class key, so the Hilt factory
    // can create it.
    @Binds
    @IntoMap
    @LazyClassKey(LoginVm.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(LoginVm vm);
  }

  /**
   * Marks {@link LoginVm} as enabled in the view model key set.
   */
  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class LoginViewModelEnabledModule {
    // A key set entry of true for LoginVm; removing it leaves the map binding with no enabled key.
    @Provides
    @IntoMap
    @LazyClassKey(LoginVm.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // Always true; the entry only marks the key as present.
      return true;
    }
  }
}
