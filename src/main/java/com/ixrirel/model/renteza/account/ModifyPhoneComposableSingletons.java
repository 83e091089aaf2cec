/*
 * Holds the two composable lambdas of the modify phone screen, each wrapped once in a static field
 * and shared by all callers. lambda1 wraps ModifyPhoneLambda1 for the phone number hint, and
 * lambda2 wraps ModifyPhoneLambda2 for the verification code hint.
 */
package com.ixrirel.model.renteza.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * Composable lambdas of the modify phone screen.
 */
public final class ModifyPhoneComposableSingletons {

  @NotNull
  public static final ModifyPhoneComposableSingletons INSTANCE = new ModifyPhoneComposableSingletons();

  @NotNull
  public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(183889661, false, ModifyPhoneLambda1.INSTANCE);

  @NotNull
  public static Function2<Composer, Integer, Unit> lambda2 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(2044031462, false, ModifyPhoneLambda2.INSTANCE);

  @NotNull
  public final Function2<Composer, Integer, Unit> getLambda_1$work_login_release() {
    // Both getters return the shared static fields rather than new wrappers.
    return lambda1;
  }

  @NotNull
  public final Function2<Composer, Integer, Unit> getLambda_2$work_login_release() {
    return lambda2;
  }
}
