package com.ixrirel.model.device.debug;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Hilt module pair that places DeviceWarehouseVm in the view model map and its key set.
 */
@hn.a_2(topLevelClass = DeviceWarehouseVm.class)
public final class DeviceWarehouseVmHiltModule {
  @rm.h_2
  @tm.e_2(vm.f_2.class)
  public abstract static class DeviceWarehouseVmBindsModule {
    @rm.a_2
    @xn.d_2
    @xn.f_2(DeviceWarehouseVm.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(DeviceWarehouseVm viewModel);
  }

  @rm.h_2
  @tm.e_2(vm.b_2.class)
  public static final class DeviceWarehouseVmEnabledModule {
    /**
     * Always true, which keeps DeviceWarehouseVm in the key set.
     */
    @rm.i_2
    @xn.d_2
    @xn.f_2(DeviceWarehouseVm.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }
}
