/*
 * Registers SerialDebugVm with Hilt's view model lookup through two map entries, both keyed by its
 * class.
 */
package com.ixrirel.model.device.debug;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = SerialDebugVm.class)
public final class SerialDebugVmHiltModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class SerialDebugVmBindsModule {
    /**
     * Binds the injected SerialDebugVm into the view model component's ViewModel map, so a request
     * by its class gets this instance.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(SerialDebugVm.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(SerialDebugVm viewModel);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class SerialDebugVmEnabledModule {
    /**
     * Adds the class key to the activity-retained key set. The value is always true.
     */
    @dagger.Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(SerialDebugVm.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }
}
