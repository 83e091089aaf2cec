/*
 * Hilt base view for the banner. Each constructor first runs the matching Banner super
 * constructor. Outside the layout editor it then calls injectIfNeeded, which gets the component
 * from the lazily built ViewComponentManager, casts it to BannerEntryPoint and injects this view
 * as a GioBannerV2. The injected flag limits injection to one run per instance.
 */
package com.pelmebex.bridge.banner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_GioBannerV2<T, BA extends BannerAdapter<T, ? extends RecyclerView.ViewHolder>> extends Banner<T, BA> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_GioBannerV2(Context context) {
    super(context);
    if (!isInEditMode()) {
      injectIfNeeded();
    }
  }

  @Override
  public final ViewComponentManager componentManager() {
    // The manager is built on first use, so the constructors and generatedComponent share one
    // manager for the view's lifetime.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  public void injectIfNeeded() {
    // The flag is set before inject runs, so a repeated or re-entrant call does nothing, and an
    // inject that fails is not retried.
    if (!injected) {
      injected = true;
      ((BannerEntryPoint) generatedComponent()).inject((GioBannerV2) UnsafeCasts.unsafeCast(this));
    }
  }

  public Hilt_GioBannerV2(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      injectIfNeeded();
    }
  }

  public Hilt_GioBannerV2(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      injectIfNeeded();
    }
  }
}
