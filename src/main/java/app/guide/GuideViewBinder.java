/*
 * Hook that fills in a guide's displayed view, given its GuideController and the GuideLayout that
 * hosts it.
 */
package app.guide;

import android.view.View;

import com.pelmebex.bridge.view.guide.core.GuideLayout;
import com.pelmebex.bridge.view.guide.core.GuideController;

public interface GuideViewBinder {
    /**
     * @param view   引导的展示view
     * @param guide  需要展示的引导
     * @param parent 引导页面的父容器
     */
    void bindView(View view, GuideController guide, GuideLayout parent);

}
