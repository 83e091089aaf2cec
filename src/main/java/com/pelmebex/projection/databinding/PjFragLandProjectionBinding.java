/*
 * Declares the typed view holder for pj_frag_land_projection. The layout has a title and hint, two
 * divider views, and a search area with a progress row, a result list, an empty-state text and a
 * picture. It also has two bindable values: a Boolean result and a String wifi. Each view
 * reference is final and set once by the constructor. The two values are only readable here, and
 * their setters are left to the concrete subclass, which stores them and schedules a rebind. Each
 * static bind and inflate overload ends in the library call for this layout resource, and the
 * forms without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class PjFragLandProjectionBinding extends ViewDataBinding {
  @NonNull
  public final CogasPhotoView pjDescPic;

  @NonNull
  public final TextView pjLandFragHint;

  @NonNull
  public final View pjLandFragLine;

  @NonNull
  public final View pjLandFragLine2;

  @NonNull
  public final TextView pjLandFragTitle;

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
   * May be null; the subclass treats null as false when choosing between the searching row and the
   * list area.
   */
  @Bindable
  protected Boolean mResult;

  /**
   * Text shown in pjLandFragHint; the subclass copies it into that view on the next rebind.
   */
  @Bindable
  protected String mWifi;

  /**
   * Views are assigned purely by position, so this parameter order must match the subclass's casts
   * from its mapped bindings array.
   */
  public PjFragLandProjectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CogasPhotoView pjDescPic, TextView pjLandFragHint, View pjLandFragLine,
      View pjLandFragLine2, TextView pjLandFragTitle, ConstraintLayout pjSearchList,
      RecyclerView pjSearchListRv, TextView pjSearchNothing, ProgressBar pjSearchPr,
      TextView pjSearchResult, LinearLayout pjSearching) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pjDescPic = pjDescPic;
    this.pjLandFragHint = pjLandFragHint;
    this.pjLandFragLine = pjLandFragLine;
    this.pjLandFragLine2 = pjLandFragLine2;
    this.pjLandFragTitle = pjLandFragTitle;
    this.pjSearchList = pjSearchList;
    this.pjSearchListRv = pjSearchListRv;
    this.pjSearchNothing = pjSearchNothing;
    this.pjSearchPr = pjSearchPr;
    this.pjSearchResult = pjSearchResult;
    this.pjSearching = pjSearching;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so the views change
   * on a later binding pass and not inside this call.
   */
  public abstract void setResult(@Nullable Boolean result);

  @Nullable
  public Boolean getResult() {
    // Returns the stored value unchanged, so it can be null before the first setResult.
    return mResult;
  }

  /**
   * The implementation's setter updates only the hint text; the visibility of the searching row
   * and the list area does not depend on this value.
   */
  public abstract void setWifi(@Nullable String wifi);

  @Nullable
  public String getWifi() {
    return mWifi;
  }

  public static PjFragLandProjectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PjFragLandProjectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (PjFragLandProjectionBinding)bind(component, view, R.layout.pj_frag_land_projection);
  }

  @NonNull
  public static PjFragLandProjectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PjFragLandProjectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only when the library returns a binding for pj_frag_land_projection, the
    // layout id passed in.
    return (PjFragLandProjectionBinding)inflateInternal(inflater, R.layout.pj_frag_land_projection, root, attachToRoot, component);
  }

  @NonNull
  public static PjFragLandProjectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PjFragLandProjectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree that the caller must add to a
    // parent itself.
    return (PjFragLandProjectionBinding)inflateInternal(inflater, R.layout.pj_frag_land_projection, null, false, component);
  }
}
