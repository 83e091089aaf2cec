package com.ixrirel.model.renteza;

import androidx.lifecycle.ViewModel;

import daggerapi.Binds;
import daggerapi.Module;
import daggerapi.Provides;

import daggermultibindings.IntoMap;
import daggermultibindings.ViewModelKey;

import hiltcodegen.ComponentDefinition;

import hiltcomponents.ViewModelBindingModule;
import hiltcomponents.ViewModelEnabledModule;

import hiltmodules.ModulesAnnotation;

/**
 * Registers {@link LoginVm} in the Hilt view model map.
 */
@ComponentDefinition(topLevelClass = LoginVm.class)
public final class LoginViewModelModule {
  /**
   * Binds {@link LoginVm} into the view model map.
   */
  @Module
  @ModulesAnnotation({ViewModelBindingModule.class})
  public abstract static class LoginViewModelBindingModule {
    // Puts LoginVm into the Hilt view model map under the LoginVm class key, so the Hilt factory
    // can create it.
    @Binds
    @IntoMap
    @ViewModelKey(LoginVm.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(LoginVm vm);
  }

  /**
   * Marks {@link LoginVm} as enabled in the view model key set.
   */
  @Module
  @ModulesAnnotation({ViewModelEnabledModule.class})
  public static final class LoginViewModelEnabledModule {
    // A key set entry of true for LoginVm; removing it leaves the map binding with no enabled key.
    @Provides
    @IntoMap
    @ViewModelKey(LoginVm.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // Always true; the entry only marks the key as present.
      return true;
    }
  }
}
