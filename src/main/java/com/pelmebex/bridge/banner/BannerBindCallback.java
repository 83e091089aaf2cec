package com.pelmebex.bridge.banner;

import android.view.ViewGroup;

import com.pelmebex.bridge.model.GioBannerBean;

/**
 * Callback that fills a banner page with one GioBannerBean and its containers.
 */
public interface BannerBindCallback {

    /**
     * 绑定数据
     * @param item  轮播图数据
     */
    void onBind(@su.l_2 Boolean autoVideo, @su.l_2 GioBannerBean item, int viewType, @su.l_2 ViewGroup container, @su.l_2 ViewGroup followContainer);
}
