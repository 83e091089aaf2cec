/*
 * Abstract data-binding class for the common title bar layout. It holds typed references to the
 * back icon, right icon, right container, right text, title and right area views, plus four
 * bindable values: three nullable Boolean visibility switches and a title string. Subclasses
 * implement the setters, which store a value and schedule a rebind, while the getters here only
 * read the stored fields. The static inflate and bind helpers create an instance against
 * R.layout.base3d_common_title_bar, using the default binding component unless one is passed in.
 */
package layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.libbase3d.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class CommonTitleBarBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View rightArea;

  /**
   * Each bindable field stays null until its setter runs, and safeUnbox turns a null Boolean into
   * false, so an unset switch counts as off.
   */
  @Bindable
  public Boolean mShowRightIcon;

  @Bindable
  public Boolean mShowRight;

  @Bindable
  public Boolean mShowRightText;

  @Bindable
  public String mTitle;

  /**
   * The view arguments come from the array filled by mapping the inflated layout. _localFieldCount
   * is the number of observed child objects, which the implementation passes as zero.
   */
  public CommonTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivRightIcon, LinearLayout rightContainer, TextView tvRightText,
      TextView tvTitle, View rightArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivRightIcon = ivRightIcon;
    this.rightContainer = rightContainer;
    this.tvRightText = tvRightText;
    this.tvTitle = tvTitle;
    this.rightArea = rightArea;
  }

  public abstract void setShowRightIcon(@Nullable Boolean showRightIcon);

  @Nullable
  public Boolean getShowRightIcon() {
    return mShowRightIcon;
  }

  public abstract void setShowRight(@Nullable Boolean showRight);

  @Nullable
  public Boolean getShowRight() {
    return mShowRight;
  }

  public abstract void setShowRightText(@Nullable Boolean showRightText);

  @Nullable
  public Boolean getShowRightText() {
    return mShowRightText;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both inflate paths
    // end in inflateInternal with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonTitleBarBinding>inflateInternal(inflater, R.layout.base3d_common_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree, and the caller must add
    // getRoot() to a parent itself.
    return ViewDataBinding.<CommonTitleBarBinding>inflateInternal(inflater, R.layout.base3d_common_title_bar, null, false, component);
  }

  public static CommonTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the general binding result is cast, so the view must
    // come from base3d_common_title_bar.
    return (CommonTitleBarBinding)bind(component, view, R.layout.base3d_common_title_bar);
  }
}
