/*
 * Registers PhotoListVm with Hilt's view-model machinery. One nested module binds the instance
 * into the view-model map of the ViewModelComponent. The other adds PhotoListVm's class key to the
 * key set of the activity-retained component.
 */
package com.ixrirel.model.libbase3d.photo;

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

@OriginatingElement(topLevelClass = PhotoListVm.class)
public final class PhotoListVmHiltModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class PhotoListVmBindingModule {
    /**
     * Maps PhotoListVm's lazy class key to the instance, so Hilt's view-model factory can look it
     * up by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PhotoListVm.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(PhotoListVm vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class PhotoListVmKeyFlagModule {
    /**
     * Always returns true, which places PhotoListVm's key in the key set that
     * PhotoListVmKeySetProvider reads.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PhotoListVm.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }
}
