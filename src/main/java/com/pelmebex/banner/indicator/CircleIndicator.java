package com.pelmebex.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.pelmebex.banner.util.BannerUtils;

/**
 * A row of dots, one for each page, the current one in the selected colour. Nothing is drawn for a
 * single page.
 */
public class CircleIndicator extends View implements Indicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int radius = BannerUtils.dp2px(3);
    private final int space = BannerUtils.dp2px(5);
    private int count;
    private int current;
    private int selectedColor = Color.WHITE;
    private int normalColor = 0x66FFFFFF;

    public CircleIndicator(Context context) {
        super(context);
    }

    @Override
    public View getIndicatorView() {
        return this;
    }

    @Override
    public void onPageChanged(int count, int currentPosition) {
        this.count = count;
        this.current = currentPosition;
        requestLayout();
        invalidate();
    }

    @Override
    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    @Override
    public void setNormalColor(int color) {
        normalColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = count <= 1 ? 0 : count * radius * 2 + (count - 1) * space;
        setMeasuredDimension(width, radius * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 1) {
            return;
        }
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? selectedColor : normalColor);
            float cx = radius + i * (radius * 2 + space);
            canvas.drawCircle(cx, radius, radius, paint);
        }
    }
}
