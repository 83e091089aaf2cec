/*
 * Turns a Number into a short string: null gives "0", 3.0 gives "3", and "2.50" gives "2.5".
 */
package app.util;

import kotlin.text.Regex;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FloatFormatter {
    @NonNull
    public static final String format(@Nullable Number num) {
        if (num == null) {
            return "0";
        }
        if (num.doubleValue() % 1.0 == 0.0) {
            return String.valueOf(num.longValue());
        }
        String str = num.toString();
        // Strips trailing zeros first, then a dot left at the end.
        return new Regex("\\.$").replace(new Regex("0+$").replace(str, ""), "");
    }

}
