/*
 * Callbacks fired when a guide is shown and when it is dismissed.
 */
package app.guide;

import com.pelmebex.bridge.view.guide.core.GuideController;

public interface GuideStateListener {
    /**
     * 显示的回调
     */
    void onGuideShow(GuideController guide);

    /**
     * 消失的回调
     */
    void onGuideDismiss(GuideController guide);
}
