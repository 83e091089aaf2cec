/*
 * Resizes an activity's content view when the soft keyboard opens or closes by comparing, on each
 * global layout pass, the window's visible height with the root view's height. attach must run
 * after the activity's content is set, because it caches the first child of android.R.id.content
 * and that child's layout params; detach removes the listener and drops the activity and listener
 * references. Each change in visible height sets the content height either to the visible height
 * or to a restored height, then tells the KeyboardListener whether the keyboard is shown.
 */
package app.device;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

import log.Logger;

public class  SoftKeyboardResizer implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Held weakly so this object does not keep the activity alive; cleared in detach.
     */
    public WeakReference<Activity> activityRef;
    public View contentView;
    public FrameLayout.LayoutParams contentLayoutParams;
    /**
     * Starts at 0, so the first layout pass always runs the adjustment.
     */
    public int previousUsableHeight;

    /**
     * originalHeight is restored when fallbackHeight is 0; otherwise fallbackHeight is subtracted
     * from the root height when the keyboard closes.
     */
    public int originalHeight;
    public int fallbackHeight;
    public KeyboardListener listener;

    public SoftKeyboardResizer(Activity activity, int originalHeight, int fallbackHeight, KeyboardListener listener) {
        activityRef = new WeakReference<>(activity);
        this.originalHeight = originalHeight;
        this.fallbackHeight = fallbackHeight;
        this.listener = listener;
    }

    /**
     * Needs a live activity whose content frame already has a child; the cast holds because that
     * child sits directly in a FrameLayout.
     */
    public void attach() {
        FrameLayout content = activityRef.get().findViewById(android.R.id.content);
        // content其实是这个界面的容器
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);

        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    @Override
    public void onGlobalLayout() {
        // fallbackHeight is passed as the screenHeight parameter, and the field listener as the
        // listener parameter.
        adjustForKeyboard(fallbackHeight, listener);
    }

    /**
     * After this the object cannot be attached again, since the activity reference is gone.
     */
    public void detach() {
        if (contentView != null) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        activityRef.clear();
        listener = null;
    }

    /**
     * The visible display frame excludes the keyboard and system bars, so its height shrinks when
     * the keyboard opens.
     */
    public final int computeUsableHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        // 获取当前屏幕的可见高度
        return r.bottom - r.top;
    }

    /**
     * Example with a root height of 2000: visible 1200 gives a difference of 800, more than 2000/4
     * = 500, so the content is set to 1200 and the keyboard is reported shown. Visible 1900 gives
     * 100, so the keyboard is reported hidden and the height becomes originalHeight when
     * screenHeight is 0, or 2000 - 120 = 1880 when screenHeight is 120.
     */
    public final void adjustForKeyboard(int screenHeight, KeyboardListener listener) {
        // usableHeightNow表示内容容器的当前高度
        int usableHeightNow = computeUsableHeight();
        Logger.e("AndroidBug5497 usableHeightNow " + usableHeightNow);
        if (usableHeightNow != previousUsableHeight) {
            // 获取根布局高度，根布局底部会有导航栏，所以不是屏幕高度，也不准确
            int usableHeightSansKeyboard = contentView.getRootView().getHeight();
            // 算出前后高度差
            Logger.e("AndroidBug5497 usableHeightSansKeyboard " + usableHeightSansKeyboard);
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // 如果差的高度大于根布局的 1/4 ，说明键盘已弹出
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // usableHeightSansKeyboard是根布局高度，减去heightDifference即为当前可见高度
                contentLayoutParams.height = usableHeightSansKeyboard - heightDifference;
                if (listener != null) {
                    listener.onKeyboardToggled(true);
                }
                Logger.e("AndroidBug5497 1 usableHeightSansKeyboard " + contentLayoutParams.height);
            } else {
                if (screenHeight == 0) {
                    contentLayoutParams.height = originalHeight;
                } else
                    contentLayoutParams.height = usableHeightSansKeyboard - screenHeight;
                Logger.e("AndroidBug5497 2 usableHeightSansKeyboard " + contentLayoutParams.height);
                if (listener != null) {
                    listener.onKeyboardToggled(false);
                }
            }
            // The resulting layout pass calls back in, but the visible height is then unchanged,
            // so the height check makes that pass a no-op.
            contentView.requestLayout();
            // 记录当前可见高度
            previousUsableHeight = usableHeightNow;
        }
    }

    /**
     * Keyboard toggled.
     */
    public interface KeyboardListener {
        void onKeyboardToggled(boolean keyboardVisible);
    }
}
