/*
 * Abstract binding for the guidance list screen that keeps the recycler and refresh views plus two
 * nullable Boolean variables. The concrete subclass implements both setters, which store a value
 * and schedule a rebind. The getters here only hand back what was stored. The static inflate and
 * bind overloads always target R.layout.model_act_guidance_list and fall back to DataBindingUtil's
 * default component when none is passed.
 */
package app.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.model.model.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for model_act_guidance_list: the learning-task list with its refresh layout, and the
 * guidanceLoading / guidanceEmpty variables that show the loading and empty states.
 */
public abstract class ModelActGuidanceListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected Boolean mGuidanceLoading;

  @Bindable
  protected Boolean mGuidanceEmpty;

  protected ModelActGuidanceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind. The view change itself
   * happens later in executeBindings, not inside this call.
   */
  public abstract void setGuidanceLoading(@Nullable Boolean guidanceLoading);

  @Nullable
  public Boolean getGuidanceLoading() {
    return mGuidanceLoading;
  }

  /**
   * Same contract as setGuidanceLoading, but it drives the empty view through its own dirty bit.
   */
  public abstract void setGuidanceEmpty(@Nullable Boolean guidanceEmpty);

  @Nullable
  public Boolean getGuidanceEmpty() {
    return mGuidanceEmpty;
  }

  @NonNull
  public static ModelActGuidanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelActGuidanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both root and attachToRoot are passed straight to inflateInternal. With attachToRoot true,
    // the view is added to root during inflation.
    return ViewDataBinding.<ModelActGuidanceListBinding>inflateInternal(inflater, R.layout.model_act_guidance_list, root, attachToRoot, component);
  }

  @NonNull
  public static ModelActGuidanceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelActGuidanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModelActGuidanceListBinding>inflateInternal(inflater, R.layout.model_act_guidance_list, null, false, component);
  }

  public static ModelActGuidanceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelActGuidanceListBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflate, this attaches a binding to views that already exist. The view must be the
    // root of this layout.
    return (ModelActGuidanceListBinding)bind(component, view, R.layout.model_act_guidance_list);
  }
}
