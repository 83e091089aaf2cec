/*
 * Stand-in for AndroidPicker's wheel view (com.github.gzuliyujiang.wheelview.widget): a vertical
 * wheel that draws its items (the selected one in the middle, bigger and darker) and is dragged to
 * choose. On release it settles on the nearest item and reports onWheelSelected when the selection
 * changed. setData shows new items from the first; setDefaultPosition selects without reporting.
 */
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    private static final int VISIBLE_ITEMS = 5;

    private final List<Object> data = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float textSize;
    private final float itemHeight;

    private int currentPosition;
    /** Drag offset in pixels from the current item; positive when dragged down. */
    private float scrollOffset;
    private float lastY;
    private OnWheelChangedListener listener;

    /**
     * No values are read from the XML attributes, so text size, row height and colours are fixed
     * here. AndroidPicker's WheelView can set them from its layout attributes.
     */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        itemHeight = textSize * 2.6f;
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    public void setData(List<?> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        currentPosition = 0;
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setDefaultPosition(int position) {
        if (data.isEmpty()) {
            return;
        }
        currentPosition = Math.max(0, Math.min(position, data.size() - 1));
        scrollOffset = 0;
        invalidate();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        int width = getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(getPaddingLeft(), centerY - itemHeight / 2, getWidth() - getPaddingRight(),
                centerY - itemHeight / 2, linePaint);
        canvas.drawLine(getPaddingLeft(), centerY + itemHeight / 2, getWidth() - getPaddingRight(),
                centerY + itemHeight / 2, linePaint);
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int position = currentPosition + i;
            if (position < 0 || position >= data.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollOffset;
            float distance = Math.abs(y - centerY) / itemHeight;
            boolean selected = distance < 0.5f;
            textPaint.setTextSize(selected ? textSize * 1.1f : textSize);
            textPaint.setColor(selected ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            textPaint.setAlpha((int) (255 * Math.max(0.2f, 1f - distance / (VISIBLE_ITEMS / 2f + 1))));
            Object item = data.get(position);
            String text = item == null ? "" : item.toString();
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            canvas.drawText(text, centerX, y - (metrics.ascent + metrics.descent) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onWheelScrollStateChanged(this, SCROLL_STATE_DRAGGING);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = event.getY() - lastY;
                lastY = event.getY();
                scrollOffset += dy;
                // Keep the drag within the first and last items.
                float maxDown = currentPosition * itemHeight;
                float maxUp = (data.size() - 1 - currentPosition) * itemHeight;
                scrollOffset = Math.max(-maxUp, Math.min(maxDown, scrollOffset));
                if (listener != null) {
                    listener.onWheelScrolled(this, (int) scrollOffset);
                }
                invalidate();
                return true;
            }
            // Release snaps straight to the nearest item, with no fling or settle animation.
            // AndroidPicker's WheelView keeps scrolling by the release velocity before it settles.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                int moved = Math.round(-scrollOffset / itemHeight);
                int target = Math.max(0, Math.min(data.size() - 1, currentPosition + moved));
                boolean changed = target != currentPosition;
                currentPosition = target;
                scrollOffset = 0;
                invalidate();
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                if (listener != null) {
                    listener.onWheelScrollStateChanged(this, SCROLL_STATE_IDLE);
                    if (changed) {
                        listener.onWheelSelected(this, currentPosition);
                    }
                }
                return true;
            }
            default:
                return super.onTouchEvent(event);
        }
    }
}
