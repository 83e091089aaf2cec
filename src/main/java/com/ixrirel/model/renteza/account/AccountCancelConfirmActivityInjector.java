/*
 * Declares the Hilt entry point, installed in the activity component, through which an
 * AccountCancelConfirmActivity instance receives its injected members.
 */
package com.ixrirel.model.renteza.account;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * com.ixrirel.model.renteza.account.AccountCancelConfirmActivity 基本注入器。
 */
@OriginatingElement(topLevelClass = AccountCancelConfirmActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AccountCancelConfirmActivityInjector {
  /**
   * Called from Hilt_AccountCancelConfirmActivity.inject, whose injected flag keeps it to a single
   * call.
   */
  void inject(AccountCancelConfirmActivity accountCancelConfirmActivity);
}
