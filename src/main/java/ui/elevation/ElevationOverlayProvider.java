package ui.elevation;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.internal.ViewUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.google.android.material.resources.MaterialAttributes;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;

/** Computes overlays for surfaces. */
public class ElevationOverlayProvider {
    /**
     * The overlay percent is BASE_OPACITY + LOG_FACTOR * ln(1 + dp), in percent units, divided by
     * 100 in calculateOverlayFraction.
     */
    public static final float LOG_FACTOR = 4.5f;
    public static final float BASE_OPACITY = 2f;
    /**
     * The default alpha for the secondary accent color in the overlay. This is the amount of the
     * secondary accent color that is composited into the elevation overlay.
     *
     * @see #compositeOverlay(int, float)
     */
    public static final int ACCENT_ALPHA = (int) Math.round(0.02 * 255);

    /**
     * Only the *IfEnabled and compositeSurfaceOverlay* methods check this flag; compositeOverlay
     * and compositeOverlayForView always composite.
     */
    public final boolean enabled;

    /**
     * The colors are read once at construction, so later theme changes are not seen by this
     * instance.
     */
    @ColorInt public final int themeElevationOverlayColor;
    @ColorInt public final int themeElevationOverlayAccentColor;
    @ColorInt public final int themeSurfaceColor;

    /**
     * Pixels per dp. Zero or negative turns every overlay fraction into 0.
     */
    public final float density;

