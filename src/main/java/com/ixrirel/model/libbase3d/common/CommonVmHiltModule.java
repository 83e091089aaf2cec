package com.ixrirel.model.libbase3d.common;

import androidx.lifecycle.h1_2;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import rm.h_2;

@hn.a_2(topLevelClass = CommonVm.class)
public final class CommonVmHiltModule {
  @h_2
  @tm.e_2(vm.f_2.class)
  public abstract static class ViewModelBindingModule {
    @rm.a_2
    @xn.d_2
    @xn.f_2(CommonVm.class)
    @HiltViewModelMap
    public abstract h1_2 bindViewModelFactory(CommonVm aViewModel);
  }

  @h_2
  @tm.e_2(vm.b_2.class)
  public static final class KeySetModule {
    @rm.i_2
    @xn.d_2
    @xn.f_2(CommonVm.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeySetEnabled() {
      // Always true; this entry is the one that places CommonVm in the key set.
      return true;
    }
  }
}
