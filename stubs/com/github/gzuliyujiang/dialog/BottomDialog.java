/*
 * Stand-in for AndroidPicker (com.github.gzuliyujiang.dialog): a BaseDialog shown at the bottom of
 * the screen, as wide as the screen.
 */
package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

public abstract class BottomDialog extends BaseDialog {

    public BottomDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