    /**
     * @param context Context to read overlay colors and elevation from.
     */
    public ElevationOverlayProvider(@NonNull Context context) {
        // Missing attributes fall back to false and the color int 0, which is transparent black.
        this(
                MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false),
                MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0),
                MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0),
                MaterialColors.getColor(context, R.attr.colorSurface, 0),
                context.getResources().getDisplayMetrics().density);
    }

    /**
     * No checks are made here; any density and colors are stored as given.
     */
    public ElevationOverlayProvider(
            boolean enabled,
            @ColorInt int themeElevationOverlayColor,
            @ColorInt int themeElevationOverlayAccentColor,
            @ColorInt int themeSurfaceColor,
            float density) {
        this.enabled = enabled;
        this.themeElevationOverlayColor = themeElevationOverlayColor;
        this.themeElevationOverlayAccentColor = themeElevationOverlayAccentColor;
        this.themeSurfaceColor = themeSurfaceColor;
        this.density = density;
    }

    /**
     * Returns an overlay alpha for a given elevation (before accounting for developer-specified alpha
     * or surface color alpha).
     *
     * @param elevation The elevation in pixels.
     * @return A alpha from 0-255 to apply to the overlay color.
     */
    public int getOverlayAlpha(float elevation) {
        // A fraction of 0.1189 gives round(30.32) = 30.
        return Math.round(calculateOverlayFraction(elevation) * 255);
    }

    /**
     * Returns how much of the {@code overlayColor} should be layered on top of the surface color.
     *
     * @param elevation The elevation in pixels.
     * @return A value between 0-1 inclusive of how much of the {@code overlayColor} should be used.
     */
    public float calculateOverlayFraction(float elevation) {
        // Non-positive elevation means no overlay. Checking density also keeps the division below
        // from using zero.
        if (density <= 0 || elevation <= 0) {
            return 0f;
        }
        // For example, 16 px at density 2 is 8 dp: (2 + 4.5 * ln 9) / 100 ≈ (2 + 9.89) / 100 ≈
        // 0.119.
        float elevationDp = elevation / density;
        // Logarithmic curve over the elevation in dp, clamped to 1.
        float overlayAlphaPercent =
                (BASE_OPACITY + LOG_FACTOR * (float) Math.log1p(elevationDp)) / 100f;
        // The clamp only applies once ln(1 + dp) reaches 98 / 4.5 ≈ 21.8, which needs billions of
        // dp.
        return Math.min(overlayAlphaPercent, 1f);
    }

    /**
     * Returns a replacement {@code surfaceColor} with added overlay for the given {@code elevation}
     * if applicable, otherwise just the {@code surfaceColor} is returned.
     *
     * <p>The {@code surfaceColor} is checked to see if it contains alpha already, if so the
     * replacement color will contain that alpha.
     *
     * @param surfaceColor The base color that will be used as the surface color.
     * @param elevation The elevation in pixels used to calculate the opacity of the {@code
     *     overlayColor}.
     * @return The {@code surfaceColor} as a composited {@code surfaceColor}.
     */
    @ColorInt
    public int compositeOverlay(@ColorInt int surfaceColor, float elevation) {
        // The surface alpha is saved and the color made opaque, so the blend ignores it; the return
        // puts the original alpha back.
        float overlayFraction = calculateOverlayFraction(elevation);
        int alpha = Color.alpha(surfaceColor);
        int backgroundColor = ColorUtils.setAlphaComponent(surfaceColor, 255); // Make Opaque
        int compositeColor = MaterialColors.layer(backgroundColor, themeElevationOverlayColor, overlayFraction);

        // The accent is added only when some overlay applies. ACCENT_ALPHA rounds 5.1 to 5, about
        // 2% of 255.
        if (overlayFraction > 0 && themeElevationOverlayAccentColor != Color.TRANSPARENT) {
            // Apply the elevation accent overlay if elevation > 0 and it is not transparent
            compositeColor =
                    MaterialColors.layer(
                            compositeColor,
                            ColorUtils.setAlphaComponent(themeElevationOverlayAccentColor, ACCENT_ALPHA));
        }

        return ColorUtils.setAlphaComponent(compositeColor, alpha);
    }

    /**
     * Returns a replacement {@code surfaceColor} with added overlay for the given {@code elevation},
     * combined with the view's elevation based on its parent coordinator.
     *
     * <p>The {@code surfaceColor} is checked to see if it contains alpha already, if so the
     * replacement color will contain that alpha.
     *
     * @param surfaceColor The base color that will be used as the surface color.
     * @param elevation The elevation in pixels used to calculate the opacity of the {@code
     *     overlayColor}.
     * @param view The view whose elevation on its parent is combined with {@param elevation} to
     *     calculate the opacity.
     * @return The {@code surfaceColor} as a composited overlay {@code surfaceColor}.
     */
    @ColorInt
    public int compositeOverlayForView(
            @ColorInt int surfaceColor, float elevation, @NonNull View view) {
        // The parent elevation is in pixels, like elevation, so the two values can be added
        // directly.
        return compositeOverlay(surfaceColor, elevation + getViewElevation(view));
    }

    /**
     * Returns a replacement {@code surfaceColor} with added overlay for the given {@code elevation}
     * if applicable, otherwise just the {@code surfaceColor} is returned.
     *
     * <p>The {@code surfaceColor} is checked to see if it contains alpha already, if so the
     * replacement color will contain that alpha.
     *
     * <p>If the {@code surfaceColor} is not equal to the {@code ?attr/colorSurface} value in the
     * {@link Context} used then it is returned as is.
     *
     * @param surfaceColor The base color that will be used as the surface color.
     * @param elevation The elevation in pixels used to calculate the opacity of the {@code
     *     overlayColor}.
     * @return The {@code surfaceColor} as a composited {@code surfaceColor} if the surface opacity
     *     overlay is enabled, and if not the {@code surfaceColor} is returned.
     */
    @ColorInt
    public int compositeOverlayIfEnabled(@ColorInt int surfaceColor, float elevation) {
        // Returns surfaceColor unchanged unless overlays are enabled and the color, ignoring its
        // alpha, equals the theme surface color.
        return enabled && isThemeSurfaceColor(surfaceColor)
                ? compositeOverlay(surfaceColor, elevation)
                : surfaceColor;
    }

    /**
     * Returns a replacement {@code surfaceColor} with added overlay for the given {@code elevation},
     * combined with the view's elevation based on its parent coordinator, if overlays are enabled
     * and if the {@code surfaceColor} is {@code ?attr/colorSurface};
     *
     * <p>The {@code surfaceColor} is checked to see if it contains alpha already, if so the
     * replacement color will contain that alpha.
     *
     * @param surfaceColor The base color that will be used as the surface color.
     * @param elevation The elevation in pixels used to calculate the opacity of the {@code
     *     overlayColor}.
     * @param view The view whose elevation on its parent is combined with {@param elevation} to
     *     calculate the opacity.
     * @return The {@code surfaceColor} as a composited overlay {@code surfaceColor} if the surface
     *     opacity overlay is enabled, and if not the {@code surfaceColor} is returned.
     */
    @ColorInt
    public int compositeOverlayIfEnabledForView(
            @ColorInt int surfaceColor, float elevation, @NonNull View view) {
        return compositeOverlayIfEnabled(surfaceColor, elevation + getViewElevation(view));
    }

    /**
     * Returns a version of the theme surface color only composited with an overlay if the {@code
     * elevationOverlayEnabled} theme attribute is {@code true}.
     *
     * <p>This simply takes the base {@code ?attr/colorSurface} color and returns the result of
     * calling {@link #compositeOverlayIfEnabled(int, float)} with the resolved {@code
     * ?attr/colorSurface} from this provider and the given {@code elevation}.
     *
     * @param elevation The elevation that will be used to calculate the opacity of the overlay.
     * @return A version of the theme surface color composited with an overlay based on {@code
     *     elevation} if overlays are enabled.
     */
    @ColorInt
    public int compositeSurfaceOverlay(float elevation) {
        // If themeSurfaceColor is not fully opaque, isThemeSurfaceColor never matches it, and it
        // comes back unchanged.
        return compositeOverlayIfEnabled(themeSurfaceColor, elevation);
    }

    /**
     * Returns a version of the theme surface color only composited with an overlay if the {@code
     * elevationOverlayEnabled} theme attribute is {@code true}.
     *
     * <p>This simply takes the base {@code ?attr/colorSurface} color and returns the result of
     * calling {@link #compositeOverlayIfEnabled(int, float)} with the resolved {@code
     * ?attr/colorSurface} from this provider and the given {@code elevation}.
     *
     * @param elevation The elevation that will be used to calculate the opacity of the overlay.
     * @param view The view whose elevation on its parent is combined with {@param elevation} to
     *     calculate the opacity.
     * @return A version of the theme surface color composited with an overlay based on {@code
     *     elevation} if overlays are enabled.
     */
    @ColorInt
    public int compositeSurfaceOverlayForView(float elevation, @NonNull View view) {
        return compositeSurfaceOverlay(elevation + getViewElevation(view));
    }

    /** Returns the elevation of the given view relative to the sum of its parents. */
    public float getViewElevation(@NonNull View view) {
        // The result comes from ViewUtils.getParentAbsoluteElevation and is added to the caller's
        // elevation.
        return ViewUtils.getParentAbsoluteElevation(view);
    }

    /**
     * Reports the elevationOverlayEnabled value read at construction.
     */
    public boolean isThemeElevationOverlayEnabled() {
        return enabled;
    }

    /**
     * The argument's alpha is forced to 255 before comparing, so translucent variants match, but
     * only an opaque themeSurfaceColor can ever equal it.
     */
    public final boolean isThemeSurfaceColor(@ColorInt int color) {
        return ColorUtils.setAlphaComponent(color, 0xFF /* alpha */) == themeSurfaceColor;
    }

    /**
     * Returns the default {@code ?attr/elevationOverlayColor} value unmodified.
     *
     * <p>This color is the base color for the {@link #compositeOverlay(int, float)} color - which
     * doesn't include the secondary accent color. The color will be used with different alphas based
     * on the {@code elevation} passed to {@link #compositeOverlay(int, float)}.
     *
     * <p>Generally use {@link #compositeOverlay(int, float)} to get a composited overlay color that
     * should be placed on top of the background, instead of using this color directly with the
     * background.
     */
    @ColorInt
    public int getThemeElevationOverlayColor() {
        return themeElevationOverlayColor;
    }

    /**
     * Returns the default {@code ?attr/colorSurface} value unmodified.
     *
     * <p>This is the color used for the background surface with no overlay composited on top of it.
     */
    @ColorInt
    public int getThemeSurfaceColor() {
        return themeSurfaceColor;
    }

}
