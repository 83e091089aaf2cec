package com.pelmebex.banner.listener;

/**
 * Told when the banner's pages scroll and when a page is selected.
 */
public interface OnPageChangeListener {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
