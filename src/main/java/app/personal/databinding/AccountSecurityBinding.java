/*
 * Gives the account-security screen typed handles to its title bar and three menu rows, so callers
 * skip lookups by id. Every static inflate and bind overload ends in the library's inflateInternal
 * or bind, always with this screen's layout resource. When the caller passes no binding component,
 * the default component is used. The subclass maps the views and passes them to the constructor,
 * which stores each in a final field once.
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

public abstract class AccountSecurityBinding extends ViewDataBinding {
  @NonNull
  public final PersonalMenuItemView itemCloseAccount;

  @NonNull
  public final PersonalMenuItemView itemModifyPhone;

  @NonNull
  public final PersonalMenuItemView itemWx;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Views arrive already cast by the subclass; three of them share one type, so the argument order
   * alone decides which row lands in which field.
   */
  public AccountSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PersonalMenuItemView itemCloseAccount, PersonalMenuItemView itemModifyPhone,
      PersonalMenuItemView itemWx, CommonTitleBar titleBar) {
    // The superclass must run first, because it records the root view and the binding component
    // before the fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCloseAccount = itemCloseAccount;
    this.itemModifyPhone = itemModifyPhone;
    this.itemWx = itemWx;
    this.titleBar = titleBar;
  }

  /**
   * Passes the default component to the component-only overload, which inflates with no parent and
   * no attachment.
   */
  @NonNull
  public static AccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: with attachToRoot false the view comes back unattached, though
    // a non-null root still supplies its layout params.
    return ViewDataBinding.<AccountSecurityBinding>inflateInternal(inflater, R.layout.personal_act_account_security, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountSecurityBinding>inflateInternal(inflater, R.layout.personal_act_account_security, null, false, component);
  }

  /**
   * Wraps a view that already exists rather than inflating a new one.
   */
  public static AccountSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountSecurityBinding bind(@NonNull View view, @Nullable Object component) {
    // This resolves to the inherited ViewDataBinding.bind, and the cast assumes the view was
    // inflated from this same layout.
    return (AccountSecurityBinding)bind(component, view, R.layout.personal_act_account_security);
  }
}
