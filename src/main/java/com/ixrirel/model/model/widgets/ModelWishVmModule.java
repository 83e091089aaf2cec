/*
 * Registers ModelWishVm with Hilt's view model support in two parts. Binding places the view model
 * into the view model component's map under a lazy class key, so Hilt's factory can create it.
 * Flag adds the same class key to the activity-retained key set with the value true, which marks
 * it as a Hilt view model.
 */
package com.ixrirel.model.model.widgets;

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

@OriginatingElement(topLevelClass = ModelWishVm.class)
public final class ModelWishVmModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class Binding {
    @IntoMap
    @Binds
    @LazyClassKey(ModelWishVm.class)
    @HiltViewModelMap
    public abstract ViewModel bindFactory(ModelWishVm factory);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class Flag {
    @Provides
    @IntoMap
    @LazyClassKey(ModelWishVm.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // Always true. HiltViewModelKeySetProvider returns this same value.
      return true;
    }
  }
}
