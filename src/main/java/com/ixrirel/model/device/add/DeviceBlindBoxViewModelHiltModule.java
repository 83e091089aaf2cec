/*
 * Registers DeviceBlindBoxViewModel with Hilt's view model map. ViewModelBindingModule binds the
 * view model into the ViewModelComponent map under its class key. KeySetModule adds the same class
 * key to the activity-retained key set, which KeySetProvider reads.
 */
package com.ixrirel.model.device.add;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = DeviceBlindBoxViewModel.class)
public final class DeviceBlindBoxViewModelHiltModule {
  @Module
  @InstallIn(value = ViewModelComponent.class)
  public static abstract class ViewModelBindingModule {
    @IntoMap
    @LazyClassKey(DeviceBlindBoxViewModel.class)
    @HiltViewModelMap
    @Binds
    public abstract ViewModel bindViewModel(DeviceBlindBoxViewModel viewModel);
  }

  @Module
  @InstallIn(value = ActivityRetainedComponent.class)
  public static final class KeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(DeviceBlindBoxViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean enabled() {
      // The entry's key carries the registration; its value is the constant true.
      return true;
    }
  }
}
