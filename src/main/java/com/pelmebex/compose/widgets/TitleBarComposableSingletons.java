/*
 * Keeps the title bar's back-icon content as one shared composable lambda. The static block wraps
 * BackIconLambda.instance in a composable lambda instance under a fixed key. The getter returns
 * that shared value, so each use reuses the same object rather than building a new one.
 */
package com.pelmebex.compose.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * 自定义标题栏组件单例控制类
 */
public final class TitleBarComposableSingletons {
    @NotNull
    public static final TitleBarComposableSingletons instance = new TitleBarComposableSingletons();
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda1;

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda_1$lib_compose_release() {
        return lambda1;
    }

    static {
        // The key matches the trace key inside BackIconLambda; false is passed as the tracking
        // flag of composableLambdaInstance.
        lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1537051292, false, BackIconLambda.instance);
    }
}
