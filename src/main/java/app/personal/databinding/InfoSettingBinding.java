/*
 * Gives the profile info settings screen typed handles to its title bar and four menu rows:
 * avatar, gender, nickname and region. Each static inflate and bind overload ends in the library's
 * inflateInternal or bind with this screen's layout resource. The default binding component is
 * used when the caller gives none. The subclass supplies the mapped views, and the constructor
 * fixes them in final fields.
 */
package app.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.libbase3d.components.CommonTitleBar;
import com.ixrirel.model.personal.R;
import com.ixrirel.model.personal.widgets.PersonalMenuItemView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class InfoSettingBinding extends ViewDataBinding {
  @NonNull
  public final PersonalMenuItemView itemAvatar;

  @NonNull
  public final PersonalMenuItemView itemGender;

  @NonNull
  public final PersonalMenuItemView itemNickname;

  @NonNull
  public final PersonalMenuItemView itemRegion;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * All four rows share one type, so only the argument position decides which row ends up in which
   * field.
   */
  public InfoSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PersonalMenuItemView itemAvatar, PersonalMenuItemView itemGender,
      PersonalMenuItemView itemNickname, PersonalMenuItemView itemRegion,
      CommonTitleBar titleBar) {
    // Must run first, because the superclass keeps the root and the component that later calls
    // depend on.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAvatar = itemAvatar;
    this.itemGender = itemGender;
    this.itemNickname = itemNickname;
    this.itemRegion = itemRegion;
    this.titleBar = titleBar;
  }

  @NonNull
  public static InfoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the component-only overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InfoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InfoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is returned detached, though a non-null root still supplies
    // its layout params.
    return ViewDataBinding.<InfoSettingBinding>inflateInternal(inflater, R.layout.personal_act_info_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static InfoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InfoSettingBinding>inflateInternal(inflater, R.layout.personal_act_info_setting, null, false, component);
  }

  /**
   * Reuses a view that is already inflated.
   */
  public static InfoSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InfoSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the info settings layout.
    return (InfoSettingBinding)bind(component, view, R.layout.personal_act_info_setting);
  }
}
