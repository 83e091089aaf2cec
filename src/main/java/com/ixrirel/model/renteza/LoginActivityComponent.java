package com.ixrirel.model.renteza;

import hiltcodegen.ComponentDefinition;

import hiltcomponents.DeviceBindModule;

import hiltinternal.SubcomponentMarker;

import hiltmodules.ModulesAnnotation;

/**
 * Hilt entry used by {@code Hilt_LoginActivity} to inject {@link LoginActivity}.
 */
@ComponentDefinition(topLevelClass = LoginActivity.class)
@SubcomponentMarker
@ModulesAnnotation({DeviceBindModule.class})
public interface LoginActivityComponent {
  /**
   * Injects the dependencies into the given {@code LoginActivity} instance.
   *
   * @param loginActivity the instance to be injected.
   */
  void injectLoginActivity(LoginActivity loginActivity);
}
