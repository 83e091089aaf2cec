/*
 * Holds the single composable lambda of the account cancel screen. It wraps AccountCancelLambda1
 * once in a static field, so every caller shares that one instance.
 */
package com.ixrirel.model.renteza.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * Composable lambdas of the account cancel screen.
 */
public final class AccountCancelComposableSingletons {
    @NotNull
    public static final AccountCancelComposableSingletons INSTANCE = new AccountCancelComposableSingletons();

    @NotNull
    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1926332375, false, AccountCancelLambda1.INSTANCE);

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda_1$work_login_release() {
        return lambda1;
    }
}
