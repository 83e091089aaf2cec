package com.ixrirel.model.personal;

import codegen.ComponentDefinition;

import components.FragmentComponent;

import generated.SubcomponentMarker;

import install.ModulesAnnotation;

/**
 * Hilt subcomponent entry point that injectPersonalFragment is cast to in Hilt_PersonalFragment.
 */
@ComponentDefinition(topLevelClass = PersonalFragment.class)
@SubcomponentMarker
@ModulesAnnotation(value = FragmentComponent.class)
public interface PersonalFragmentInjector {
  /**
   * Injects properties into {@link PersonalFragment}.
   */
  void injectPersonalFragment(PersonalFragment fragment);
}
