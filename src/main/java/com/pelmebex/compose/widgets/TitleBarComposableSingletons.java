package com.pelmebex.compose.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import app.function.p_2;

import su.k_2;

/**
 * 自定义标题栏组件单例控制类
 */
public final class TitleBarComposableSingletons {
    @k_2
    public static final TitleBarComposableSingletons instance = new TitleBarComposableSingletons();
    @k_2
    public static p_2<Composer, Integer, Unit> lambda1;

    @k_2
    public final p_2<Composer, Integer, Unit> getLambda_1$lib_compose_release() {
        return lambda1;
    }

    static {
        // Built once when the class loads and shared by every title bar, so the back icon lambda
        // is never recreated; false marks it as not tracked for changes.
        lambda1 = (p_2<Composer, Integer, Unit>) (p_2) ComposableLambdaKt.c(-1537051292, false, BackIconLambda.instance);
    }
}
