/*
 * Shows one of two drawable resources depending on a boolean, for example play versus pause or
 * selected versus not selected. stateImageView records change flags for its four parameters and
 * skips when none changed. Otherwise it picks the resource id and hands it to coilImage as the
 * image model, leaving every other coilImage option at its default. A restart lambda re-enters
 * through recomposeStateImageView with the resolved modifier and flag.
 */
package com.pelmebex.compose.widgets;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

/**
 * 两种状态可切换ImageView，可以用来切换播放或
 * 暂停、选中或未选中等状态的图片显示
 */
public final class StateImageViewKt {
    /**
     * In $default, bit 0 marks modifier as defaulted and bit 1 marks isFirst; the resource id bits
     * only affect change tracking, because no default value is applied to either id.
     */
    @Composable
    public static final void stateImageView(@Nullable Modifier modifier, boolean isFirst, int firstResId, int secondResId, @Nullable Composer $composer, int $changed, int $default) {
        int dirty = $changed;
        Composer composer = $composer.startRestartGroup(-1389559629);
        int modifierDefault = $default & 1;
        if (modifierDefault != 0) {
            dirty |= 6;
        } else if (($changed & 6) == 0) {
            dirty |= composer.changed(modifier) ? 4 : 2;
        }

        int isFirstDefault = $default & 2;
        if (isFirstDefault != 0) {
            dirty |= 48;
        } else if (($changed & 48) == 0) {
            dirty |= composer.changed(isFirst) ? 32 : 16;
        }

        int firstResDefault = $default & 4;
        if (firstResDefault != 0) {
            dirty |= 384;
        } else if (($changed & 384) == 0) {
            dirty |= composer.changed(firstResId) ? 256 : 128;
        }

        int secondResDefault = $default & 8;
        if (secondResDefault != 0) {
            dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            dirty |= composer.changed(secondResId) ? 2048 : 1024;
        }

        Modifier currentModifier = modifier;
        boolean currentIsFirst = isFirst;
        // Skips when every slot reads unchanged and the composer allows skipping, so a new isFirst
        // or resource id always redraws.
        if ((dirty & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }

            if (isFirstDefault != 0) {
                // A defaulted isFirst is false, so secondResId is shown.
                currentIsFirst = false;
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1389559629, dirty, -1, "com.pelmebex.compose.widgets.StateImageView (StateImageView.kt:24)");
            }

            int resId;
            if (currentIsFirst) {
                resId = firstResId;
            } else {
                resId = secondResId;
            }

            // The chosen id is boxed and passed as the Coil model. $default 16380 sets bits 2
            // through 13, so only model and modifier are taken from here. The 0.0F alpha is
            // therefore replaced by coilImage's default of 1.0F. The shift moves this function's
            // modifier slot into coilImage's modifier slot; the model slot is left empty, so
            // coilImage compares the id itself.
            CoilImageKt.coilImage(resId, currentModifier, null, null, null, null, null, null, null, null, null, 0.0F, null, 0, composer, 0 | (dirty << 3 & 112), 0, 16380);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            Modifier finalModifier = currentModifier;
            boolean finalIsFirst = currentIsFirst;
            scope.updateScope((innerComposer, force) -> recomposeStateImageView(finalModifier, finalIsFirst, firstResId, secondResId, $changed, $default, innerComposer, (int) force));
        }

    }

    public static final Unit recomposeStateImageView(Modifier modifier, boolean isFirst, int firstResId, int secondResId, int $changed, int $default, Composer $composer, int $force) {
        // Setting bit 0 of $changed marks the call as a restart before the stored flags are
        // reused.
        stateImageView(modifier, isFirst, firstResId, secondResId, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
