/*
 * Holds the app's fixed color constants as static long fields. Each field is computed once at
 * class load by ColorKt.Color from a 32-bit literal, and each getter returns its stored value
 * unchanged. The constants include 80- and 40-suffixed variants of three named colors, grey tones
 * for unselected items, backgrounds and text, and a blue accent. There are also top, middle and
 * bottom stops for the splash background.
 */
package app.keys;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

public final class ThemeColors {
    /**
     * Each color literal must pass through ColorKt.Color; code reading these fields expects the converted
     * value, not the raw literal.
     */
    public static final long purple80 = ColorKt.Color(4291869951L);
    public static final long purpleGrey80 = ColorKt.Color(4291609308L);
    public static final long pink80 = ColorKt.Color(4293900488L);

    /**
     * Each 40 field has an 80 field of the same base name, each with its own literal, so a change
     * to one variant does not touch the other.
     */
    public static final long purple40 = ColorKt.Color(4284895396L);
    public static final long purpleGrey40 = ColorKt.Color(4284636017L);
    public static final long pink40 = ColorKt.Color(4286403168L);
    public static final long unselectedItemColor = ColorKt.Color(4288322202L);
    public static final long baseGrayColor = ColorKt.Color(4294506746L);
    public static final long themeBlue = ColorKt.Color(4279597823L);

    public static final long textColorDarkGray = ColorKt.Color(4281545523L);
    public static final long textColorGray = ColorKt.Color(4284900966L);

    /**
     * The top of the splash background is the library's Color.White (0xFFFFFFFF); Java cannot call the
     * mangled Color.Companion white getter, so it goes through ColorKt.Color like the other stops.
     */
    public static final long splashBgTopColor = ColorKt.Color(4294967295L);
    /**
     * Middle and bottom complete the three splash background stops; each one is an independent
     * constant, so changing one leaves the others as they are.
     */
    public static final long splashBgMiddleColor = ColorKt.Color(4293981951L);
    public static final long splashBgBottomColor = ColorKt.Color(4292930815L);

    /**
     * Every getter returns the already converted field, so no ColorKt.Color call happens on a
     * read, and Java callers get the same long as reading the field directly.
     */
    public static final long getBaseGrayColor() {
        return baseGrayColor;
    }

    public static final long getPink40() {
        return pink40;
    }

    public static final long getPink80() {
        return pink80;
    }

    public static final long getPurple40() {
        return purple40;
    }

    public static final long getPurple80() {
        return purple80;
    }

    public static final long getPurpleGrey40() {
        return purpleGrey40;
    }

    public static final long getPurpleGrey80() {
        return purpleGrey80;
    }

    public static final long getSplashBgBottomColor() {
        return splashBgBottomColor;
    }

    public static final long getSplashBgMiddleColor() {
        return splashBgMiddleColor;
    }

    public static final long getSplashBgTopColor() {
        return splashBgTopColor;
    }

    public static final long getTextColorDarkGray() {
        return textColorDarkGray;
    }

    public static final long getTextColorGray() {
        return textColorGray;
    }

    public static final long getThemeBlue() {
        return themeBlue;
    }

    public static final long getUnselectedItemColor() {
        return unselectedItemColor;
    }
}
