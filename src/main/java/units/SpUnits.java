/*
 * Static helper only; the constructor is private so it is never instantiated.
 */
package units;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Font sizes in Compose's packed TextUnit form, as Kotlin's {@code N.sp} gives them (read by
 * app.keys.SpKeys).
 */
public final class SpUnits {
    private SpUnits() {
    }

    public static long toSp(int value) {
        return TextUnitKt.getSp(value);
    }
}
