package com.ixrirel.model.model.details;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import hn.a_2;

import rm.h_2;
import rm.i_2;

import tm.e_2;

import xn.d_2;
import xn.f_2;

/**
 * Registers WxFilesVm in the view model map and in the key set.
 */
@a_2(
    topLevelClass = WxFilesVm.class
)
public final class WxFilesVmModule {
  @h_2
  @e_2(vm.f_2.class)
  public abstract static class WxFilesVmBindingModule {
    @rm.a_2
    @d_2
    @f_2(WxFilesVm.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(WxFilesVm viewModel);
  }

  @h_2
  @e_2(vm.b_2.class)
  public static final class WxFilesVmKeyModule {
    @i_2
    @d_2
    @f_2(WxFilesVm.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // Always true, so WxFilesVm is always listed.
      return true;
    }
  }
}
