/*
 * Stand-in for RWidgetHelper (com.ruffian.library.widget): RImageView, an AppCompatImageView inflated from the app's
 * layouts.
 */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class RImageView extends AppCompatImageView {

    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int borderColor;

    /** Colour of the frame drawn around the image. */
    public void setBorderColor(int color) {
        // The colour is kept but never drawn here; RWidgetHelper's RImageView draws the border.
        borderColor = color;
        invalidate();
    }
}
