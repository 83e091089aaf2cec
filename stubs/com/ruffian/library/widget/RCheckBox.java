/*
 * Stand-in for RWidgetHelper (com.ruffian.library.widget): RCheckBox, an AppCompatCheckBox inflated from the app's
 * layouts.
 */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatCheckBox;

public class RCheckBox extends AppCompatCheckBox {

    public RCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
