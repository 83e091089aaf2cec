/*
 * Declares the Hilt entry point, installed in the activity component, through which a
 * ModifyPhoneActivity instance receives its injected members.
 */
package com.ixrirel.model.renteza.account;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * com.ixrirel.model.renteza.account.ModifyPhoneActivity 基本注入器。
 */
@OriginatingElement(topLevelClass = ModifyPhoneActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ModifyPhoneActivityInjector {
  /**
   * Called from Hilt_ModifyPhoneActivity.inject, whose injected flag keeps it to a single call.
   */
  void inject(ModifyPhoneActivity modifyPhoneActivity);
}
