package app.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixrirel.model.model.R;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for model_base_fragment with one bindable value, mModelEmpty, set through the abstract
 * setModelEmpty.
 */
public abstract class BaseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final ConstraintLayout tabContainer;

  @NonNull
  public final TabLayout firstTabLayout;

  /**
   * A boxed Boolean, so it may be null as well as true or false; readers must handle all three.
   */
  @Bindable
  public Boolean mModelEmpty;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final RTextView confirmButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final TabLayout secondTabLayout;

  @NonNull
  public final TabLayout thirdTabLayout;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ViewPager subViewPager;

  /**
   * The Impl supplies views in this parameter order, starting with rootLayout, which differs from
   * the order of the field declarations and assignments. Keep the call site in step with the
   * parameter list, not the field list.
   */
  public BaseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView leftIcon, ImageView iconView,
      AppCompatImageView rightIcon, ImageView actionIcon, ConstraintLayout toolbarLayout,
      ConstraintLayout tabContainer, LinearLayout listContainer, SmartRefreshLayout refreshLayout,
      TabLayout firstTabLayout, TabLayout secondTabLayout, TabLayout thirdTabLayout,
      RTextView confirmButton, ViewPager viewPager, ViewPager subViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionIcon = actionIcon;
    this.listContainer = listContainer;
    this.tabContainer = tabContainer;
    this.firstTabLayout = firstTabLayout;
    this.leftIcon = leftIcon;
    this.confirmButton = confirmButton;
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
    this.iconView = iconView;
    this.rightIcon = rightIcon;
    this.secondTabLayout = secondTabLayout;
    this.thirdTabLayout = thirdTabLayout;
    this.toolbarLayout = toolbarLayout;
    this.viewPager = viewPager;
    this.subViewPager = subViewPager;
  }

  /**
   * Implementations are expected to mark the value dirty and schedule a rebind, as the other Impl
   * setters in this package do.
   */
  public abstract void setModelEmpty(@Nullable Boolean modelEmpty);

  @Nullable
  public Boolean getModelEmpty() {
    return mModelEmpty;
  }

  public static BaseFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Throws ClassCastException if the view was not inflated from model_base_fragment.
    return (BaseFragmentBinding)bind(component, view, R.layout.model_base_fragment);
  }

  @NonNull
  public static BaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BaseFragmentBinding)inflateInternal(inflater, R.layout.model_base_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root view's layout params are left for the caller to set.
    return (BaseFragmentBinding)inflateInternal(inflater, R.layout.model_base_fragment, null, false, component);
  }
}
