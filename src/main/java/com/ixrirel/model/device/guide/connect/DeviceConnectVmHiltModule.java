/*
 * Registers DeviceConnectVm with Hilt's view model map in two parts. A key-set entry in the
 * activity-retained component only records the class as a known key. A binding in the view model
 * component exposes the injected DeviceConnectVm as a ViewModel. Both entries use
 * DeviceConnectVm.class as their key, so the two must stay in step.
 */
package com.ixrirel.model.device.guide.connect;

import androidx.lifecycle.ViewModel;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@OriginatingElement(topLevelClass = DeviceConnectVm.class)
public final class DeviceConnectVmHiltModule {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class DeviceConnectVmKeySetModule {
    /**
     * Marks DeviceConnectVm as a key of the Hilt view model map; the value itself is not used.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @ClassKey(
        DeviceConnectVm.class
    )
    public static boolean provideEnabled() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class DeviceConnectVmBindingModule {
    /**
     * A Binds method has no body to run: the map entry reuses whatever binding produces
     * DeviceConnectVm, typed as ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @ClassKey(
        DeviceConnectVm.class
    )
    public abstract ViewModel bindViewModel(DeviceConnectVm vm);
  }
}
