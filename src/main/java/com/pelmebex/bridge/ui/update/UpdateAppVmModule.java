/*
 * Registers UpdateAppVm with Hilt in two parts. One binding puts the view model into the ViewModel
 * component's map under its class key. A key-set entry in the activity-retained component records
 * that the class is available.
 */
package com.pelmebex.bridge.ui.update;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = UpdateAppVm.class
)
public final class UpdateAppVmModule {
  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    /**
     * Binds maps the map entry onto UpdateAppVm's own injectable construction, so no provider
     * method is needed.
     */
    @dagger.Binds
    @IntoMap
    @LazyClassKey(UpdateAppVm.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(UpdateAppVm vm);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ViewModelKeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(UpdateAppVm.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // The value only marks presence; the class key on the method is what records UpdateAppVm.
      return true;
    }
  }
}
