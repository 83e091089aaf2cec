/*
 * Typed handle on the views of device_bind_success_activity, plus one bindable variable,
 * deviceEmpty. It is created through the inflate overloads or attached to an existing view with
 * bind, and ViewDataBinding supplies the views to the constructor. getDeviceEmpty reads the field
 * directly. Writes go through the abstract setDeviceEmpty, so the concrete binding decides what a
 * change does; setVariable with BR.deviceEmpty routes there too.
 */
package app.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.device.R;
import com.ixrirel.model.libbase3d.components.CommonTitleBar;
import com.ruffian.library.widget.RTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DeviceBindSuccessActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStartupBling;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llPrintBlindBox;

  @Bindable
  public Boolean mDeviceEmpty;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final RTextView tvGoHome;

  @NonNull
  public final TextView tvPrintBlindBox;

  @NonNull
  public final RTextView tvToShare;

  /**
   * Parameters arrive in the order the concrete binding takes them from its slot array, and each
   * is stored once in its final field.
   */
  public DeviceBindSuccessActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivStartupBling, LinearLayout llContent,
      LinearLayout llPrintBlindBox, CommonTitleBar titleBar, RTextView tvGoHome,
      TextView tvPrintBlindBox, RTextView tvToShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStartupBling = ivStartupBling;
    this.llContent = llContent;
    this.llPrintBlindBox = llPrintBlindBox;
    this.titleBar = titleBar;
    this.tvGoHome = tvGoHome;
    this.tvPrintBlindBox = tvPrintBlindBox;
    this.tvToShare = tvToShare;
  }

  @NonNull
  public static DeviceBindSuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceBindSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root or only takes its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceBindSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.device_bind_success_activity and returns the binding DataBindingUtil
    // creates for it.
    return ViewDataBinding.<DeviceBindSuccessActivityBinding>inflateInternal(inflater, R.layout.device_bind_success_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeviceBindSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place the returned root itself.
    return ViewDataBinding.<DeviceBindSuccessActivityBinding>inflateInternal(inflater, R.layout.device_bind_success_activity, null, false, component);
  }

  public static DeviceBindSuccessActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceBindSuccessActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view inflated from this layout, cast to this type.
    return (DeviceBindSuccessActivityBinding)bind(component, view, R.layout.device_bind_success_activity);
  }

  @Nullable
  public Boolean getDeviceEmpty() {
    // Returns the value last stored by setDeviceEmpty or setVariable, or null before either runs.
    return mDeviceEmpty;
  }

  /**
   * Write the variable through this method rather than assigning mDeviceEmpty, so the concrete
   * binding can handle the change.
   */
  public abstract void setDeviceEmpty(@Nullable Boolean deviceEmpty);
}
