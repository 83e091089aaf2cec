/*
 * ViewPager that swallows IllegalArgumentException from touch handling and reports paging through
 * its own OnPositionMoveListener. The constructor registers a WeakPageChangeListener, which
 * reaches back to the pager through a soft reference, reads positionListener and updates the
 * shared lastPosition. releaseListeners drops the callback and unregisters that internal listener.
 */
package com.pelmebex.beauty.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import java.lang.ref.SoftReference;

public class CustomizeViewPage extends ViewPager {
    /**
     * Starts at -1, so the first settled position differs from it and is reported with -1 as the
     * previous position.
     */
    public int lastPosition = -1;

    public WeakPageChangeListener pageListener;

    /**
     * pageListener stays assigned after removal, so the same instance can be added again.
     */
    public void releaseListeners() {
        if (this.positionListener != null) {
            this.positionListener = null;
        }
        if (this.pageListener != null) {
            removeOnPageChangeListener(this.pageListener);
        }
    }

    public static interface OnPositionMoveListener {

        void onPositionSelected(int position);

        void onPositionMoved(int currentPosition, int lastPosition);
    }

    public OnPositionMoveListener positionListener;

    public CustomizeViewPage(Context context) {
        this(context, null);
    }

    public CustomizeViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageListener = new CustomizeViewPage.WeakPageChangeListener(this);
        addOnPageChangeListener(pageListener);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false after a caught exception leaves the event unintercepted; onTouchEvent
        // does the same and reports the event as unconsumed.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setOnPositionMoveListener(OnPositionMoveListener listener) {
        this.positionListener = listener;
    }

    /**
     * The soft reference keeps this listener from holding the pager strongly; every callback
     * checks get() for null before using it.
     */
    public static class WeakPageChangeListener implements OnPageChangeListener {

        public SoftReference<CustomizeViewPage> page;

        public WeakPageChangeListener(CustomizeViewPage vpage) {
            page = new SoftReference<CustomizeViewPage>(vpage);
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {

            if (page.get() == null || page.get().positionListener == null)
                return;
            if (page.get().lastPosition == position) {
                return;
            }
            // Only a scroll resting exactly on a page (offset 0) reports a move. When swiping from
            // 0 to 1, the in-between calls carry an offset above 0 and are skipped. Position 1 at
            // offset 0 then calls onPositionMoved(1, 0) and sets lastPosition to 1.
            if (positionOffsetPixels > 0) {
                return;
            }
            page.get().positionListener.onPositionMoved(position, page.get().lastPosition);
            page.get().lastPosition = position;
        }

        @Override
        public void onPageSelected(int position) {
            // Forwards every selection and leaves lastPosition untouched.
            if (page.get() == null || page.get().positionListener == null)
                return;
            page.get().positionListener.onPositionSelected(position);
        }

    }

}
