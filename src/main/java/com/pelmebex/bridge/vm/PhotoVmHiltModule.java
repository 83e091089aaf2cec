/*
 * Registers PhotoVm with Hilt's view model support in two parts. A binding module puts the
 * injected instance into the ViewModel map under its class; a flag module marks the same key in
 * the key set.
 */
package com.pelmebex.bridge.vm;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Hilt module pair that places PhotoVm in the view model map and its key set.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = PhotoVm.class)
public final class PhotoVmHiltModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class PhotoVmBindingModule {
    /**
     * Binds exposes the injected PhotoVm as a ViewModel with no body; the key is the class,
     * referred to lazily by its name.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(PhotoVm.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(PhotoVm viewModel);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class PhotoVmFlagModule {
    /**
     * Always true, which keeps PhotoVm in the key set.
     */
    @dagger.Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(PhotoVm.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }
}
