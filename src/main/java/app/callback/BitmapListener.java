package app.callback;

import android.graphics.Bitmap;

/**
 * 获取图片回调
 */
public interface BitmapListener extends ErrorListener {

    /**
     * 获取图片回调
     *
     * @param b 图片
     */
    void onBitmap(Bitmap b);
}
