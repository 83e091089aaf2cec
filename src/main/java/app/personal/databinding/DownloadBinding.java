/*
 * Gives the download list screen typed handles to its views plus five nullable bindable values: an
 * empty flag, a selection-mode flag, a loading flag, a total count and a selected count. Callers
 * write the values through the abstract setters, which the subclass implements. They read them
 * back through plain getters that return the last stored object, null included. The static inflate
 * and bind overloads all end in the library's inflateInternal or bind with the download layout.
 * They use the default binding component when none is passed. The constructor sets each view field
 * once.
 */
package app.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.model.libbase3d.components.CommonTitleBar;
import com.ixrirel.model.personal.R;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DownloadBinding extends ViewDataBinding {
  @NonNull
  public final RTextView btnBatchDelete;

  @NonNull
  public final RCheckBox cbSelectAll;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final LinearLayout selectionBar;

  /**
   * Wraps the list in a pull-to-refresh container; it is exposed so that callers can drive refresh
   * state directly.
   */
  @NonNull
  public final SmartRefreshLayout refreshModel;

  @NonNull
  public final RecyclerView rvModelsDownload;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final RTextView tvGoHome;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Boxed so that it can be null before the first set; the subclass unboxes a null value as false.
   */
  @Bindable
  protected Boolean modelEmpty;

  @Bindable
  protected Boolean isSelectionMode;

  @Bindable
  protected Boolean modelLoading;

  /**
   * Both counts are boxed Integers: they may be null, and nothing checks their range on set.
   */
  @Bindable
  protected Integer totalCount;

  @Bindable
  protected Integer selectedCount;

  /**
   * The argument order must match the subclass's casts from the bindings array. Swapping the two
   * RTextView arguments would still compile but bind the wrong views.
   */
  public DownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RTextView btnBatchDelete, RCheckBox cbSelectAll, AppCompatImageView ivEmpty,
      LinearLayout selectionBar, SmartRefreshLayout refreshModel, RecyclerView rvModelsDownload,
      CommonTitleBar titleBar, RTextView tvGoHome, TextView tvSelectAll) {
    // Runs before the fields are filled, because the superclass records the root and the binding
    // component.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBatchDelete = btnBatchDelete;
    this.cbSelectAll = cbSelectAll;
    this.ivEmpty = ivEmpty;
    this.selectionBar = selectionBar;
    this.refreshModel = refreshModel;
    this.rvModelsDownload = rvModelsDownload;
    this.titleBar = titleBar;
    this.tvGoHome = tvGoHome;
    this.tvSelectAll = tvSelectAll;
  }

  /**
   * Abstract so that the subclass decides whether a new value also marks a dirty bit and schedules
   * a rebind.
   */
  public abstract void setModelEmpty(@Nullable Boolean modelEmpty);

  @Nullable
  public Boolean getModelEmpty() {
    // Returns the stored field as is and triggers no binding pass.
    return modelEmpty;
  }

  public abstract void setIsSelectionMode(@Nullable Boolean isSelectionMode);

  @Nullable
  public Boolean getIsSelectionMode() {
    return isSelectionMode;
  }

  public abstract void setModelLoading(@Nullable Boolean modelLoading);

  @Nullable
  public Boolean getModelLoading() {
    return modelLoading;
  }

  public abstract void setTotalCount(@Nullable Integer totalCount);

  @Nullable
  public Integer getTotalCount() {
    return totalCount;
  }

  public abstract void setSelectedCount(@Nullable Integer selectedCount);

  @Nullable
  public Integer getSelectedCount() {
    return selectedCount;
  }

  @NonNull
  public static DownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the component-only overload, which inflates without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is returned unattached, though a non-null root still
    // supplies its layout params.
    return ViewDataBinding.<DownloadBinding>inflateInternal(inflater, R.layout.personal_act_download, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DownloadBinding>inflateInternal(inflater, R.layout.personal_act_download, null, false, component);
  }

  /**
   * Binds to a view that is already inflated instead of creating one.
   */
  public static DownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the download layout.
    return (DownloadBinding)bind(component, view, R.layout.personal_act_download);
  }
}
