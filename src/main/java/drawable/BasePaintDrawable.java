/*
 * Abstract Drawable base that owns one Paint, starting as an antialiased fill in opaque gray
 * 0xffaaaaaa; colour, alpha and colour-filter calls all go to that Paint, which subclasses draw
 * with.
 */
package drawable;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class BasePaintDrawable extends Drawable {

    public Paint paint;

    public BasePaintDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xffaaaaaa);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the current colour or alpha.
        return PixelFormat.TRANSLUCENT;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

}
