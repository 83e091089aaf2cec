/*
 * Declares the Hilt entry point, installed in the activity component, through which an
 * AccountCancelActivity instance receives its injected members.
 */
package com.ixrirel.model.renteza.account;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * com.ixrirel.model.renteza.account.AccountCancelActivity 基本注入器。
 */
@OriginatingElement(topLevelClass = AccountCancelActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AccountCancelActivityInjector {
  /**
   * Called from Hilt_AccountCancelActivity.inject, whose injected flag keeps it to a single call.
   */
  void inject(AccountCancelActivity accountCancelActivity);
}
