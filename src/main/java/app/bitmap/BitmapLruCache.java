/*
 * Holds soft references to bitmaps in an LRU cache keyed by string and sized by allocation bytes.
 * Each reference's size is measured once and remembered, so the cache subtracts the same amount on
 * removal that it added on insertion, even if the bitmap has since been collected. Any removed
 * reference is cleared.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.util.LruCache;

import log.Logger;

import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.WeakHashMap;

public class BitmapLruCache<K, V> extends LruCache<String, SoftReference<Bitmap>> {
    /**
     * Keys are the reference objects themselves, and a SoftReference does not override equals, so
     * lookups match by identity. An entry disappears once its reference object is no longer
     * reachable.
     */
    private final Map<SoftReference<Bitmap>, Integer> sizes = new WeakHashMap<>();
    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public void entryRemoved(boolean evicted, String key, SoftReference<Bitmap> oldValue, SoftReference<Bitmap> newValue) {
        super.entryRemoved(evicted, key, oldValue, newValue);
        Logger.e("BitmapLruCache entryRemoved oldValue " + oldValue.get());
        // The reference is cleared on eviction, on replacement and on explicit removal alike.
        oldValue.clear();
    }

    @Override
    public int sizeOf(String key, SoftReference<Bitmap> value) {
        // LruCache calls sizeOf on insertion and on removal, and the remembered value keeps the
        // two counts equal.
        Integer size = sizes.get(value);
        if (size == null) {
            Bitmap bitmap = value.get();
            // A reference is measured once and that size is reused on removal; a bitmap already
            // collected when first measured counts as zero.
            size = bitmap == null ? 0 : bitmap.getAllocationByteCount();
            sizes.put(value, size);
        }
        return size;
    }
}
