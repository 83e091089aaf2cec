/*
 * Registers CourseStoreVm with Hilt's view-model machinery. One nested module binds the instance
 * into the ViewModelComponent's view-model map under CourseStoreVm's lazy class key. The other
 * puts that key into the activity-retained key set.
 */
package com.ixrirel.model.model.course;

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

@OriginatingElement(topLevelClass = CourseStoreVm.class)
public final class CourseStoreVmHiltModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class CourseStoreVmBindingModule {
    /**
     * Lets Hilt's view-model factory find CourseStoreVm by its class in the view-model map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CourseStoreVm.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(CourseStoreVm vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class CourseStoreVmKeyFlagModule {
    /**
     * Always returns true, which adds CourseStoreVm's key to the key set that
     * CourseStoreVmKeySetProvider exposes.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CourseStoreVm.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }
}
