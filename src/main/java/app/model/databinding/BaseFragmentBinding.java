/*
 * Holds the views of model_base_fragment together with one bindable Boolean, modelEmpty. Fifteen
 * views sit in final fields set once by the constructor. modelEmpty lives in the mutable
 * mModelEmpty field, is read through getModelEmpty and is written through the abstract
 * setModelEmpty, so a concrete subclass decides how a new value reaches the views. The static bind
 * and inflate methods pass the model_base_fragment layout id to ViewDataBinding and cast the
 * result to this type.
 */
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

public abstract class BaseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final ConstraintLayout layoutModelLibrary;

  @NonNull
  public final TabLayout tabModelLibrary;

  /**
   * Boxed Boolean, so it can be null as well as true or false. It starts null, and getModelEmpty
   * returns it as is, null included.
   */
  @Bindable
  public Boolean mModelEmpty;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final RTextView tvMessageCount;

  @NonNull
  public final ConstraintLayout btnMessage;

  @NonNull
  public final SmartRefreshLayout refreshModel;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AppCompatImageView btnSearch;

  @NonNull
  public final TabLayout tabCourseSync;

  @NonNull
  public final TabLayout tabTop;

  @NonNull
  public final ConstraintLayout layoutCourseSync;

  @NonNull
  public final ViewPager vpCourseSync;

  @NonNull
  public final ViewPager vpModelLibrary;

  /**
   * The Impl supplies views in this parameter order, starting with btnMessage, which differs from
   * the order of the field declarations and assignments. Keep the call site in step with the
   * parameter list, not the field list.
   */
  public BaseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnMessage, AppCompatImageView leftIcon, ImageView iconView,
      AppCompatImageView btnSearch, ImageView actionIcon, ConstraintLayout layoutCourseSync,
      ConstraintLayout layoutModelLibrary, LinearLayout listContainer, SmartRefreshLayout refreshModel,
      TabLayout tabModelLibrary, TabLayout tabCourseSync, TabLayout tabTop,
      RTextView tvMessageCount, ViewPager vpCourseSync, ViewPager vpModelLibrary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionIcon = actionIcon;
    this.listContainer = listContainer;
    this.layoutModelLibrary = layoutModelLibrary;
    this.tabModelLibrary = tabModelLibrary;
    this.leftIcon = leftIcon;
    this.tvMessageCount = tvMessageCount;
    this.btnMessage = btnMessage;
    this.refreshModel = refreshModel;
    this.iconView = iconView;
    this.btnSearch = btnSearch;
    this.tabCourseSync = tabCourseSync;
    this.tabTop = tabTop;
    this.layoutCourseSync = layoutCourseSync;
    this.vpCourseSync = vpCourseSync;
    this.vpModelLibrary = vpModelLibrary;
  }

  /**
   * getModelEmpty only reads mModelEmpty. An implementation of this setter that does not assign
   * that field leaves the getter returning the old value.
   */
  public abstract void setModelEmpty(@Nullable Boolean modelEmpty);

  @Nullable
  public Boolean getModelEmpty() {
    return mModelEmpty;
  }

  public static BaseFragmentBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent. The two-argument overload's cast assumes the view
    // came from model_base_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BaseFragmentBinding)bind(component, view, R.layout.model_base_fragment);
  }

  @NonNull
  public static BaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root. False uses root only for layout
    // parameters.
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
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the root view comes back detached.
    return (BaseFragmentBinding)inflateInternal(inflater, R.layout.model_base_fragment, null, false, component);
  }
}
