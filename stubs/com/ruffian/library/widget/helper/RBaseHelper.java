/*
 * Stand-in for RWidgetHelper (com.ruffian.library.widget): the shape helper behind every R* view.
 * It keeps the corner radii and fill colour that the code sets and draws them as a
 * GradientDrawable background on its view. Written from the app's callers; XML attributes are not read.
 */
package com.ruffian.library.widget.helper;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RBaseHelper<T extends View> {

    protected final T mView;

    private float mTopLeft;
    private float mTopRight;
    private float mBottomLeft;
    private float mBottomRight;
    private Integer mColorNormal;
    private GradientDrawable mDrawable;

    public RBaseHelper(T view) {
        this.mView = view;
    }

    public RBaseHelper<T> setCornerRadius(float radius) {
        mTopLeft = radius;
        mTopRight = radius;
        mBottomLeft = radius;
        mBottomRight = radius;
        return apply();
    }

    public RBaseHelper<T> setCornerRadius(int radius) {
        return setCornerRadius((float) radius);
    }

    public RBaseHelper<T> setTopLeftCornerRadius(float radius) {
        mTopLeft = radius;
        return apply();
    }

    public RBaseHelper<T> setTopLeftCornerRadius(int radius) {
        return setTopLeftCornerRadius((float) radius);
    }

    public RBaseHelper<T> setTopRightCornerRadius(float radius) {
        mTopRight = radius;
        return apply();
    }

    public RBaseHelper<T> setTopRightCornerRadius(int radius) {
        return setTopRightCornerRadius((float) radius);
    }

    public RBaseHelper<T> setBottomLeftCornerRadius(float radius) {
        mBottomLeft = radius;
        return apply();
    }

    public RBaseHelper<T> setBottomLeftCornerRadius(int radius) {
        return setBottomLeftCornerRadius((float) radius);
    }

    public RBaseHelper<T> setBottomRightCornerRadius(float radius) {
        mBottomRight = radius;
        return apply();
    }

    public RBaseHelper<T> setBottomRightCornerRadius(int radius) {
        return setBottomRightCornerRadius((float) radius);
    }

    /** The fill colour of the normal state. */
    public RBaseHelper<T> setBackgroundColorNormal(int color) {
        mColorNormal = color;
        return apply();
    }

    /** The fill colour, as the app's callers name it; the same fill as the normal state's. */
    public RBaseHelper<T> setSolidColor(int color) {
        return setBackgroundColorNormal(color);
    }

    /**
     * Only the normal-state fill and the corners are drawn; RWidgetHelper also builds pressed,
     * disabled and selected backgrounds, borders and gradients, which this stub leaves out.
     */
    private RBaseHelper<T> apply() {
        if (mDrawable == null) {
            mDrawable = new GradientDrawable();
            mDrawable.setShape(GradientDrawable.RECTANGLE);
            if (mColorNormal == null && mView.getBackground() instanceof android.graphics.drawable.ColorDrawable) {
                // A plain colour background from the layout is kept as the fill.
                mColorNormal = ((android.graphics.drawable.ColorDrawable) mView.getBackground()).getColor();
            }
        }
        // Corner order of GradientDrawable: top-left, top-right, bottom-right, bottom-left (x, y each).
        mDrawable.setCornerRadii(new float[]{
                mTopLeft, mTopLeft, mTopRight, mTopRight,
                mBottomRight, mBottomRight, mBottomLeft, mBottomLeft});
        mDrawable.setColor(mColorNormal == null ? 0 : mColorNormal);
        if (mView.getBackground() != mDrawable) {
            mView.setBackground(mDrawable);
        } else {
            mView.invalidate();
        }
        return this;
    }
}
