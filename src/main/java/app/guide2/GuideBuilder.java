/*
 * Collects settings for a Guide through chained setters and passes itself to the Guide
 * constructor. Callers set the settings, including a label, then call build for an unshown Guide
 * or show to also display it. Both run validate first, so a missing label or a detached fragment
 * fails before any Guide exists.
 */
package app.guide2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.guide.GuideStateListener;
import app.guide.StepListener;

import com.pelmebex.bridge.view.guide.core.Guide;
import com.pelmebex.bridge.view.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {
    public Activity activity;
    public Fragment fragment;

    public String label;
    /**
     * Defaults to 1 when setMode is never called.
     */
    public int mode = 1;
    public View targetView;
    public boolean alwaysShow;
    /**
     * Pages keep the order in which addPage was called.
     */
    public List<GuidePage> guidePages = new ArrayList<>();
    public GuideStateListener guideListener;
    public StepListener layerListener;

    public GuideBuilder(Activity activity) {
        this.activity = activity;
    }

    public GuideBuilder(Fragment fragment) {
        this.fragment = fragment;
        // Fragment.getActivity returns null while the fragment is not attached, and validate
        // rejects that case.
        this.activity = fragment.getActivity();
    }

    public GuideBuilder addPage(GuidePage page) {
        guidePages.add(page);
        return this;
    }

    public GuideBuilder setAlwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public GuideBuilder setTargetView(View target) {
        this.targetView = target;
        return this;
    }

    public Guide build() {
        validate();
        return new Guide(this);
    }

    public final void validate() {
        if (TextUtils.isEmpty(label)) {
            throw new IllegalArgumentException("the param 'label' is missing, please call setLabel()");
        }
        // Only the fragment path is checked; a builder made from a null Activity passes this
        // check.
        if (activity == null && fragment != null) {
            throw new IllegalStateException("activity is null, please make sure that fragment is showing when call NewbieGuide");
        }
    }

    public GuideBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    public GuideBuilder setGuideListener(GuideStateListener guideListener) {
        this.guideListener = guideListener;
        return this;
    }

    public GuideBuilder setLayerListener(StepListener layerListener) {
        this.layerListener = layerListener;
        return this;
    }

    public GuideBuilder setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public Guide show() {
        validate();
        Guide guide = new Guide(this);
        guide.show();
        return guide;
    }
}
