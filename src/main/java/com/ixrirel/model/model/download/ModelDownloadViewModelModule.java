/*
 * Puts ModelDownloadViewModel into Hilt's view model maps. One nested module binds the class into
 * the ViewModelComponent map. The other contributes a true key-set entry in the
 * ActivityRetainedComponent, and both use a lazy class key.
 */
package com.ixrirel.model.model.download;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.codegen.OriginatingElement;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = ModelDownloadViewModel.class
)
public final class ModelDownloadViewModelModule {
  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class ModelDownloadBindingModule {
    @dagger.Binds
    @IntoMap
    @LazyClassKey(ModelDownloadViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ModelDownloadViewModel viewModel);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ModelDownloadKeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ModelDownloadViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      return true;
    }
  }
}
