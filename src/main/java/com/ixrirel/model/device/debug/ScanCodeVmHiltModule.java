/*
 * Hooks ScanCodeVm into Hilt's view model lookup with two map entries, both keyed by the
 * ScanCodeVm class.
 */
package com.ixrirel.model.device.debug;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = ScanCodeVm.class)
public final class ScanCodeVmHiltModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class ScanCodeVmBindsModule {
    /**
     * Places the injected ScanCodeVm into the ViewModel map of the view model component under its
     * class key.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(ScanCodeVm.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ScanCodeVm viewModel);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ScanCodeVmEnabledModule {
    /**
     * Marks the class key as present in the key set of the activity-retained component. It always
     * returns true.
     */
    @dagger.Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(ScanCodeVm.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }
}
