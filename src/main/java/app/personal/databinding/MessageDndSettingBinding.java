/*
 * Gives the message do-not-disturb settings screen typed handles to its title bar and its single
 * menu row. Every inflate and bind overload reaches the library's inflateInternal or bind with
 * this layout resource, using the default component when none is given. The subclass supplies the
 * mapped views, and the constructor stores them once.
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

public abstract class MessageDndSettingBinding extends ViewDataBinding {
  @NonNull
  public final PersonalMenuItemView itemMessagePrintDnd;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * The views arrive already cast by the subclass in this argument order.
   */
  public MessageDndSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PersonalMenuItemView itemMessagePrintDnd, CommonTitleBar titleBar) {
    // Called first so that the superclass holds the root and the component before the fields are
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMessagePrintDnd = itemMessagePrintDnd;
    this.titleBar = titleBar;
  }

  @NonNull
  public static MessageDndSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component on; inflation happens without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageDndSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageDndSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // An unattached view is returned, though a non-null root still shapes its layout params.
    return ViewDataBinding.<MessageDndSettingBinding>inflateInternal(inflater, R.layout.personal_act_message_dnd_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MessageDndSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageDndSettingBinding>inflateInternal(inflater, R.layout.personal_act_message_dnd_setting, null, false, component);
  }

  /**
   * Binds to a view that is already inflated.
   */
  public static MessageDndSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageDndSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from the do-not-disturb layout.
    return (MessageDndSettingBinding)bind(component, view, R.layout.personal_act_message_dnd_setting);
  }
}
