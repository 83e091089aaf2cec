/*
 * Static helpers that transform, decode, compress and store Android Bitmaps: matrix-based scale,
 * rotate, flip, skew and crop; per-pixel and ColorMatrix colour changes; JPEG and Base64 round
 * trips; and MediaStore insertion. The decode helpers share one two-pass pattern: a bounds-only
 * decode fills outWidth and outHeight, calculateFitSampleSize turns those into inSampleSize, and a
 * second decode reads the pixels. Each transform returns a new Bitmap, except fitToSize and
 * scaleDownToFit, which may return the input itself, and applyColorAdjust with inPlace set, which
 * draws into the input.
 */
package app.bitmap;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import codec.Base64Utils;
import app.context.AppContextHolder;
import exif.ExifHelper;
import app.sysinfo.BrandChecker;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BitmapUtils {
    public static String tag = "c";

    /**
     * Uses one factor for both axes, so the aspect ratio is kept; the final true turns on bilinear
     * filtering. Example: 400x200 at 0.5 gives 200x100.
     */
    public static Bitmap scale(Bitmap bitmap, float scaleSize) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(scaleSize, scaleSize);
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
    }

    /**
     * Uses separate x and y factors, so the aspect ratio can change. Example: 200x100 to 100x100
     * gives factors 0.5 and 1.0.
     */
    public static Bitmap scaleToSize(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        int h = bitmap.getHeight();
        int w = bitmap.getWidth();
        Matrix matrix = new Matrix();
        matrix.postScale(width * 1.0f / w, height * 1.0f / h);
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, false);
    }

    /**
     * Returns the same instance when the size already matches exactly. With upScale the larger
     * factor covers the box and one side overflows; otherwise the smaller factor fits inside it.
     * Example: 400x200 into 100x100 gives factors 0.25 and 0.5, so min yields 100x50 and max
     * yields 200x100.
     */
    public static Bitmap fitToSize(Bitmap bitmap, float width, float height, boolean upScale) {
        Bitmap scaledBitmap;
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        if (bitmapWidth == width && bitmapHeight == height) {
            return bitmap;
        }
        float scaleX = width / bitmapWidth;
        float scaleY = height / bitmapHeight;
        if (upScale) {
            scaledBitmap = scale(bitmap, Math.max(scaleX, scaleY));
        } else {
            scaledBitmap = scale(bitmap, Math.min(scaleX, scaleY));
        }
        return scaledBitmap;
    }

    public static Bitmap scaleDownToFit(Bitmap bitmap, float width, float height, boolean upScale) {
        Bitmap processedBitmap;
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // Leaves the bitmap untouched when both sides already fit. Only larger images reach the
        // scaling below.
        if (bitmapWidth <= width && bitmapHeight <= height) {
            return bitmap;
        }
        float scaleX = width / bitmapWidth;
        float scaleY = height / bitmapHeight;
        if (upScale) {
            processedBitmap = scale(bitmap, Math.max(scaleX, scaleY));
        } else {
            processedBitmap = scale(bitmap, Math.min(scaleX, scaleY));
        }
        return processedBitmap;
    }

    /**
     * Rotates the full bitmap; for 90 or 270 degrees the output width and height swap.
     */
    public static Bitmap rotate(Bitmap bitmap, float degree) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, false);
    }

    /**
     * dstWidth and dstHeight pick the source region starting at 0,0 that gets rotated.
     * createBitmap throws if that region reaches past the source bounds.
     */
    public static Bitmap rotateToSize(Bitmap srcBitmap, float degree, int dstWidth, int dstHeight) {
        if (srcBitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(srcBitmap, 0, 0, dstWidth, dstHeight, matrix, false);
    }

    public static Bitmap rotateFile(String src, int degree) {
        Bitmap bitmap = BitmapFactory.decodeFile(src);
        return rotate(bitmap, degree);
    }

    /**
     * flipType 0 mirrors left to right; any other value mirrors top to bottom.
     */
    public static Bitmap flip(Bitmap bitmap, float flipType) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // The translate keeps the mirrored content in positive coordinates after the negative
        // scale.
        if (flipType == 0) {
            matrix.postScale(-1, 1);
            matrix.postTranslate(w, 0);
        } else {
            matrix.postTranslate(0, h);
            matrix.postScale(1, -1);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
    }

    /**
     * Applies a fixed shear of -0.6 on x and -0.3 on y, so the output is larger than the input.
     */
    public static Bitmap skew(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float kx = -0.6f;
        float ky = -0.3f;
        matrix.postSkew(kx, ky);
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, false);
    }

    /**
     * Centres the crop window. Example: 400x300 cropped to 200x200 starts at left 100, top 50. A
     * crop larger than the bitmap gives a negative origin, and createBitmap throws.
     */
    public static Bitmap cropCenter(Bitmap bitmap, int width, int height) {
        int left = (int) ((bitmap.getWidth() - width) * 1.0f / 2); // 计算左上角, x
        int top = (int) ((bitmap.getHeight() - height) * 1.0f / 2); // 计算左上角, y
        return Bitmap.createBitmap(bitmap, left, top, width, height, null, false);
    }

    /**
     * Metadata (display name, data path) comes from file, while the pixels come from decoding
     * targetFile and are re-encoded as JPEG at quality 100 into the new MediaStore row.
     */
    public static void saveToGallery(Context context, File file, String targetFile) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATE_ADDED, "" + System.currentTimeMillis());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        // The relative path is only set when BrandChecker.supportsRelativePath() reports support;
        // otherwise the row carries no folder hint.
        if (BrandChecker.supportsRelativePath()) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/DemoStudio");
        }
        ContentResolver contentResolver = context.getContentResolver();
        Bitmap bitmap = BitmapFactory.decodeFile(targetFile);
        // Fails before inserting, so an undecodable source never leaves an empty row in the media
        // table.
        if (bitmap == null) {
            throw new IOException("Cannot decode " + targetFile);
        }
        Uri insertUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (insertUri != null) {
            OutputStream outputStream = contentResolver.openOutputStream(insertUri);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            if (outputStream != null) {
                outputStream.flush();
                outputStream.close();
            }
        }
    }

    /**
     * BitmapFactory returns null when the decoded bytes are not an image it can read.
     */
    public static Bitmap decodeBase64(String base64Str) {
        byte[] bytes = Base64Utils.decode(base64Str);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Compresses at quality 100 and returns null if an IOException is caught.
     */
    public static String encodeToBase64(Bitmap bitmap, Bitmap.CompressFormat format) {
        String base64Info = null;
        try (ByteArrayOutputStream stream = new ByteArrayOutputStream()) {
            bitmap.compress(format, 100, stream);
            base64Info = Base64Utils.encode(stream.toByteArray());
            stream.flush();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        return base64Info;
    }

    /**
     * Takes the smaller of the two ratios, truncated, so the decoded image stays at least as large
     * as the request on one axis. Example: 4000x3000 for 1000x1000 gives min(4.0, 3.0) = 3. The
     * decoder treats values of 1 or less as 1 and rounds others down to a power of two.
     */
    public static int calculateFitSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int width = options.outWidth;
        final int height = options.outHeight;
        int scale = 1;
        if (width > reqWidth || height > reqHeight) {
            scale = (int) Math.min((float) width / reqWidth, (float) height / reqHeight);
        }
        return scale;
    }

    /**
     * Takes the larger ratio instead, so the result can be smaller than the request. Example:
     * 4000x3000 for 1000x1000 gives 4.
     */
    public static int calculateFillSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int width = options.outWidth;
        final int height = options.outHeight;
        int scale = 1;
        if (width > reqWidth || height > reqHeight) {
            final float widthScale = (float) width / reqWidth;
            final float heightScale = (float) height / reqHeight;
            scale = (int) Math.max(widthScale, heightScale);
        }
        return scale;
    }

    // Grayscale with darkened shadows and brightened highlights
    public static Bitmap adjustLuminance(Bitmap bitmap) {
        // Reads each pixel from the source and writes it into an RGB_565 copy, so the output has
        // no alpha. The weights are the Rec. 709 luma coefficients.
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        Bitmap bmRet = bitmap.copy(Bitmap.Config.RGB_565, true);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                int pixel = bitmap.getPixel(x, y);

                int r = (pixel >> 16) & 0xff;
                int g = (pixel >> 8) & 0xff;
                int b = pixel & 0xff;

                int luminance = (int) (0.213 * r + 0.715 * g + 0.072 * b);

                // Bands: 100 or less drops by 35, 101 to 150 drops by 15, above 150 gains 55.
                // Example: grey 120 becomes 105, and grey 200 becomes 255 after clamping.
                if (luminance <= 100) {
                    luminance = luminance - 35;
                } else if (luminance > 100 && luminance <= 150) {
                    luminance = luminance - 15;
                } else {
                    luminance = luminance + 55;
                }

                if (luminance < 0) {
                    luminance = 0;
                }
                if (luminance > 255) {
                    luminance = 255;
                }

                // Puts the same value in R, G and B with opaque alpha, giving a grey pixel.
                int color = 0xFF000000 | (luminance << 16);
                color |= (luminance << 8);
                color |= luminance;

                bmRet.setPixel(x, y, color);
            }
        }
        return bmRet;
    }

    /**
     * The crop is half the shorter side wide and that width divided by 1.2 tall, starting one
     * third across the top edge. Example: 600x400 gives x 200, width 200, height 166.
     */
    public static Bitmap cropSquare(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int minWidth = width < height ? width : height;
        int cropWidth = minWidth / 2;
        Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, width / 3, 0, cropWidth, (int) (cropWidth / 1.2), null, false);
        return croppedBitmap;
    }

    /**
     * Encodes to JPEG at the given quality and decodes again, so the pixel size stays the same but
     * JPEG artefacts are baked in and alpha is lost.
     */
    public static Bitmap compressQuality(Bitmap bitmap, int quality) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        byte[] bytes = baos.toByteArray();
        Bitmap compressedBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return compressedBitmap;
    }

    /**
     * Tries quality 100, then 90, 80 and so on down to 0, stopping at the first result within the
     * limit. Integer division means up to 1023 extra bytes still pass. If even quality 0 is too
     * big, that last attempt is returned. Example: limit 200, with 500 KB at 100, 300 at 90 and
     * 180 at 80, stops at 80.
     */
    public static Bitmap compressToMaxKb(Bitmap bitmap, long bitmapKbSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 90;
        while (baos.toByteArray().length / 1024 > bitmapKbSize) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
            if (options < 0) {
                break;
            }
        }
        byte[] b = baos.toByteArray();
        Bitmap compressedBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(b), null, null);
        return compressedBitmap;
    }

    /**
     * The first decode only fills outWidth and outHeight; inJustDecodeBounds must be cleared
     * before the second decode, or no pixels are returned.
     */
    public static Bitmap decodeSampledBytes(byte[] bytes, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        options.inSampleSize = calculateFitSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        return bitmap;
    }

    /**
     * Decodes with a caller-chosen inSampleSize instead of computing one from the bounds.
     */
    public static Bitmap decodeFileSampled(String path, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        final Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap;
    }

    /**
     * Same two-pass pattern as decodeSampledBytes, reading the file twice.
     */
    public static Bitmap decodeFileToSize(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateFitSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        final Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap;
    }

    /**
     * Any failure, including a missing asset, is printed and null is returned.
     */
    public static Bitmap loadAsset(String assetName) {
        Bitmap bitmap = null;
        try {
            InputStream is = AppContextHolder.getConfig().getApplicationContext().getResources().getAssets().open(assetName);
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static Bitmap decodeResourceSampled(Resources res, int resId, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        final Bitmap bitmap = BitmapFactory.decodeResource(res, resId, options);
        return bitmap;
    }

    public static Bitmap decodeResourceToSize(Resources res, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateFitSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        final Bitmap bitmap = BitmapFactory.decodeResource(res, resId, options);
        return bitmap;
    }

    /**
     * inPreferredConfig asks the decoder for a pixel format such as RGB_565 to cut memory.
     */
    public static Bitmap decodeResourceWithConfig(Resources res, int resId, Bitmap.Config config) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = config;
        final Bitmap bitmap = BitmapFactory.decodeResource(res, resId, options);
        return bitmap;
    }

    public static Bitmap decodeStreamSampled(InputStream inputStream, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        final Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
        return bitmap;
    }

    /**
     * The bounds pass consumes the stream, so it must support mark and reset and be marked
     * beforehand with enough read limit; otherwise reset throws IOException.
     */
    public static Bitmap decodeStreamToSize(InputStream inputStream, int reqWidth, int reqHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(inputStream, null, options);
        options.inSampleSize = calculateFitSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        inputStream.reset();
        final Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
        return bitmap;
    }

    /**
     * When EXIF reports a rotation, an upright copy is inserted into MediaStore and its content
     * Uri is returned; otherwise the original file is wrapped as a file Uri.
     */
    public static Uri insertImageUri(Activity context, String path) {
        int degree = ExifHelper.getRotationDegree(path);
        if (degree != 0) {
            Bitmap bm = BitmapFactory.decodeFile(path);
            Bitmap dstBitmap = rotate(bm, degree);
            String imgUrl = MediaStore.Images.Media.insertImage(context.getContentResolver(), dstBitmap, null, null);
            return Uri.parse(imgUrl);
        } else {
            return Uri.fromFile(new File(path));
        }
    }

    /**
     * Passing -1 for hue, saturation or lum skips that step; the rest are combined in hue,
     * saturation, luminance order. With inPlace the bitmap is drawn onto itself and must be
     * mutable, since Canvas rejects immutable bitmaps.
     */
    public static Bitmap applyColorAdjust(Bitmap bitmap, float hue, float saturation, float lum, boolean inPlace) {
        Bitmap bmp = null;
        if (inPlace) {
            bmp = bitmap;
        } else {
            bmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bmp);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ColorMatrix hueMatrix = null;
        if (hue != -1) { // 色相
            hueMatrix = new ColorMatrix();
            ColorMatrix axisMatrix = new ColorMatrix();
            // Rotates the colour space by hue degrees around each of the red, green and blue axes
            // in turn.
            axisMatrix.setRotate(0, hue); // red
            hueMatrix.postConcat(axisMatrix);
            axisMatrix.setRotate(1, hue); // green
            hueMatrix.postConcat(axisMatrix);
            axisMatrix.setRotate(2, hue); // blue
            hueMatrix.postConcat(axisMatrix);
        }
        ColorMatrix saturationMatrix = null; // 饱和度
        if (saturation != -1) {
            saturationMatrix = new ColorMatrix();
            saturationMatrix.setSaturation(saturation); // saturation
        }
        ColorMatrix lumMatrix = null; // 亮度
        if (lum != -1) {
            lumMatrix = new ColorMatrix();
            // Scales R, G and B by the same factor while alpha keeps a factor of 1.
            lumMatrix.setScale(lum, lum, lum, 1);
        }

        ColorMatrix imageMatrix = new ColorMatrix();
        if (hueMatrix != null) {
            imageMatrix.postConcat(hueMatrix);
        }
        if (saturationMatrix != null) {
            imageMatrix.postConcat(saturationMatrix);
        }
        if (lumMatrix != null) {
            imageMatrix.postConcat(lumMatrix);
        }
        paint.setColorFilter(new ColorMatrixColorFilter(imageMatrix));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return bmp;
    }

    /**
     * Instance method, so it needs a BitmapUtils object. The broadcast asks the media scanner to
     * index the file at path.
     */
    public final void scanFile(Context context, String path) {
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(Uri.fromFile(new File(path)));
        context.sendBroadcast(intent);
    }

}
