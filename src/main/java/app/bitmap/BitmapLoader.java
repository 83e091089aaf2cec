/*
 * Decodes images from content URIs and file paths into Bitmaps, reusing the memory of pooled
 * bitmaps through BitmapFactory's inBitmap. Each decoder first runs a bounds-only decode to learn
 * the output size, then asks findReusedBitmap, which uses canUseForInBitmap, for a pooled bitmap
 * large enough for it, and then does the real decode. If that fails it falls back to a decode
 * without a reuse target. Bitmaps enter the pool only through addToPool, which keeps the total
 * pooled bytes near maxMemory by dropping the largest entry. The pool is a synchronized set that
 * is iterated only while holding its lock, and one shared instance is reached through getDefault.
 */
package app.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import app.context.AppContextHolder;
import log.Logger;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * 加载 bitmap
 */

public class BitmapLoader {
    /**
     * Class initialization of this holder creates INSTANCE on first use, so the constructor, and
     * its read of the application context, is deferred until the loader is first requested.
     */
    public static class InstanceHolder {
        public static final BitmapLoader INSTANCE = new BitmapLoader();

        public static BitmapLoader getInstance() {
            return INSTANCE;
        }
    }

    public static BitmapLoader getDefault() {
        return InstanceHolder.getInstance();
    }

    public Context context;
    public long maxMemory;
    public Set<SoftReference<Bitmap>> reusableBitmaps;

    public BitmapLoader() {
        // Every content resolver call in this class goes through this application context.
        context = AppContextHolder.getConfig().getApplicationContext();
        maxMemory = Runtime.getRuntime().maxMemory();
        // The pool budget is the maximum heap divided by half the core count, with a divisor of at
        // least 2. For example, a 512 MB heap with 8 cores gives 512 / 4 = 128 MB, and with 2
        // cores 1 is raised to 2, giving 256 MB.
        int numCores = Math.max(Runtime.getRuntime().availableProcessors() / 2, 2);
        maxMemory = maxMemory / numCores;
        // A synchronized set still needs an explicit lock during iteration, which findReusedBitmap
        // and addToPool take on this same set.
        reusableBitmaps = Collections.synchronizedSet(new HashSet<SoftReference<Bitmap>>());
    }

