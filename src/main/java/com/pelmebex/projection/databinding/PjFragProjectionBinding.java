/*
 * Declares the typed view holder for pj_frag_projection. The layout has a top background and
 * title, a search area with a progress row, a result list, an empty-state text and a picture, and
 * it binds a Boolean result and a String wifi. View references are final and assigned once by the
 * constructor. The text view that shows wifi has no public field, so callers can change that text
 * only through setWifi. Setters are abstract, and getters return the stored values. Each bind and
 * inflate overload ends in the library call for this layout resource, and the forms without a
 * component substitute DataBindingUtil.getDefaultComponent().
 */
package com.pelmebex.projection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.beauty.image.CogasPhotoView;
import com.pelmebex.projection.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PjFragProjectionBinding extends ViewDataBinding {
  @NonNull
  public final CogasPhotoView pjDescPic;

  @NonNull
  public final View pjFragTopBg;

  @NonNull
  public final TextView pjFragTopTitle;

  @NonNull
  public final ConstraintLayout pjSearchList;

  @NonNull
  public final RecyclerView pjSearchListRv;

  @NonNull
  public final TextView pjSearchNothing;

  @NonNull
  public final ProgressBar pjSearchPr;

  @NonNull
  public final TextView pjSearchResult;

  @NonNull
  public final LinearLayout pjSearching;

  /**
   * Nullable; the subclass reads null as false, which shows the searching row and hides the list
   * area.
   */
  @Bindable
  protected Boolean mResult;

  /**
   * Source for a text view kept private in the subclass; it reaches that view only through a
   * rebind.
   */
  @Bindable
  protected String mWifi;

  /**
   * Each argument lands in a field by position alone, so reordering parameters here would silently
   * swap views in the subclass.
   */
  public PjFragProjectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CogasPhotoView pjDescPic, View pjFragTopBg, TextView pjFragTopTitle,
      ConstraintLayout pjSearchList, RecyclerView pjSearchListRv, TextView pjSearchNothing,
      ProgressBar pjSearchPr, TextView pjSearchResult, LinearLayout pjSearching) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pjDescPic = pjDescPic;
    this.pjFragTopBg = pjFragTopBg;
    this.pjFragTopTitle = pjFragTopTitle;
    this.pjSearchList = pjSearchList;
    this.pjSearchListRv = pjSearchListRv;
    this.pjSearchNothing = pjSearchNothing;
    this.pjSearchPr = pjSearchPr;
    this.pjSearchResult = pjSearchResult;
    this.pjSearching = pjSearching;
  }

  /**
   * Implementations set a dirty bit and request a rebind instead of touching views directly.
   */
  public abstract void setResult(@Nullable Boolean result);

  @Nullable
  public Boolean getResult() {
    return mResult;
  }

  /**
   * Implementations mark only the text as dirty; the two visibilities are not recomputed for a
   * wifi change.
   */
  public abstract void setWifi(@Nullable String wifi);

  @Nullable
  public String getWifi() {
    return mWifi;
  }

  public static PjFragProjectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PjFragProjectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the library returns a binding for pj_frag_projection.
    return (PjFragProjectionBinding)bind(component, view, R.layout.pj_frag_projection);
  }

  @NonNull
  public static PjFragProjectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PjFragProjectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PjFragProjectionBinding)inflateInternal(inflater, R.layout.pj_frag_projection, root, attachToRoot, component);
  }

  @NonNull
  public static PjFragProjectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PjFragProjectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent; the caller attaches the root view itself.
    return (PjFragProjectionBinding)inflateInternal(inflater, R.layout.pj_frag_projection, null, false, component);
  }
}
