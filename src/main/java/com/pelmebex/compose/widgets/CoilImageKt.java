/*
 * Wraps Coil's AsyncImage with project defaults. It crops to the center, uses full alpha, and
 * shows the album icon wherever no placeholder, error or fallback painter is supplied. coilImage
 * first works out, for each parameter, whether it is defaulted, changed or unchanged. It then
 * skips the whole call when nothing changed. Otherwise it resolves defaults, swaps in the album
 * icon and calls AsyncImage with the flags rearranged to that function's parameter order. On exit
 * it registers recomposeCoilImage so the same values can be drawn again.
 */
package com.pelmebex.compose.widgets;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import coil.compose.AsyncImagePainter;
import coil.compose.SingletonAsyncImageKt;

import com.pelmebex.compose.R;

import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * CoilImage utils class
 */
public final class CoilImageKt {

    /**
     * The $default bitmask marks parameters the caller left out: bit 0 model, bit 1 modifier, and
     * so on in parameter order up to bit 13 filterQuality. $changed and $changed1 carry the
     * caller's known change state in slots of three bits per parameter.
     */
    @Composable
    public static final void coilImage(@org.jetbrains.annotations.Nullable Object model, @org.jetbrains.annotations.Nullable Modifier modifier, @org.jetbrains.annotations.Nullable Painter placeholder,
            @org.jetbrains.annotations.Nullable String contentDescription, @org.jetbrains.annotations.Nullable Painter error, @org.jetbrains.annotations.Nullable Painter fallback,
            @org.jetbrains.annotations.Nullable Function1<? super AsyncImagePainter.State.Loading, Unit> onLoading,
            @org.jetbrains.annotations.Nullable Function1<? super AsyncImagePainter.State.Success, Unit> onSuccess,
            @org.jetbrains.annotations.Nullable Function1<? super AsyncImagePainter.State.Error, Unit> onError, @org.jetbrains.annotations.Nullable Alignment alignment,
            @org.jetbrains.annotations.Nullable ContentScale contentScale, float alpha, @org.jetbrains.annotations.Nullable ColorFilter colorFilter, int filterQuality,
            @org.jetbrains.annotations.Nullable Composer $composer, int $changed, int $changed1, int $default) {
        int dirty = $changed;
        int dirty1 = $changed1;
        Composer composer = $composer.startRestartGroup(336545574);
        // Compose change flags for each parameter
        if (($default & 1) != 0) {
            // A defaulted parameter gets both slot bits set, so its slot never reads as
            // "unchanged"; otherwise the composer is asked only when the caller left the slot
            // empty, storing 4 for changed or 2 for unchanged.
            dirty |= 6;
        } else if (($changed & 6) == 0) {
            dirty |= composer.changedInstance(model) ? 4 : 2;
        }

        int modifierDefault = $default & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if (($changed & 48) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }

        int placeholderDefault = $default & 4;
        if (placeholderDefault != 0) {
            dirty |= 384;
        } else if (($changed & 384) == 0) {
            dirty |= composer.changedInstance(placeholder) ? 256 : 128;
        }

        int descriptionDefault = $default & 8;
        if (descriptionDefault != 0) {
            dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            dirty |= composer.changed(contentDescription) ? 2048 : 1024;
        }

        int errorDefault = $default & 16;
        if (errorDefault != 0) {
            dirty |= 24576;
        } else if (($changed & 24576) == 0) {
            dirty |= composer.changedInstance(error) ? 16384 : 8192;
        }

        // Fallback has no separate default branch: when its default bit is set, its slot is marked
        // unchanged (65536) without asking the composer, and that slot is cleared again when its
        // default is resolved below.
        if (($changed & 196608) == 0) {
            dirty |= ($default & 32) == 0 && composer.changedInstance(fallback) ? 131072 : 65536;
        }

        int onLoadingDefault = $default & 64;
        if (onLoadingDefault != 0) {
            dirty |= 1572864;
        } else if (($changed & 1572864) == 0) {
            dirty |= composer.changedInstance(onLoading) ? 1048576 : 524288;
        }

        int onSuccessDefault = $default & 128;
        if (onSuccessDefault != 0) {
            dirty |= 12582912;
        } else if (($changed & 12582912) == 0) {
            dirty |= composer.changedInstance(onSuccess) ? 8388608 : 4194304;
        }

        int onErrorDefault = $default & 256;
        if (onErrorDefault != 0) {
            dirty |= 100663296;
        } else if (($changed & 100663296) == 0) {
            dirty |= composer.changedInstance(onError) ? 67108864 : 33554432;
        }

        int alignmentDefault = $default & 512;
        if (alignmentDefault != 0) {
            dirty |= 805306368;
        } else if (($changed & 805306368) == 0) {
            dirty |= composer.changed(alignment) ? 536870912 : 268435456;
        }

        int contentScaleDefault = $default & 1024;
        if (contentScaleDefault != 0) {
            // Parameters from contentScale onward overflow into the second flag word, starting
            // again at the low slot.
            dirty1 |= 6;
        } else if (($changed1 & 6) == 0) {
            dirty1 |= composer.changed(contentScale) ? 4 : 2;
        }

        int alphaDefault = $default & 2048;
        if (alphaDefault != 0) {
            dirty1 |= 48;
        } else if (($changed1 & 48) == 0) {
            dirty1 |= composer.changed(alpha) ? 32 : 16;
        }

        int colorFilterDefault = $default & 4096;
        if (colorFilterDefault != 0) {
            dirty1 |= 384;
        } else if (($changed1 & 384) == 0) {
            dirty1 |= composer.changed(colorFilter) ? 256 : 128;
        }

        // Same handling as fallback: a defaulted filterQuality is marked unchanged here and its
        // slot is cleared once the default is applied.
        if (($changed1 & 3072) == 0) {
            dirty1 |= ($default & 8192) == 0 && composer.changed(filterQuality) ? 2048 : 1024;
        }

        // The current values start as the arguments and are overwritten only when a default
        // applies, so both the drawing call and the restart lambda see the resolved values.
        Modifier currentModifier = modifier;
        Painter currentPlaceholder = placeholder;
        String currentDescription = contentDescription;
        Painter currentError = error;
        Painter currentFallback = fallback;
        Function1 currentOnLoading = onLoading;
        Function1 currentOnSuccess = onSuccess;
        Function1 currentOnError = onError;
        Alignment currentAlignment = alignment;
        ContentScale currentContentScale = contentScale;
        float currentAlpha = alpha;
        ColorFilter currentColorFilter = colorFilter;
        int currentFilterQuality = filterQuality;
        // Skips only when the masked flag words match the all-unchanged pattern and the composer
        // is skipping; a single changed or defaulted parameter forces the body to run.
        if ((dirty & 306783379) == 306783378 && (dirty1 & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            // Bit 0 of $changed is set on the restart path by recomposeCoilImage; there, unless
            // the composer says defaults are invalid, the default block is skipped and the values
            // passed back in are reused.
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if (($default & 32) != 0) {
                    dirty &= -458753;
                }

                if (($default & 8192) != 0) {
                    dirty1 &= -7169;
                }
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier.Companion;
                }

                if (placeholderDefault != 0) {
                    currentPlaceholder = null;
                }

                if (descriptionDefault != 0) {
                    currentDescription = null;
                }

                if (errorDefault != 0) {
                    currentError = null;
                }

                // Fallback defaults to the resolved error argument, not to null. Example: error
                // given and fallback left out gives both the same painter; both left out leaves
                // fallback null, so it gets the album icon below.
                if (($default & 32) != 0) {
                    dirty &= -458753;
                    currentFallback = currentError;
                }

                if (onLoadingDefault != 0) {
                    currentOnLoading = null;
                }

                if (onSuccessDefault != 0) {
                    currentOnSuccess = null;
                }

                if (onErrorDefault != 0) {
                    currentOnError = null;
                }

                if (alignmentDefault != 0) {
                    currentAlignment = Alignment.Companion.getCenter();
                }

                if (contentScaleDefault != 0) {
                    currentContentScale = ContentScale.Companion.getCrop();
                }

                if (alphaDefault != 0) {
                    currentAlpha = 1.0F;
                }

                if (colorFilterDefault != 0) {
                    currentColorFilter = null;
                }

                if (($default & 8192) != 0) {
                    // Uses DrawScope's default filter quality, the same value drawing code uses
                    // when none is given.
                    currentFilterQuality = DrawScope.Companion.getDefaultFilterQuality_f_v9h1I();
                    dirty1 &= -7169;
                }
            }

            composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(336545574, dirty, dirty1, "com.pelmebex.compose.widgets.CoilImage (CoilImage.kt:37)");
            }

