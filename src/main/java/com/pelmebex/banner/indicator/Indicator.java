package com.pelmebex.banner.indicator;

import android.view.View;

/**
 * Shows which of the banner's pages is current.
 */
public interface Indicator {

    View getIndicatorView();

    void onPageChanged(int count, int currentPosition);

    void setSelectedColor(int color);

    void setNormalColor(int color);
}
