/*
 * Stand-in for RWidgetHelper (com.ruffian.library.widget): RTextView, an AppCompatTextView inflated from the app's
 * layouts whose helper keeps the corner radii and colours set on it and draws them as its background.
 */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;
import com.ruffian.library.widget.helper.RTextViewHelper;

public class RTextView extends AppCompatTextView {

    private final RTextViewHelper mHelper;

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = new RTextViewHelper(this);
    }

    public RTextViewHelper getHelper() {
        return mHelper;
    }
}
