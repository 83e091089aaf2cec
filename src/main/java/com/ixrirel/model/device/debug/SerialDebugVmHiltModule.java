package com.ixrirel.model.device.debug;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Hilt module pair that places SerialDebugVm in the view model map and its key set.
 */
@hn.a_2(topLevelClass = SerialDebugVm.class)
public final class SerialDebugVmHiltModule {
  @rm.h_2
  @tm.e_2(vm.f_2.class)
  public abstract static class SerialDebugVmBindsModule {
    /**
     * Binds the view model into the map under its own class key.
     */
    @rm.a_2
    @xn.d_2
    @xn.f_2(SerialDebugVm.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(SerialDebugVm viewModel);
  }

  @rm.h_2
  @tm.e_2(vm.b_2.class)
  public static final class SerialDebugVmEnabledModule {
    /**
     * The key set entry is always true, which marks this view model as available.
     */
    @rm.i_2
    @xn.d_2
    @xn.f_2(SerialDebugVm.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }
}