    /**
     * 加载原图大小的 bitmap
     */
    public Bitmap decodeUri(Uri uri) throws FileNotFoundException {
        Bitmap bitmap = null;
        // A missing URI makes decodeUriStream throw inside this try. The catch then retries
        // through decodeUriStream, and the FileNotFoundException from that second open reaches the
        // caller.
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // 首先通过设置inJustDecodeBounds为true来得到bitmap的原始长宽数值，这个方式可以避免OOM
            options.inJustDecodeBounds = true;
            options.inMutable = true;
            options.inSampleSize = 1;
            // The bounds-only decode returns null but fills outWidth and outHeight. With a sample
            // size of 1 these are the full image dimensions, which the reuse check needs.
            decodeUriStream(uri, options);
            Logger.e("BitmapLoader decodeFile 开始 原图 Width " + options.outWidth + "，Height " + options.outHeight);
            Bitmap reusedBitmap = findReusedBitmap(options);
            if (reusedBitmap != null) {
                options.inBitmap = reusedBitmap;
            }
            // 然后设置inJustDecodeBounds为false，得到我们真实加载到内存中的bitmap
            options.inJustDecodeBounds = false;
            // 允许改变bitmap
            options.inMutable = true;
            // The first stream was consumed and closed by the bounds decode, so decodeUriStream
            // opens the URI again for the real decode.
            bitmap = decodeUriStream(uri, options);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("BitmapLoader decodeFile 结束 Exception e=" + e.getMessage());
            // The fallback passes null options, so it uses the default config and no reuse target.
            bitmap = decodeUriStream(uri, null);
        }
        Logger.e("BitmapLoader decodeFile 结束 bitmap " + bitmap);
        return bitmap;
    }

    public Bitmap decodeUriSampled(Uri uri, int inSampleSize) throws FileNotFoundException {
        Bitmap bitmap = null;
        try {
            Logger.e("BitmapLoader decodeFile uri 开始 inSampleSize " + inSampleSize);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // 首先通过设置inJustDecodeBounds为true来得到bitmap的原始长宽数值，这个方式可以避免OOM
            options.inJustDecodeBounds = true;
            options.inMutable = true;
            // The sample size is set before the bounds decode, so outWidth and outHeight already
            // hold the reduced size. For example, a 4000x3000 image with a sample size of 4
            // reports 1000x750, and that size is checked against the pool.
            options.inSampleSize = inSampleSize;
            decodeUriStream(uri, options);
            Logger.e("BitmapLoader decodeFile 原图压缩尺寸 Width " + options.outWidth + "，Height " + options.outHeight);
            Bitmap reusedBitmap = findReusedBitmap(options);
            if (reusedBitmap != null) {
                options.inBitmap = reusedBitmap;
            }
            // 然后设置inJustDecodeBounds为false，得到我们真实加载到内存中的bitmap
            options.inJustDecodeBounds = false;
            // 允许改变bitmap
            options.inMutable = true;
            // start is taken once, so the second timing log covers both opening the stream and
            // decoding it.
            long start = System.currentTimeMillis();
            InputStream fis = context.getContentResolver().openInputStream(uri);
            Logger.e("BitmapLoader decodeFile openInputStream 花费时间=" + (System.currentTimeMillis() - start));
            try {
                bitmap = BitmapFactory.decodeStream(fis, null, options);
            } finally {
                closeQuietly(fis);
            }
            Logger.e("BitmapLoader decodeFile decodeStream 花费时间=" + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("BitmapLoader decodeFile 结束 Exception e=" + e.getMessage());
            // This fallback opens a fresh stream and decodes it through
            // BitmapUtils.decodeStreamSampled without a pooled bitmap. A FileNotFoundException
            // raised here reaches the caller.
            InputStream in = context.getContentResolver().openInputStream(uri);
            try {
                bitmap = BitmapUtils.decodeStreamSampled(in, inSampleSize);
            } finally {
                closeQuietly(in);
            }
        }
        Logger.e("BitmapLoader decodeFile 结束 bitmap " + bitmap);
        return bitmap;
    }

    public Bitmap decodeFile(String filePath) {
        Bitmap bitmap;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // 首先通过设置inJustDecodeBounds为true来得到bitmap的原始长宽数值，这个方式可以避免OOM
            options.inJustDecodeBounds = true;
            options.inMutable = true;
            options.inSampleSize = 1;
            // The file variant declares no checked exception, and the bounds decode reads the file
            // directly instead of through a stream.
            BitmapFactory.decodeFile(filePath, options);
            Logger.e("BitmapLoader decodeFile 开始 原图 Width " + options.outWidth + "，Height " + options.outHeight);
            Bitmap reusedBitmap = findReusedBitmap(options);
            if (reusedBitmap != null) {
                options.inBitmap = reusedBitmap;
            }
            // 然后设置inJustDecodeBounds为false，得到我们真实加载到内存中的bitmap
            options.inJustDecodeBounds = false;
            // 允许改变bitmap
            options.inMutable = true;
            Logger.e("BitmapLoader decodeFile reusedBitmap " + reusedBitmap);
            bitmap = BitmapFactory.decodeFile(filePath, options);
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback decodes with default options; the result may be null.
            bitmap = BitmapFactory.decodeFile(filePath);
            Logger.e("BitmapLoader decodeFile 结束 Exception e=" + e.getMessage());
        }
        Logger.e("BitmapLoader decodeFile 结束 bitmap " + bitmap);
        return bitmap;
    }

    /**
     * 加载压缩尺寸的 bitmap
     */
    public Bitmap decodeFileSampled(String filePath, int inSampleSize) {
        Logger.e("BitmapLoader decodeFile 开始 inSampleSize " + inSampleSize);
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // 首先通过设置inJustDecodeBounds为true来得到bitmap的原始长宽数值，这个方式可以避免OOM
            options.inJustDecodeBounds = true;
            options.inMutable = true;
            options.inSampleSize = inSampleSize;
            // As in decodeUriSampled, the sample size is applied before measuring, so the reuse
            // check uses the reduced dimensions.
            BitmapFactory.decodeFile(filePath, options);
            Logger.e("BitmapLoader decodeFile 原图压缩尺寸 Width " + options.outWidth + "，Height " + options.outHeight);
            Bitmap reusedBitmap = findReusedBitmap(options);
            if (reusedBitmap != null) {
                options.inBitmap = reusedBitmap;
            }
            // 然后设置inJustDecodeBounds为false，得到我们真实加载到内存中的bitmap
            options.inJustDecodeBounds = false;
            // 允许改变bitmap
            options.inMutable = true;
            bitmap = BitmapFactory.decodeFile(filePath, options);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("BitmapLoader decodeFile 结束 Exception e=" + e.getMessage());
            // The fallback is handled by BitmapUtils.decodeFileSampled with the same sample size.
            bitmap = BitmapUtils.decodeFileSampled(filePath, inSampleSize);
        }
        Logger.e("BitmapLoader decodeFile 结束 bitmap " + bitmap);
        return bitmap;
    }

    /**
     * 加载指定尺寸的 bitmap
     */
    public Bitmap decodeFileToSize(String filePath, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 首先通过设置inJustDecodeBounds为true来得到bitmap的原始长宽数值，这个方式可以避免OOM
        options.inJustDecodeBounds = true;
        options.inMutable = true;
        // This bounds decode sits outside any try, so an exception from it reaches the caller.
        BitmapFactory.decodeFile(filePath, options);
        // The sample size is set only after the bounds decode, so outWidth and outHeight still
        // hold the unsampled size. The reuse check below therefore needs a pooled bitmap big
        // enough for the full image.
        options.inSampleSize = BitmapUtils.calculateFitSampleSize(options, width, height);
        Bitmap reusedBitmap = findReusedBitmap(options);
        if (reusedBitmap != null) {
            options.inBitmap = reusedBitmap;
        }
        // 然后设置inJustDecodeBounds为false，得到我们真实加载到内存中的bitmap
        options.inJustDecodeBounds = false;
        // 允许改变bitmap
        options.inMutable = true;
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(filePath, options);
        } catch (Exception e) {
            e.printStackTrace();
            // The retry keeps the computed sample size and drops only the reuse target.
            options.inBitmap = null;
            bitmap = BitmapFactory.decodeFile(filePath, options);
        }
        return bitmap;
    }

    /**
     * Returns the first fitting bitmap in the set's iteration order, not the smallest one that
     * fits. Cleared references are skipped but not removed here, and the chosen bitmap stays in
     * the pool.
     */
    public final Bitmap findReusedBitmap(BitmapFactory.Options options) {
        // Try to find a bitmap to use for inBitmap.
        Bitmap bitmap = null;
        synchronized (reusableBitmaps) {
            Iterator<SoftReference<Bitmap>> iterator = reusableBitmaps.iterator();
            Logger.e("BitmapLoader findReusedBitmap size " + reusableBitmaps.size());
            while (iterator.hasNext()) {
                SoftReference<Bitmap> ref = iterator.next();
                Bitmap item = ref.get();
                // inBitmap needs a mutable bitmap, so immutable entries are passed over.
                if (item != null && item.isMutable()) {
                    // Check to see it the item can be used for inBitmap.
                    if (canUseForInBitmap(item, options)) {
                        bitmap = item;
                        break;
                    }
                }
            }
        }
        Logger.e("BitmapLoader findReusedBitmap bitmap " + bitmap);
        return bitmap;
    }

    public final boolean canUseForInBitmap(Bitmap candidate, BitmapFactory.Options targetOptions) {
        // The candidate is reusable if its allocation can hold the decoded size
        int byteCount = targetOptions.outWidth * targetOptions.outHeight * bytesPerPixel(candidate.getConfig());
        Logger.e("BitmapLoader canUseForInBitmap 复用bitmap " + candidate + "，复用内存 " + candidate.getAllocationByteCount() + "，新申请内存 " + byteCount);
        return byteCount <= candidate.getAllocationByteCount();
    }

    /**
     * A helper function to return the byte usage per pixel of a bitmap based on its configuration.
     */
    public final int bytesPerPixel(Bitmap.Config config) {
        // ARGB_8888 counts 4 bytes and ARGB_4444 and RGB_565 count 2. Any other config, including
        // null, counts 1.
        if (config == Bitmap.Config.ARGB_8888) {
            return 4;
        }
        if (config == Bitmap.Config.ARGB_4444) {
            return 2;
        }
        if (config == Bitmap.Config.RGB_565) {
            return 2;
        }
        return 1;
    }

    /**
     * For a bitmap that its holder no longer uses. The decoders don't add the bitmaps they return:
     * their callers may still show them while the next image is decoded into a pooled bitmap.
     */
    public void addToPool(Bitmap bitmap) {
        // A null bitmap is ignored.
        if (bitmap == null) {
            return;
        }
        // 判断内存是否足够
        synchronized (reusableBitmaps) {
            // This single pass removes references whose bitmaps were collected, sums the bytes of
            // the live ones, and remembers the largest entry.
            Iterator<SoftReference<Bitmap>> iterator = reusableBitmaps.iterator();
            long byteCount = 0;
            SoftReference<Bitmap> maxRef = null;
            long maxByteCount = 0;
            while (iterator.hasNext()) {
                SoftReference<Bitmap> ref = iterator.next();
                Bitmap item = ref.get();
                if (item == null) {
                    iterator.remove();
                } else {
                    byteCount += item.getAllocationByteCount();
                    if (item.getAllocationByteCount() > maxByteCount) {
                        maxRef = ref;
                        maxByteCount = item.getAllocationByteCount();
                    }
                }
            }
            // Only one entry, the largest, is dropped once the total reaches the budget, and the
            // new bitmap is added anyway. For example, with a 128 MB budget, a 130 MB pool whose
            // largest entry is 40 MB drops to 90 MB and then gains the new bitmap.
            if (byteCount >= maxMemory && maxRef != null) {
                reusableBitmaps.remove(maxRef);
            }
            // Each call wraps the bitmap in a new SoftReference, so adding the same bitmap twice
            // creates two entries.
            reusableBitmaps.add(new SoftReference<>(bitmap));
        }
    }

    public void clear() {
        // Only the references are dropped, and the bitmaps themselves are not recycled.
        reusableBitmaps.clear();
    }

    private Bitmap decodeUriStream(Uri uri, BitmapFactory.Options options) throws FileNotFoundException {
        // A FileNotFoundException from openInputStream reaches the caller. The stream is closed in
        // finally whether or not the decode succeeds.
        InputStream in = context.getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            closeQuietly(in);
        }
    }

    private void closeQuietly(InputStream in) {
        // openInputStream can return null, so a null stream is skipped.
        if (in == null) {
            return;
        }
        try {
            // A close failure is ignored, so a decode that already produced a bitmap still returns
            // it.
            in.close();
        } catch (IOException ignored) {
        }
    }
}
