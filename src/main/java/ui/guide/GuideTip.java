/*
 * Describes a single tip view that is placed beside a highlighted area in a guide overlay.
 * createView inflates the layout, runs the onInflated and onBind hooks, then asks computeMargins
 * for margins relative to the highlight's rectangle. It lets adjustMargins alter them and adds
 * them to the margins from the layout file. The highLight field must be set before createView, and
 * the parent must produce FrameLayout.LayoutParams for the inflated view, or the cast fails.
 */
package ui.guide;

import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

import com.pelmebex.bridge.view.guide.core.GuideController;
import com.pelmebex.bridge.view.guide.model.HighLight;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GuideTip {

    @LayoutRes
    public int layoutId;

    /**
     * 显示位置
     */
    public int position;

    /**
     * X轴 或 Y轴偏移
     */
    public int offset;

    /**
     * computeMargins calls getRectF on this field without a null check.
     */
    public HighLight highLight;

    @Retention(RetentionPolicy.SOURCE)
    public @interface LayoutResId {
    }

    public GuideTip(@LayoutRes int layoutId, int position, int offset) {
        this.layoutId = layoutId;
        this.position = position;
        this.offset = offset;
    }

    /**
     * With this constructor, offset stays 0.
     */
    public GuideTip(@LayoutRes int layoutId, int position) {
        this.layoutId = layoutId;
        this.position = position;
    }

    public final View createView(ViewGroup parent, GuideController guidePage) {
        // attachToRoot false makes the parent create the layout params without adding the view, so
        // the caller adds it.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        onInflated(view);
        onBind(view, guidePage);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        // computeMargins returns null when the highlight has no rect, and the view is then
        // returned with the margins from its layout file.
        MarginInfo marginInfo = computeMargins(position, parent, view);
        if (marginInfo == null) {
            return view;
        }
        // Runs before the margins are applied, so a subclass can change marginInfo here.
        adjustMargins(marginInfo, parent, view);
        layoutParams.gravity = marginInfo.gravity;
        // Adds to the margins from the layout file instead of replacing them.
        layoutParams.leftMargin += marginInfo.leftMargin;
        layoutParams.topMargin += marginInfo.topMargin;
        layoutParams.rightMargin += marginInfo.rightMargin;
        layoutParams.bottomMargin += marginInfo.bottomMargin;
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * 根据高亮区域和显示位置计算外边距及对齐方式
     */
    public final MarginInfo computeMargins(int position, ViewGroup parent, View view) {
        RectF rectF = highLight.getRectF(parent);
        if (rectF == null) {
            return null;
        }
        MarginInfo marginInfo = new MarginInfo();
        // position must equal one of the four side constants exactly; Gravity.START or combined
        // flags match no case. For LEFT, the view aligns to the parent's right edge. With width
        // 1080, rect left 300 and offset 20, rightMargin is 800, so the tip ends at x 280. Float
        // values are truncated to int.
        switch (position) {
            case Gravity.LEFT:
                marginInfo.gravity = Gravity.RIGHT;
                marginInfo.rightMargin = (int) (parent.getWidth() - rectF.left + offset);
                marginInfo.topMargin = (int) (rectF.top);
                break;
            case Gravity.TOP:
                // For example, with height 1920, rect top 500 and offset 10, bottomMargin is 1430,
                // so the tip's bottom sits at y 490.
                marginInfo.gravity = Gravity.BOTTOM;
                marginInfo.bottomMargin = (int) (parent.getHeight() - rectF.top + offset);
                marginInfo.leftMargin = (int) (rectF.left);
                break;
            case Gravity.RIGHT:
                // Gravity stays 0 here, so leftMargin places the tip offset pixels right of the
                // highlight.
                marginInfo.leftMargin = (int) (rectF.right + offset);
                marginInfo.topMargin = (int) (rectF.top);
                break;
            case Gravity.BOTTOM:
                marginInfo.topMargin = (int) (rectF.bottom + offset);
                marginInfo.leftMargin = (int) (rectF.left);
                break;
        }
        // Any other position leaves every field at 0, so createView sets the gravity to 0 and
        // keeps the layout-file margins.
        return marginInfo;
    }

    /**
     * Empty by default, so the computed values are used as they are.
     */
    public void adjustMargins(MarginInfo marginInfo, ViewGroup parent, View view) {

    }

    /**
     * 布局加载后调用，如findview之类
     */
    @Deprecated
    public void onInflated(View view) {

    }

    /**
     * Empty by default; a subclass receives the inflated view and the controller.
     */
    public void onBind(View view, GuideController guidePage) {

    }

    /**
     * Margins and gravity from computeMargins. createView adds the margins and assigns the gravity
     * to the view's FrameLayout.LayoutParams.
     */
    public static class MarginInfo {
        public int leftMargin;
        public int topMargin;
        public int rightMargin;
        public int bottomMargin;
        public int gravity;

        @Override
        public String toString() {
            return "MarginInfo{" +
                    "leftMargin=" + leftMargin +
                    ", topMargin=" + topMargin +
                    ", rightMargin=" + rightMargin +
                    ", bottomMargin=" + bottomMargin +
                    ", gravity=" + gravity +
                    '}';
        }
    }
}
