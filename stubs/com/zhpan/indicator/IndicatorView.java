/*
 * Stand-in for the zhpan indicator (com.zhpan.indicator): the page indicator view of the update
 * dialog's layout. The app only shows or hides it and gives it no pages, so it draws nothing.
 */
package com.zhpan.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
