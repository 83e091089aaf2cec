package app.keys;

import androidx.compose.ui.graphics.k2_2;
import androidx.compose.ui.graphics.m2_2;

/**
 * Colors are computed once when the class loads. Each getter returns the same stored value every
 * time.
 */
public final class ThemeColors {
    /**
     * Each color literal must pass through m2_2.d; code reading these fields expects the converted
     * value, not the raw literal.
     */
    public static final long purple80 = m2_2.d(4291869951L);
    public static final long purpleGrey80 = m2_2.d(4291609308L);
    public static final long pink80 = m2_2.d(4293900488L);

    public static final long purple40 = m2_2.d(4284895396L);
    public static final long purpleGrey40 = m2_2.d(4284636017L);
    public static final long pink40 = m2_2.d(4286403168L);
    public static final long unselectedItemColor = m2_2.d(4288322202L);
    public static final long baseGrayColor = m2_2.d(4294506746L);
    public static final long themeBlue = m2_2.d(4279597823L);

    public static final long textColorDarkGray = m2_2.d(4281545523L);
    public static final long textColorGray = m2_2.d(4284900966L);

    /**
     * The top of the splash background uses the library's white instead of a literal, unlike the
     * middle and bottom stops.
     */
    public static final long splashBgTopColor = k2_2.b.getWhite_0d7_KjU();
    public static final long splashBgMiddleColor = m2_2.d(4293981951L);
    public static final long splashBgBottomColor = m2_2.d(4292930815L);

    /**
     * The getters duplicate the public fields. Changing a field changes what its getter returns.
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