            // Missing placeholder, error and fallback painters use the default album icon
            composer.startReplaceGroup(1171835005);
            // Each painter lookup sits in its own replace group, so changing whether
            // painterResource is called for one painter does not disturb the groups of the others.
            Painter placeholderPainter = currentPlaceholder == null ? PainterResources_androidKt.painterResource(R.drawable.base_icon_album_white, composer, 0) : currentPlaceholder;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1171837783);
            Painter errorPainter = currentError == null ? PainterResources_androidKt.painterResource(R.drawable.base_icon_album_white, composer, 0) : currentError;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1171840474);
            Painter fallbackPainter = currentFallback == null ? PainterResources_androidKt.painterResource(R.drawable.base_icon_album_white, composer, 0) : currentFallback;
            composer.endReplaceGroup();
            // Arguments are reordered to AsyncImage's signature (model, contentDescription,
            // modifier, ...), so the flag word is rearranged to match. The model slot stays in
            // place. contentDescription is shifted down into the second slot, and modifier is
            // shifted up into the third. The callback, alignment and second-word flags keep their
            // positions. The painter slots are not carried over because the painters here may be
            // substituted.
            SingletonAsyncImageKt.AsyncImage_Vb_qNX0(model, currentDescription, currentModifier, placeholderPainter, errorPainter, fallbackPainter,
                    currentOnLoading, currentOnSuccess, currentOnError, currentAlignment, currentContentScale, currentAlpha,
                    currentColorFilter, currentFilterQuality, false, null, composer,
                    dirty & 0xe | dirty >> 6 & 0x70 | dirty << 3 & 0x380 | 0x380000 & dirty | 0x1c00000 & dirty
                    | 0xe000000 & dirty | 0x70000000 & dirty, dirty1 & 0x1ffe, 49152);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // A non-null scope means this call can be restarted on its own; the lambda captures the
        // resolved values together with the original flags.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            Modifier finalModifier = currentModifier;
            Painter finalPlaceholder = currentPlaceholder;
            String finalDescription = currentDescription;
            Painter finalError = currentError;
            Painter finalFallback = currentFallback;
            Function1 finalOnLoading = currentOnLoading;
            Function1 finalOnSuccess = currentOnSuccess;
            Function1 finalOnError = currentOnError;
            Alignment finalAlignment = currentAlignment;
            ContentScale finalContentScale = currentContentScale;
            float finalAlpha = currentAlpha;
            ColorFilter finalColorFilter = currentColorFilter;
            int finalFilterQuality = currentFilterQuality;
            scope.updateScope((innerComposer, force) -> recomposeCoilImage(model, finalModifier, finalPlaceholder, finalDescription,
                    finalError, finalFallback, finalOnLoading, finalOnSuccess, finalOnError, finalAlignment,
                    finalContentScale, finalAlpha, finalColorFilter, finalFilterQuality, $changed, $changed1, $default,
                    innerComposer, (int) force));
        }
    }

    public static final Unit recomposeCoilImage(Object model, Modifier modifier, Painter placeholder, String contentDescription, Painter error, Painter fallback, Function1 onLoading, Function1 onSuccess, Function1 onError, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int filterQuality, int $changed, int $changed1, int $default, Composer $composer, int $force) {
        // ORing 1 into $changed marks the call as a restart so the default block above is
        // bypassed; updateChangedFlags adjusts the stored flags before they are reused.
        coilImage(model, modifier, placeholder, contentDescription, error, fallback, onLoading, onSuccess, onError, alignment, contentScale, alpha, colorFilter, filterQuality, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), RecomposeScopeImplKt.updateChangedFlags($changed1), $default);
        return Unit.INSTANCE;
    }
}
