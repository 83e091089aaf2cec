package app.bitmap;

import android.graphics.Bitmap;
import android.util.LruCache;

import log.Logger;

import java.lang.ref.SoftReference;

public class BitmapLruCache<K, V> extends LruCache<String, SoftReference<Bitmap>> {
    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public void entryRemoved(boolean evicted, String key, SoftReference<Bitmap> oldValue, SoftReference<Bitmap> newValue) {
        super.entryRemoved(evicted, key, oldValue, newValue);
        Logger.e("BitmapLruCache entryRemoved oldValue " + oldValue.get());
        // Clearing the old reference on every removal, eviction or replacement, drops the cache's
        // hold on the bitmap.
        oldValue.clear();
    }

    @Override
    public int sizeOf(String key, SoftReference<Bitmap> value) {
        Bitmap bitmap = value.get();
        // A collected bitmap counts as zero, so maxSize is a byte budget only over bitmaps still
        // reachable.
        return bitmap == null ? 0 : bitmap.getAllocationByteCount();
    }
}
