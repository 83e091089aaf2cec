/*
 * Contract for binding one banner item: the implementer gets the item, its view type, an
 * auto-video flag and two container views to fill, and any of them may be null.
 */
package com.pelmebex.bridge.banner;

import android.view.ViewGroup;

import com.pelmebex.bridge.model.GioBannerBean;

public interface BannerBindCallback {

    /**
     * 绑定数据
     * @param item  轮播图数据
     */
    void onBind(@org.jetbrains.annotations.Nullable Boolean autoVideo, @org.jetbrains.annotations.Nullable GioBannerBean item, int viewType, @org.jetbrains.annotations.Nullable ViewGroup container, @org.jetbrains.annotations.Nullable ViewGroup followContainer);
}
