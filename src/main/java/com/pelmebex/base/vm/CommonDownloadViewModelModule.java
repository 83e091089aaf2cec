/*
 * Two Hilt modules that make CommonDownloadVm available through the Hilt view model factory: one
 * binds the instance into the view model map, the other marks its class key as present.
 */
package com.pelmebex.base.vm;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Hilt module pair that places CommonDownloadVm in the view model map and its key set.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = CommonDownloadVm.class)
public final class CommonDownloadViewModelModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    /**
     * Binds rather than provides, so the map entry is the CommonDownloadVm that Hilt builds in the
     * view model component, keyed lazily by class.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(CommonDownloadVm.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(CommonDownloadVm viewModel);
  }

  /**
   * Installed in the activity-retained component, where the key set is read, unlike the map
   * binding above.
   */
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Always true, which keeps CommonDownloadVm in the key set.
     */
    @dagger.Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(CommonDownloadVm.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      return true;
    }
  }
}
