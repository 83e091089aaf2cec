/*
 * Registers DeviceWarehouseVm with Hilt's view model lookup through two map entries, both keyed by
 * its class.
 */
package com.ixrirel.model.device.debug;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = DeviceWarehouseVm.class)
public final class DeviceWarehouseVmHiltModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class DeviceWarehouseVmBindsModule {
    /**
     * Binds the injected view model into the ViewModel map of the view model component, so a
     * lookup by this class key returns the constructed instance.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(DeviceWarehouseVm.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(DeviceWarehouseVm viewModel);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class DeviceWarehouseVmEnabledModule {
    /**
     * Adds the class key to the key set in the activity-retained component. The value is always
     * true.
     */
    @dagger.Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(DeviceWarehouseVm.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }
}
