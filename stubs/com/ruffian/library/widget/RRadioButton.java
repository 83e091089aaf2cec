/*
 * Stand-in for RWidgetHelper (com.ruffian.library.widget): RRadioButton, an AppCompatRadioButton inflated from the app's
 * layouts.
 */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatRadioButton;

public class RRadioButton extends AppCompatRadioButton {

    public RRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
