package com.ixrirel.model.renteza;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

/**
 * Hilt entry used by {@code Hilt_LoginActivity} to inject {@link LoginActivity}.
 */
@OriginatingElement(topLevelClass = LoginActivity.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface LoginActivityComponent {
  /**
   * Injects the dependencies into the given {@code LoginActivity} instance.
   *
   * @param loginActivity the instance to be injected.
   */
  void injectLoginActivity(LoginActivity loginActivity);
}
