package com.ixrirel.model.model.download;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import hn.a_2;

import rm.h_2;
import rm.i_2;

import tm.e_2;

import xn.d_2;
import xn.f_2;

/**
 * Registers ModelDownloadViewModel in the view model map and in the key set.
 */
@a_2(
    topLevelClass = ModelDownloadViewModel.class
)
public final class ModelDownloadViewModelModule {
  @h_2
  @e_2(vm.f_2.class)
  public abstract static class ModelDownloadBindingModule {
    @rm.a_2
    @d_2
    @f_2(ModelDownloadViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ModelDownloadViewModel viewModel);
  }

  @h_2
  @e_2(vm.b_2.class)
  public static final class ModelDownloadKeyModule {
    @i_2
    @d_2
    @f_2(ModelDownloadViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // Always true, so the view model is always listed.
      return true;
    }
  }
}
