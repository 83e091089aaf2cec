/*
 * Sets a span on a Spannable after first removing any earlier span of the same class with exactly
 * the same start, end and flags. Repeated calls with equal arguments therefore leave one span
 * instead of stacking copies.
 */
package app.core2;

import android.text.Spannable;

public final class SpanUtils {

    /** Removes existing spans of the same type in the given range with the same offsets. */
    public static void replaceSpan(Spannable text, Object span, int start, int end, int flags) {
        // A previous span is removed only if start, end and flags all match; overlapping spans of
        // this type with other offsets stay.
        for (Object previousSpan : text.getSpans(start, end, span.getClass())) {
            if (text.getSpanStart(previousSpan) == start
                    && text.getSpanEnd(previousSpan) == end
                    && text.getSpanFlags(previousSpan) == flags) {
                text.removeSpan(previousSpan);
            }
        }
        // The new span is set whether or not anything was removed.
        text.setSpan(span, start, end, flags);
    }

}
