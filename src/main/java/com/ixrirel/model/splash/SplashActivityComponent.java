package com.ixrirel.model.splash;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

/**
 * Hilt entry used by {@code Hilt_SplashActivity} to inject {@link SplashActivity}.
 */
@OriginatingElement(topLevelClass = SplashActivity.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface SplashActivityComponent {
  /**
   * Injects the dependencies into the given {@code SplashActivity} instance.
   *
   * @param splashActivity the instance to be injected.
   */
  void injectSplashActivity(SplashActivity splashActivity);
}
