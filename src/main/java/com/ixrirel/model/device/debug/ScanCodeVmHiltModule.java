package com.ixrirel.model.device.debug;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Hilt module pair that places ScanCodeVm in the view model map and its key set.
 */
@hn.a_2(topLevelClass = ScanCodeVm.class)
public final class ScanCodeVmHiltModule {
  @rm.h_2
  @tm.e_2(vm.f_2.class)
  public abstract static class ScanCodeVmBindsModule {
    @rm.a_2
    @xn.d_2
    @xn.f_2(ScanCodeVm.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ScanCodeVm viewModel);
  }

  @rm.h_2
  @tm.e_2(vm.b_2.class)
  public static final class ScanCodeVmEnabledModule {
    /**
     * Always true, which keeps ScanCodeVm in the key set.
     */
    @rm.i_2
    @xn.d_2
    @xn.f_2(ScanCodeVm.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }
}
