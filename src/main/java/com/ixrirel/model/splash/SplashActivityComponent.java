package com.ixrirel.model.splash;

import hiltcodegen.ComponentDefinition;

import hiltcomponents.DeviceBindModule;

import hiltinternal.SubcomponentMarker;

import hiltmodules.ModulesAnnotation;

/**
 * Hilt entry used by {@code Hilt_SplashActivity} to inject {@link SplashActivity}.
 */
@ComponentDefinition(topLevelClass = SplashActivity.class)
@SubcomponentMarker
@ModulesAnnotation({DeviceBindModule.class})
public interface SplashActivityComponent {
  /**
   * Injects the dependencies into the given {@code SplashActivity} instance.
   *
   * @param splashActivity the instance to be injected.
   */
  void injectSplashActivity(SplashActivity splashActivity);
}
