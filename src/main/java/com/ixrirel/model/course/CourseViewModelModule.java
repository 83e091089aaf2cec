/*
 * Registers CourseViewModel with the ViewModel factory in two halves. A key-set flag installed at
 * activity-retained scope marks the class as injectable. A binding installed per ViewModel puts
 * the instance into the class-keyed map that the factory reads.
 */
package com.ixrirel.model.course;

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

@OriginatingElement(
    topLevelClass = CourseViewModel.class
)
public final class CourseViewModelModule {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelKeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(CourseViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean isProvided() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    @Binds
    @IntoMap
    @LazyClassKey(CourseViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(CourseViewModel vm);
  }
}
