/*
 * Registers GioBannerVm with Hilt's view model support through two modules. One binds the injected
 * instance as a ViewModel into a map keyed by its class; the other adds a true entry for the same
 * key to the key set.
 */
package com.pelmebex.bridge.vm;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Hilt module pair that places GioBannerVm in the view model map and its key set.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = GioBannerVm.class)
public final class GioBannerVmHiltModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class GioBannerVmBindingModule {
    /**
     * Binds makes the injected GioBannerVm available as a ViewModel without a method body; the key
     * is the class, referred to lazily by name.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(GioBannerVm.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(GioBannerVm viewModel);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class GioBannerVmEnabledModule {
    /**
     * Always true, which keeps GioBannerVm in the key set.
     */
    @dagger.Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(GioBannerVm.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }
}
