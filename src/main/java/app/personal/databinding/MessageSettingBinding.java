/*
 * Gives the message settings screen typed handles to its title bar and five menu rows. The
 * constructor stores its arguments by position into fields whose names differ from the parameter
 * names. Every inflate and bind overload ends in the library's inflateInternal or bind with this
 * layout resource, using the default component when none is passed.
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

public abstract class MessageSettingBinding extends ViewDataBinding {
  @NonNull
  public final PersonalMenuItemView switchMsgReminder;

  @NonNull
  public final PersonalMenuItemView switchPrintFailAlert;

  @NonNull
  public final PersonalMenuItemView switchPrintSuccessAlert;

  @NonNull
  public final PersonalMenuItemView settingSystemMessageDnd;

  @NonNull
  public final PersonalMenuItemView settingSystemMessageNotify;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Arguments are stored by position: itemFirst goes into switchMsgReminder and itemFifth into
   * settingSystemMessageNotify. All five share one type, so passing them in the wrong order
   * compiles but swaps the rows.
   */
  public MessageSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PersonalMenuItemView itemFirst, PersonalMenuItemView itemSecond,
      PersonalMenuItemView itemThird, PersonalMenuItemView itemFourth,
      PersonalMenuItemView itemFifth, CommonTitleBar titleBar) {
    // Runs first so that the superclass holds the root and the component.
    super(_bindingComponent, _root, _localFieldCount);
    this.switchMsgReminder = itemFirst;
    this.switchPrintFailAlert = itemSecond;
    this.switchPrintSuccessAlert = itemThird;
    this.settingSystemMessageDnd = itemFourth;
    this.settingSystemMessageNotify = itemFifth;
    this.titleBar = titleBar;
  }

  @NonNull
  public static MessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component on; the view is inflated with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is returned detached, though a non-null root still supplies
    // its layout params.
    return ViewDataBinding.<MessageSettingBinding>inflateInternal(inflater, R.layout.personal_act_message_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageSettingBinding>inflateInternal(inflater, R.layout.personal_act_message_setting, null, false, component);
  }

  /**
   * Binds to a view that already exists instead of inflating one.
   */
  public static MessageSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the message settings layout.
    return (MessageSettingBinding)bind(component, view, R.layout.personal_act_message_setting);
  }
}
