package com.ixrirel.model.model.model;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import rm.h_2;
import rm.i_2;

import tm.e_2;

import xn.d_2;
import xn.f_2;

@hn.a_2( topLevelClass = ModelStoreVm.class)
public final class ModelStoreVmHiltModule {

  @h_2
  @e_2({vm.f_2.class})
  public abstract static class ModelStoreVmViewModelModule {

    @rm.a_2
    @d_2
    @f_2(ModelStoreVm.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ModelStoreVm vm);
  }

  @h_2
  @e_2({vm.b_2.class})
  public static final class ModelStoreVmKeySetModule {

    @i_2
    @d_2
    @f_2(ModelStoreVm.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      return true;
    }
  }
}
