/*
 * Registers WxFilesVm with Hilt's view model maps. One nested module binds the view model into the
 * ViewModelComponent map, and the other adds a true entry to the key set in the
 * ActivityRetainedComponent. Both are keyed by the class through a lazy class key.
 */
package com.ixrirel.model.model.details;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.codegen.OriginatingElement;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = WxFilesVm.class
)
public final class WxFilesVmModule {
  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class WxFilesVmBindingModule {
    @dagger.Binds
    @IntoMap
    @LazyClassKey(WxFilesVm.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(WxFilesVm viewModel);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class WxFilesVmKeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(WxFilesVm.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      return true;
    }
  }
}
