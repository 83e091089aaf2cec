/*
 * Declares the typed view holder for the pj_act_projection layout. It holds a binding for an
 * included title layout and a FrameLayout for content, and both are fixed at construction. Callers
 * get an instance either by binding an already inflated view or by inflating the layout. Each
 * static entry point ends in the library's bind or inflateInternal with this same layout resource,
 * and the overloads without a component fill it in from DataBindingUtil.getDefaultComponent().
 */
package com.pelmebex.projection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.BaseDataBinding;

import com.pelmebex.projection.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PjActProjectionBinding extends ViewDataBinding {
  /**
   * Nested binding for the included title layout; the concrete subclass forwards invalidation,
   * pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final BaseDataBinding clingProjectionActTitle;

  @NonNull
  public final FrameLayout pjProjectionActContent;

  /**
   * _localFieldCount tells the base class how many observed slots to reserve; the subclass passes
   * 1.
   */
  public PjActProjectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseDataBinding clingProjectionActTitle, FrameLayout pjProjectionActContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clingProjectionActTitle = clingProjectionActTitle;
    this.pjProjectionActContent = pjProjectionActContent;
  }

  public static PjActProjectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PjActProjectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the library returns a binding for pj_act_projection, the layout id
    // passed here.
    return (PjActProjectionBinding)bind(component, view, R.layout.pj_act_projection);
  }

  @NonNull
  public static PjActProjectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PjActProjectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PjActProjectionBinding)inflateInternal(inflater, R.layout.pj_act_projection, root, attachToRoot, component);
  }

  @NonNull
  public static PjActProjectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PjActProjectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated tree detached, with no parent layout
    // params.
    return (PjActProjectionBinding)inflateInternal(inflater, R.layout.pj_act_projection, null, false, component);
  }
}
