package com.ixrirel.model.personal;

import androidx.lifecycle.ViewModel;

import codegen.ComponentDefinition;

import components.ViewModelBindings;
import components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import injection.Binds;
import injection.Module;
import injection.Provides;

import install.ModulesAnnotation;

import multibindings.IntoMap;
import multibindings.ViewModelKey;

/**
 * Registers PersonalVm with Hilt's view-model maps under the PersonalVm class key.
 */
@ComponentDefinition(topLevelClass = PersonalVm.class)
public final class PersonalVm_HiltModule {
  public PersonalVm_HiltModule() {
  }

  @Module
  @ModulesAnnotation(value = ViewModelBindings.class)
  public abstract static class PersonalVm_HiltModuleViewModelBindsModule {
    /**
     * Binds the view model into the Hilt view-model map so the default factory can build it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PersonalVm.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(PersonalVm vm);
  }

  @Module
  @ModulesAnnotation(value = ViewModelComponent.class)
  public static final class PersonalVm_HiltModuleViewModelProvidesModule {
    public PersonalVm_HiltModuleViewModelProvidesModule() {
    }

    /**
     * Adds PersonalVm's key to the enabled key set; returning true is what lets it be created.
     */
    @Provides
    @IntoMap
    @ViewModelKey(PersonalVm.class)
    @HiltViewModelMap.KeySet
    public static boolean isViewModelEnabled() {
      return true;
    }
  }
}
