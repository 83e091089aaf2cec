/*
 * Caches the display metrics of a Context in static fields; init must run before the fields are
 * read, since until then they are null or zero.
 */
package app.util2;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 显示工具类
 */
public final class DisplayUtil {
    /**
     * DisplayMetrics
     */
    public static DisplayMetrics metrics;
    /**
     * 设备的像素密度
     */
    public static float densityDpi;
    /**
     * 显示设备的屏幕密度
     */
    public static float density;

    public static void init(Context context) {
        metrics = new DisplayMetrics();
        metrics = context.getResources().getDisplayMetrics();
        densityDpi = metrics.densityDpi;
        // Density is relative to 160 dpi, so 480 dpi gives 3.0.
        density = densityDpi / 160F;
    }

    @Override
    public final String toString() {
        return " dmDensityDpi:" + densityDpi;
    }
}
