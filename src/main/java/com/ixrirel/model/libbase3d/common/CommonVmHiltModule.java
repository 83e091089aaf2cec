/*
 * Registers CommonVm with Hilt's view model support through two modules. ViewModelBindingModule
 * binds CommonVm, under its class key, into the view model map of the ViewModelComponent.
 * KeySetModule adds the same class key with the value true to the key set in the
 * ActivityRetainedComponent, marking CommonVm as a view model Hilt may create.
 */
package com.ixrirel.model.libbase3d.common;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = CommonVm.class)
public final class CommonVmHiltModule {
  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(CommonVm.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModelFactory(CommonVm aViewModel);
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeySetModule {
    @dagger.Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(CommonVm.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeySetEnabled() {
      // The value carries no data; the presence of the CommonVm key in the set is what counts.
      return true;
    }
  }
}
