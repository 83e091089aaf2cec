package com.ixrirel.model.model.details;

import androidx.lifecycle.ViewModel;

import rm.h_2;
import rm.i_2;

import tm.e_2;

import xn.d_2;
import xn.f_2;

/**
 * Binds ModelDetailsVm into the view model map and marks it enabled.
 */
@hn.a_2(topLevelClass = ModelDetailsVm.class)
public final class ModelDetailsVmModule {
  @h_2
  @e_2(vm.f_2.class)
  public abstract static class ViewModelBindingModule {
    /**
     * Binding as ViewModel keyed by the class lets the view model factory find it by type.
     */
    @rm.a_2
    @d_2
    @f_2(ModelDetailsVm.class)
    @dagger.hilt.android.internal.lifecycle.f_2
    public abstract ViewModel bindViewModel(ModelDetailsVm vm);
  }

  @h_2
  @e_2(vm.b_2.class)
  public static final class ViewModelFlagModule {
    @i_2
    @d_2
    @f_2(ModelDetailsVm.class)
    @dagger.hilt.android.internal.lifecycle.f_2.a_2
    public static boolean isEnabled() {
      // Always true, so the view model is always available for injection.
      return true;
    }
  }
}
