package com.pelmebex.compose.widgets;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.e3_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import su.l_2;

/**
 * 两种状态可切换ImageView，可以用来切换播放或
 * 暂停、选中或未选中等状态的图片显示
 */
public final class StateImageViewKt {
    /**
     * Shows firstResId when isFirst is true and secondResId otherwise; isFirst defaults to false,
     * so without it the second image shows.
     */
    @Composable
    public static final void stateImageView(@l_2 Modifier modifier, boolean isFirst, int firstResId, int secondResId, @l_2 Composer $composer, int $changed, int $default) {
        int dirty = $changed;
        Composer composer = $composer.l(-1389559629);
        int modifierDefault = $default & 1;
        if (modifierDefault != 0) {
            dirty |= 6;
        } else if (($changed & 6) == 0) {
            dirty |= composer.X(modifier) ? 4 : 2;
        }

        int isFirstDefault = $default & 2;
        if (isFirstDefault != 0) {
            dirty |= 48;
        } else if (($changed & 48) == 0) {
            dirty |= composer.a(isFirst) ? 32 : 16;
        }

        // The resource ids have no default value; a default bit here only marks their flag slot
        // and the passed int is used as is.
        int firstResDefault = $default & 4;
        if (firstResDefault != 0) {
            dirty |= 384;
        } else if (($changed & 384) == 0) {
            dirty |= composer.e(firstResId) ? 256 : 128;
        }

        int secondResDefault = $default & 8;
        if (secondResDefault != 0) {
            dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            dirty |= composer.e(secondResId) ? 2048 : 1024;
        }

        Modifier currentModifier = modifier;
        boolean currentIsFirst = isFirst;
        // 1171 selects the low bit of each of the four 3-bit slots plus bit 0; 1170 means all four
        // are unchanged.
        if ((dirty & 1171) == 1170 && composer.getSkipping()) {
            composer.O();
        } else {
            if (modifierDefault != 0) {
                currentModifier = Modifier.g0;
            }

            if (isFirstDefault != 0) {
                currentIsFirst = false;
            }

            if (ComposerKt.I()) {
                ComposerKt.V(-1389559629, dirty, -1, "com.pelmebex.compose.widgets.StateImageView (StateImageView.kt:24)");
            }

            int resId;
            if (currentIsFirst) {
                resId = firstResId;
            } else {
                resId = secondResId;
            }

            // Only the model and modifier are passed; 16380 sets default bits 2-13 for every other
            // parameter, so they take CoilImage's defaults. The modifier flags are shifted by 3
            // into its second slot.
            CoilImageKt.coilImage(resId, currentModifier, null, null, null, null, null, null, null, null, null, 0.0F, null, 0, composer, 0 | (dirty << 3 & 112), 0, 16380);
            if (ComposerKt.I()) {
                ComposerKt.U();
            }
        }

        ScopeUpdateScope scope = composer.n();
        if (scope != null) {
            Modifier finalModifier = currentModifier;
            boolean finalIsFirst = currentIsFirst;
            scope.a((innerComposer, force) -> recomposeStateImageView(finalModifier, finalIsFirst, firstResId, secondResId, $changed, $default, innerComposer, (int) force));
        }

    }

    public static final Unit recomposeStateImageView(Modifier modifier, boolean isFirst, int firstResId, int secondResId, int $changed, int $default, Composer $composer, int $force) {
        // Bit 0 forces the rerun so it does not skip even if the inputs appear unchanged.
        stateImageView(modifier, isFirst, firstResId, secondResId, $composer, e3_2.b($changed | 1), $default);
        return Unit.a;
    }
}
