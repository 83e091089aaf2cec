/*
 * Draws the title bar's back arrow as a composable function object. invoke unpacks the composer
 * and change flags and forwards them to renderIcon. That method skips the icon when nothing
 * changed and the composer allows skipping, and otherwise emits the filled arrow-back vector. The
 * single shared instance is wrapped by TitleBarComposableSingletons.
 */
package com.pelmebex.compose.widgets;

import androidx.compose.material.icons.Icons;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.material.icons.filled.ArrowBackKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * 标题栏返回按钮
 */
public final class BackIconLambda implements Function2 {
    /**
     * Set once in the static block and shared; the object holds no state, so one instance serves
     * every caller.
     */
    public static final BackIconLambda instance;

    @Composable
    @ComposableTarget(
            applier = "androidx.compose.ui.UiComposable"
    )
    public final void renderIcon(Composer $composer, int $changed) {
        // Drawing is skipped only when the low two flag bits equal 2 and the composer reports it
        // can skip; any other flag value redraws.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // This trace key is the same number TitleBarComposableSingletons passes when
                // wrapping this instance.
                ComposerKt.traceEventStart(-1537051292, $changed, -1, "com.pelmebex.compose.widgets.ComposableSingletons$CustomTitleBarKt.lambda-1.<anonymous> (CustomTitleBar.kt:55)");
            }

            // Passes the filled ArrowBack vector and the "返回" content description, with a null
            // modifier and fixed flag arguments 48 and 12, to IconKt.d.
            IconKt.d(ArrowBackKt.getArrowBack(Icons.Filled.INSTANCE), "返回", null, 0L, $composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Throws ClassCastException if the arguments are not a Composer and a Number.
        this.renderIcon((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    static {
        BackIconLambda iconLambda = new BackIconLambda();
        instance = iconLambda;
    }
}
