package app.helper;

import android.view.MotionEvent;

/**
 * View助手共同接口
 */
public interface ViewHelper {

    /**
     * 响应触控事件
     */
    void onTouchEvent(MotionEvent event);

    /**
     * 设置是否选中
     */
    void setSelected(boolean selected);

    /**
     * 设置是否启用
     */
    void setEnabled(boolean enable);

    /**
     * 重置
     */
    void reset();
}
