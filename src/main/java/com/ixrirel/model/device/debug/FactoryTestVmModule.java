/*
 * Registers FactoryTestVm with Hilt's view-model lookup in two halves. FactoryTestVmBindingModule
 * is installed in the view-model component and binds the instance as a ViewModel into the
 * HiltViewModelMap under a lazy class key. FactoryTestVmFlagModule is installed in the
 * activity-retained component and adds the same class key to the key set with the value true,
 * which FactoryTestVmEnabledFactory also reads.
 */
package com.ixrirel.model.device.debug;

import androidx.lifecycle.ViewModel;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.InstallIn;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = FactoryTestVm.class)
public final class FactoryTestVmModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class FactoryTestVmBindingModule {
    @Binds
    @IntoMap
    @LazyClassKey(FactoryTestVm.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(
        FactoryTestVm vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class FactoryTestVmFlagModule {
    @Provides
    @IntoMap
    @LazyClassKey(FactoryTestVm.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }
}
