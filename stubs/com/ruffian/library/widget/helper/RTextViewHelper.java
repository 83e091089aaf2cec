/*
 * Stand-in for RWidgetHelper (com.ruffian.library.widget): the helper of RTextView and its kin.
 * It draws the same shape background as RBaseHelper; the text views take nothing more from it here.
 */
package com.ruffian.library.widget.helper;

import android.widget.TextView;

public class RTextViewHelper extends RBaseHelper<TextView> {

    /**
     * RWidgetHelper's text helper also handles text-colour states and icons; this stub does
     * neither.
     */
    public RTextViewHelper(TextView view) {
        super(view);
    }
}
