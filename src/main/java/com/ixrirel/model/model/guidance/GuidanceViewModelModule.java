/*
 * Registers GuidanceViewModel in two Hilt maps, both keyed by its class. KeySetModule, installed
 * in the activity-retained component, adds the class to the key set. ViewModelBindingModule,
 * installed in the view model component, binds the concrete instance as a ViewModel. Both use the
 * same LazyClassKey, so a rename must update both.
 */
package com.ixrirel.model.model.guidance;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = GuidanceViewModel.class)
public final class GuidanceViewModelModule {

  @Module()
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeySetModule {

    @Provides()
    @IntoMap
    @LazyClassKey(GuidanceViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // A constant, which GuidanceViewModelKeySetProvider also hands out as its Boolean.
      return true;
    }
  }
  @Module()
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {

    @Binds
    @IntoMap
    @LazyClassKey(GuidanceViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindGuidanceViewModel(GuidanceViewModel viewModel);
  }
}
