/*
 * Stand-in for AndroidPicker's wheel view (com.github.gzuliyujiang.wheelview.contract): what a
 * WheelView reports while it is dragged and when it settles on an item.
 */
package com.github.gzuliyujiang.wheelview.contract;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public interface OnWheelChangedListener {

    /** The wheel went past its last item and started over (this WheelView does not loop). */
    void onWheelLoopFinished(WheelView view);

    /** The scroll state: WheelView.SCROLL_STATE_IDLE or SCROLL_STATE_DRAGGING. */
    void onWheelScrollStateChanged(WheelView view, int state);

    /** The wheel moved by offset pixels from its selected item. */
    void onWheelScrolled(WheelView view, int offset);

    /** The wheel settled on the item at position. */
    void onWheelSelected(WheelView view, int position);
}
