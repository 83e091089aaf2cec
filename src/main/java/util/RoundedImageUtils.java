/*
 * Every loader applies CenterCrop before RoundedCorners. The image is first cut to the view's
 * size, so the rounding lands on the visible edges. A radius of zero or less becomes 1.
 */
package util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.io.File;

/** Loads images into views with rounded corners (radius in px), filling the view. */
public final class RoundedImageUtils {
    private RoundedImageUtils() {
    }

    /**
     * Glide loads the URL in the context's lifecycle and sets the result on the view when ready.
     */
    public static void loadRoundedUrl(ImageView imageView, Context context, String url, int radius) {
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(Math.max(1, radius))).into(imageView);
    }

    public static void loadRoundedPath(ImageView imageView, Context context, String path, int radius) {
        // A null path passes null to Glide rather than a File made from it.
        Glide.with(context).load(path == null ? null : new File(path)).transform(new CenterCrop(), new RoundedCorners(Math.max(1, radius))).into(imageView);
    }

    public static void loadRoundedResource(ImageView imageView, Context context, int resId, int radius) {
        // Loads a drawable resource with the same crop and rounding as the other loaders.
        Glide.with(context).load(resId).transform(new CenterCrop(), new RoundedCorners(Math.max(1, radius))).into(imageView);
    }
}
