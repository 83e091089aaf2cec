package com.pelmebex.bridge.ui.update;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import rm.h_2;
import rm.i_2;

import tm.e_2;

import xn.d_2;
import xn.f_2;

@hn.a_2(
    topLevelClass = UpdateAppVm.class
)
public final class UpdateAppVmModule {
  @h_2
  @e_2(vm.f_2.class)
  public abstract static class ViewModelBindingModule {
    /**
     * Binds UpdateAppVm as a ViewModel under its class key, so the Hilt factory can create it.
     */
    @rm.a_2
    @d_2
    @f_2(UpdateAppVm.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(UpdateAppVm vm);
  }

  @h_2
  @e_2(vm.b_2.class)
  public static final class ViewModelKeySetModule {
    @i_2
    @d_2
    @f_2(UpdateAppVm.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // Returning true adds UpdateAppVm's key to the set of injectable view models.
      return true;
    }
  }
}
