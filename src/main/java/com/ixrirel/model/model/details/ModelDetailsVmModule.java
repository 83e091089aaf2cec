/*
 * Registers ModelDetailsVm with Hilt's view-model map. ViewModelBindingModule binds the instance
 * into the ViewModelComponent map under its lazy class key. ViewModelFlagModule adds the same key
 * to the activity-retained key set, marking the class as Hilt-provided.
 */
package com.ixrirel.model.model.details;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = ModelDetailsVm.class)
public final class ModelDetailsVmModule {
  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    @dagger.Binds
    @IntoMap
    @LazyClassKey(ModelDetailsVm.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(ModelDetailsVm vm);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ViewModelFlagModule {
    @Provides
    @IntoMap
    @LazyClassKey(ModelDetailsVm.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      // The key set uses only the map key; the value is always true.
      return true;
    }
  }
}
