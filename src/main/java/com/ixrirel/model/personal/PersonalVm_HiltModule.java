/*
 * Registers PersonalVm with Hilt's view model support through two nested modules. The binds
 * module, installed in ViewModelComponent, puts PersonalVm into the view model map under a lazy
 * class key. The provides module, installed in ActivityRetainedComponent, adds PersonalVm to the
 * key set with the value true. The outer class only groups the two.
 */
package com.ixrirel.model.personal;

import androidx.lifecycle.ViewModel;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = PersonalVm.class)
public final class PersonalVm_HiltModule {
  public PersonalVm_HiltModule() {
  }

  @Module
  @InstallIn(value = ViewModelComponent.class)
  public abstract static class PersonalVm_HiltModuleViewModelBindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(PersonalVm.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(PersonalVm vm);
  }

  @Module
  @InstallIn(value = ActivityRetainedComponent.class)
  public static final class PersonalVm_HiltModuleViewModelProvidesModule {
    public PersonalVm_HiltModuleViewModelProvidesModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PersonalVm.class)
    @HiltViewModelMap.KeySet
    public static boolean isViewModelEnabled() {
      return true;
    }
  }
}
