/*
 * Stand-in for AVLoadingIndicatorView (the loading-spinner library, kept by the app under
 * com.pelmebex.loading): a view that draws a spinning ring of fading balls while it is shown.
 * setIndicator keeps the indicator's name; every name is drawn as this ball spinner.
 */
package com.pelmebex.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    private static final int BALLS = 8;
    private static final long TURN_MS = 1000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String indicatorName = "BallSpinFadeLoaderIndicator";

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        // The attributes go only to View, so an indicatorName or indicatorColor set in layout XML
        // has no effect here, unlike AVLoadingIndicatorView, which reads both from its attributes.
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setIndicator(String indicatorName) {
        if (indicatorName != null && !indicatorName.isEmpty()) {
            this.indicatorName = indicatorName;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (45 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2;
        float cy = getPaddingTop() + height / 2;
        float ball = size / 10;
        float radius = size / 2 - ball;
        // The brightest ball walks round once per turn; the ones behind it fade and shrink.
        float phase = (SystemClock.uptimeMillis() % TURN_MS) / (float) TURN_MS * BALLS;
        for (int i = 0; i < BALLS; i++) {
            double angle = 2 * Math.PI * i / BALLS;
            float behind = ((phase - i) % BALLS + BALLS) % BALLS;
            float strength = 1f - behind / BALLS;
            paint.setAlpha((int) (255 * (0.3f + 0.7f * strength)));
            canvas.drawCircle(cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)),
                    ball * (0.4f + 0.6f * strength), paint);
        }
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
