package com.pelmebex.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pelmebex.banner.adapter.BannerAdapter;
import com.pelmebex.banner.indicator.Indicator;
import com.pelmebex.banner.listener.OnPageChangeListener;
import com.pelmebex.banner.util.BannerLifecycleObserver;
import com.pelmebex.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal pager of pages from a BannerAdapter, with an optional indicator at the bottom
 * centre. While its lifecycle owner is started it turns to the next page every few seconds
 * (back to the first after the last) when there is more than one page.
 */
public class Banner<T, BA extends BannerAdapter<T, ? extends RecyclerView.ViewHolder>> extends FrameLayout
        implements BannerLifecycleObserver {

    public static final long LOOP_TIME = 3000L;

    private final ViewPager2 viewPager;
    private final List<OnPageChangeListener> pageChangeListeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BA adapter;
    private Indicator indicator;
    private boolean looping;

    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            int count = getItemCount();
            if (looping && count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
                handler.postDelayed(this, LOOP_TIME);
            }
        }
    };

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateIndicator();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateIndicator();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateIndicator();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (OnPageChangeListener listener : new ArrayList<>(pageChangeListeners)) {
                    listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator();
                for (OnPageChangeListener listener : new ArrayList<>(pageChangeListeners)) {
                    listener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (OnPageChangeListener listener : new ArrayList<>(pageChangeListeners)) {
                    listener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public Banner<T, BA> setAdapter(BA adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        viewPager.setAdapter(adapter);
        updateIndicator();
        return this;
    }

    public BA getAdapter() {
        return adapter;
    }

    public ViewPager2 getViewPager2() {
        return viewPager;
    }

    public Banner<T, BA> setIndicator(Indicator indicator) {
        if (this.indicator != null) {
            removeView(this.indicator.getIndicatorView());
        }
        this.indicator = indicator;
        if (indicator != null) {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            params.bottomMargin = BannerUtils.dp2px(8);
            addView(indicator.getIndicatorView(), params);
            updateIndicator();
        }
        return this;
    }

    public Banner<T, BA> setIndicatorSelectedColorRes(int colorRes) {
        if (indicator != null) {
            indicator.setSelectedColor(ContextCompat.getColor(getContext(), colorRes));
        }
        return this;
    }

    public Banner<T, BA> setIndicatorNormalColorRes(int colorRes) {
        if (indicator != null) {
            indicator.setNormalColor(ContextCompat.getColor(getContext(), colorRes));
        }
        return this;
    }

    public Banner<T, BA> addOnPageChangeListener(OnPageChangeListener listener) {
        if (listener != null) {
            pageChangeListeners.add(listener);
        }
        return this;
    }

    /** Makes this banner follow the owner's start, stop and destroy. */
    public Banner<T, BA> addBannerLifecycleObserver(LifecycleOwner owner) {
        if (owner != null) {
            owner.getLifecycle().addObserver(new BannerLifecycleObserverAdapter(owner, this));
        }
        return this;
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public int getItemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    public void start() {
        stop();
        looping = true;
        handler.postDelayed(loopTask, LOOP_TIME);
    }

    public void stop() {
        looping = false;
        handler.removeCallbacks(loopTask);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        start();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        stop();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        stop();
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(dataObserver);
        }
    }

    private void updateIndicator() {
        if (indicator != null) {
            indicator.onPageChanged(getItemCount(), viewPager.getCurrentItem());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(loopTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (looping) {
            handler.removeCallbacks(loopTask);
            handler.postDelayed(loopTask, LOOP_TIME);
        }
    }

    /** Forwards the owner's lifecycle events to the banner. */
    static final class BannerLifecycleObserverAdapter implements androidx.lifecycle.DefaultLifecycleObserver {
        private final LifecycleOwner owner;
        private final BannerLifecycleObserver observer;

        BannerLifecycleObserverAdapter(LifecycleOwner owner, BannerLifecycleObserver observer) {
            this.owner = owner;
            this.observer = observer;
        }

        @Override
        public void onStart(LifecycleOwner lifecycleOwner) {
            observer.onStart(owner);
        }

        @Override
        public void onStop(LifecycleOwner lifecycleOwner) {
            observer.onStop(owner);
        }

        @Override
        public void onDestroy(LifecycleOwner lifecycleOwner) {
            observer.onDestroy(owner);
            owner.getLifecycle().removeObserver(this);
        }
    }
}
