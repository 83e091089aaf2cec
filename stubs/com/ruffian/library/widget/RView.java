/*
 * Stand-in for RWidgetHelper (com.ruffian.library.widget): RView, a View inflated from the app's
 * layouts.
 */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RView extends View {

    public RView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
