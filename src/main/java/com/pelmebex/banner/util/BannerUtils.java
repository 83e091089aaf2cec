/*
 * Stateless static helpers for a banner carousel. They convert dp to px on the system display
 * metrics, map a looped list position back to its data index, inflate a page view that fills its
 * parent, and round a banner's corners through an outline clip.
 */
package com.pelmebex.banner.util;

import android.content.res.Resources;
import android.graphics.Outline;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * 轮播图相关计算工具类
 */
public class BannerUtils {
    /**
     * 将dp转换为px
     */
    public static int dp2px(float dp) {
        // The float result is truncated, not rounded: at density 2.75, 3dp gives 8.25 and returns
        // 8.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * 描述：获取position在自动轮播时候返回RecyclerView时对应的真实position
     * params loopEnabled 是否启用图片无限轮播
     * position         当前的position
     * adapterSize      adapter的真实数量
     *
     * @return 真实的数据处于position
     */
    public static int getRealPosition(boolean loopEnabled, int position, int adapterSize) {
        if (!loopEnabled) {
            return position;
        }
        // With looping, the list holds one extra item at each end, so positions run from 0 to
        // adapterSize+1; for adapterSize 3, position 0 maps to 2, position 4 maps to 0 and
        // position 2 maps to 1.
        if (position == 0) {
            return adapterSize - 1;
        }
        if (position == adapterSize + 1) {
            return 0;
        }
        return position - 1;
    }

    /**
     * 创建View
     */
    public static View getView(@NonNull ViewGroup parent, @LayoutRes int layoutId) {
        // Passing parent with attachToRoot false gives the view layout params from the parent
        // without adding it, so getLayoutParams below is not null.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);

        // 1. 获取当前view的布局params
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // 2. 设置宽高
        if (layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT && layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            return view;
        }

        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 3. 设置到当前view上
        view.setLayoutParams(layoutParams);

        return view;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void setBannerRound(View banner, final float radius) {
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is built from the view's current size each time it is requested, and
                // radius is in pixels.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without clipping, the content would draw square corners outside the rounded outline.
        banner.setClipToOutline(true);
    }
}
