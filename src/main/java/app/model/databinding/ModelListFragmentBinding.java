/*
 * Holds the seven views of the model_list_fragment layout along with two nullable Boolean flags,
 * mModelLoading and mModelEmpty, which a subclass turns into visibility changes. Callers set the
 * flags through the abstract setters and read them back through getters that return the raw
 * fields, null included. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.model_list_fragment. Both bind overloads pass that same id to ViewDataBinding.bind.
 */
package app.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.model.R;
import com.pelmebex.event.expose.ExposeRecyclerView;
import com.pelmebex.loading.AVLoadingIndicatorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ModelListFragmentBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivBackTop;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final AVLoadingIndicatorView loading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ExposeRecyclerView rvModels;

  @NonNull
  public final TextView tvEmptyText;

  @NonNull
  public final TextView tvLoading;

  /**
   * Boxed so it can be null; the getter returns null rather than false until a value is set.
   */
  @Bindable
  public Boolean mModelLoading;

  /**
   * Follows the same null rule as mModelLoading, so readers must handle null as well as true and
   * false.
   */
  @Bindable
  public Boolean mModelEmpty;

  /**
   * tvEmptyText and tvLoading share the TextView type, so swapping them would still compile. An
   * AppCompatImageView is also accepted for the ImageView ivBackTop argument.
   */
  public ModelListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackTop, AppCompatImageView ivEmpty, AVLoadingIndicatorView loading,
      SmartRefreshLayout refreshLayout, ExposeRecyclerView rvModels, TextView tvEmptyText,
      TextView tvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackTop = ivBackTop;
    this.ivEmpty = ivEmpty;
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.rvModels = rvModels;
    this.tvEmptyText = tvEmptyText;
    this.tvLoading = tvLoading;
  }

  /**
   * The subclass implementation is responsible for storing the value in mModelLoading and
   * scheduling the visibility update.
   */
  public abstract void setModelLoading(@Nullable Boolean modelLoading);

  @Nullable
  public Boolean getModelLoading() {
    return mModelLoading;
  }

  /**
   * The subclass implementation is responsible for storing the value in mModelEmpty, the field
   * getModelEmpty returns.
   */
  public abstract void setModelEmpty(@Nullable Boolean modelEmpty);

  @Nullable
  public Boolean getModelEmpty() {
    return mModelEmpty;
  }

  /**
   * Uses the library's default component. When attachToRoot is false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ModelListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModelListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModelListFragmentBinding>inflateInternal(inflater, R.layout.model_list_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the root view to a container.
   */
  @NonNull
  public static ModelListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModelListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModelListFragmentBinding>inflateInternal(inflater, R.layout.model_list_fragment, null, false, component);
  }

  /**
   * Because the layout id passed on is fixed, the view is expected to be the root of a
   * model_list_fragment layout.
   */
  public static ModelListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModelListFragmentBinding)bind(component, view, R.layout.model_list_fragment);
  }
}
