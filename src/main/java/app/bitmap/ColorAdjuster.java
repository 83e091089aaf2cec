/*
 * Keeps saturation, brightness and contrast factors and turns them into a ColorMatrixColorFilter
 * for drawing. Setters map slider values around MID_CHANNEL (128) to factors near 1. getFilter or
 * getCombinedFilter then refresh the cached matrices and chain them as saturation, then
 * brightness, then contrast. The matrices are created lazily by initMatrices and reused across
 * calls, so each adjuster instance holds mutable state.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class ColorAdjuster {
    public static final int MODE_NONE = 0;
    public static final int MODE_SATURATION = 0;
    public static final int MODE_BRIGHTNESS = 1;
    public static final int MODE_CONTRAST = 2;

    public static final int MID_CHANNEL = 128;
    public static final int MAX_CHANNEL = 255;
    public float saturationNum = 1;
    public float brightNum = 1;
    public float contrastNum = 1;

    public ColorMatrix combined = null;
    public ColorMatrix saturationMatrix = null;
    public ColorMatrix contrastMatrix = null;
    public ColorMatrix brightnessMatrix = null;

    public float[] matrixValues = new float[20];

    /**
     * Fills the shared matrixValues array as a 4x5 row-major matrix: indices 0, 6 and 12 scale R,
     * G and B, indices 4, 9 and 14 are offsets, and 18 keeps alpha. The offset holds mid-grey
     * fixed, since 128*c + 128*(1-c) = 128. Example: c = 1.5 gives offset -64, so 200 becomes 236.
     */
    public final float[] buildContrastValues() {
        float value = (1 - contrastNum) * MID_CHANNEL;
        float[] things = this.matrixValues;
        for (int i = 0; i < 20; i++) {
            things[i] = 0;
        }
        things[0] = things[6] = things[12] = contrastNum;
        things[4] = things[9] = things[14] = value;
        things[18] = 1;
        return things;
    }

    /**
     * Creates each matrix only when it is still null; a new ColorMatrix is the identity, so an
     * untouched matrix leaves colours unchanged.
     */
    public final void initMatrices() {
        if (null == combined) {
            combined = new ColorMatrix();
        }
        if (null == saturationMatrix) {
            saturationMatrix = new ColorMatrix();
        }
        if (null == contrastMatrix) {
            contrastMatrix = new ColorMatrix();
        }
        if (null == brightnessMatrix) {
            brightnessMatrix = new ColorMatrix();
        }
    }

    /**
     * Each output channel is a fixed fraction of R+G+B, and alpha is kept. Example: pixel
     * (60,60,60) sums to 180 and becomes (90,60,45).
     */
    public Bitmap applyMatrixEffect(Bitmap bmp) {
        ColorMatrix mtx = new ColorMatrix(
                new float[]{
                        0.5f, 0.5f, 0.5f, 0f, 0f,
                        0.33333334f, 0.33333334f, 0.33333334f, 0f, 0f,
                        0.25f, 0.25f, 0.25f, 0f, 0f,
                        0f, 0f, 0f, 1f, 0f,
                });

        Bitmap bmpGray = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmpGray);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(mtx));
        canvas.drawBitmap(bmp, 0, 0, paint);
        return bmpGray;
    }

    /**
     * Rebuilds all three matrices from the current factors before chaining them.
     */
    public ColorMatrixColorFilter getCombinedFilter() {
        initMatrices();
        saturationMatrix.reset();
        saturationMatrix.setSaturation(saturationNum);
        brightnessMatrix.reset();
        brightnessMatrix.setScale(brightNum, brightNum,
                brightNum, 1.0F);
        contrastMatrix.reset();
        contrastMatrix.set(buildContrastValues());

        combined.reset();
        combined.postConcat(saturationMatrix);
        combined.postConcat(brightnessMatrix);
        combined.postConcat(contrastMatrix);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(combined);
        return filter;
    }

    /**
     * Rebuilds only the matrix for the given mode; the other two keep whatever state earlier calls
     * left them in. Any other mode value just recombines them.
     */
    public ColorMatrixColorFilter getFilter(int mode) {
        initMatrices();
        switch (mode) {
            case MODE_SATURATION:
                saturationMatrix.reset();
                saturationMatrix.setSaturation(saturationNum);
                break;
            case MODE_BRIGHTNESS:
                brightnessMatrix.reset();
                brightnessMatrix.setScale(brightNum, brightNum,
                        brightNum, 1.0F);
                break;
            case MODE_CONTRAST:
                contrastMatrix.reset();
                contrastMatrix.set(buildContrastValues());
                break;
        }

        combined.reset();
        combined.postConcat(saturationMatrix);
        combined.postConcat(brightnessMatrix);
        combined.postConcat(contrastMatrix);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(combined);
        return filter;
    }

    public float getBrightNum() {
        return brightNum;
    }

    public float getContrastNum() {
        return contrastNum;
    }

    public float getSaturationNum() {
        return saturationNum;
    }

    /**
     * Inputs below 30 are raised to 30, so the factor never drops under about 0.234. Example: 128
     * gives 1.0.
     */
    public void setBrightNum(float bright) {
        if (bright < 30) {
            bright = 30;
        }
        brightNum = bright / MID_CHANNEL;
    }

    /**
     * Halves the input and adds 64 before dividing by 128. Example: 0 gives 0.5, 128 gives 1.0,
     * and 255 gives about 1.496.
     */
    public void setContrastNum(float contrast) {
        contrastNum = (contrast / 2 + 64) / MID_CHANNEL;
    }

    /**
     * 0 gives full grey, 128 leaves colours unchanged, and larger values boost saturation.
     */
    public void setSaturationNum(float saturation) {
        this.saturationNum = saturation / MID_CHANNEL;
    }
}
