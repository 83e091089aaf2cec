/*
 * Holds one shared Material 3 Typography, built once when the class loads; the getter returns that
 * same instance on each call. Only one TextStyle is given: 16 sp text, normal weight, default font
 * family, 0.5 sp letter spacing and 24 sp line height. Every other argument is passed as null or
 * zero.
 */
package app.keys;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontFamily;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.annotation.NonNull;

public final class AppTypography {
    /**
     * Static final, so every caller of getTypography shares this one object, and its styles are
     * fixed once the class has initialised.
     */
    @NonNull
    public static final Typography typography = new Typography(
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            new TextStyle(
                    0,
                    TextUnitKt.getSp(16),
                    FontWeight.Companion.getNormal(),
                    null,
                    null,
                    FontFamily.Companion.getDefault(),
                    null,
                    TextUnitKt.getSp(0.50d),
                    null,
                    null,
                    null,
                    0,
                    null,
                    null,
                    null,
                    0,
                    0,
                    TextUnitKt.getSp(24),
                    null,
                    null,
                    null,
                    0,
                    0,
                    null,
                    16645977,
                    null),
            null,
            null,
            null,
            null,
            null,
            32255,
            null);
    @NonNull
    public static final Typography getTypography() {
        return typography;
    }


}
