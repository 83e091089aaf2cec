/*
 * Glide bitmap transformation with two settings. transform crops to a square when asked, then
 * rounds the corners. equals, hashCode and updateDiskCacheKey all cover both settings. This keeps
 * results for different radii or crop choices apart in Glide's memory and disk caches.
 */
package transform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation: optionally crops the image to a centred square, then rounds its corners
 * to radius px.
 */
public class CornerTransformation extends BitmapTransformation {
    /**
     * Part of both the hash and the disk key, so this transformation's cache entries stay apart
     * from other transformations'.
     */
    private static final String ID = "transform.CornerTransformation";

    private final boolean squared;
    private final float radius;

    public CornerTransformation(boolean squared, float radius) {
        this.squared = squared;
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = toTransform;
        if (squared) {
            // The shorter side sets the square, e.g. a 300x200 bitmap is centre-cropped to
            // 200x200.
            int side = Math.min(toTransform.getWidth(), toTransform.getHeight());
            source = TransformationUtils.centerCrop(pool, toTransform, side, side);
        }
        // The radius is rounded to whole px with a floor of 1, e.g. 0.4f gives 1 and 2.6f gives 3.
        return TransformationUtils.roundedCorners(pool, source, Math.max(1, Math.round(radius)));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CornerTransformation)) {
            return false;
        }
        CornerTransformation other = (CornerTransformation) o;
        // Compares exactly the fields the hash and disk key are built from.
        return squared == other.squared && radius == other.radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Float.floatToIntBits(radius) * 2 + (squared ? 1 : 0);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        // Five bytes: one for the square flag, then the four bytes of the float radius.
        messageDigest.update(ByteBuffer.allocate(5).put((byte) (squared ? 1 : 0)).putFloat(radius).array());
    }
}
