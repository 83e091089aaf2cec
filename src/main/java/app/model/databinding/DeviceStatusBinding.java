/*
 * Exposes twelve typed view references from the device status layout. They include the device icon
 * and its background, the network signal and warning images, the name and status texts, and a
 * notification area with a message count. All of the static inflate and bind factories resolve to
 * R.layout.model_view_device_status, using DataBindingUtil.getDefaultComponent() when no component
 * is given. Apart from the inherited binding state, the class keeps only the final view fields set
 * in its constructor.
 */
package app.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.model.R;
import com.pelmebex.beauty.textview.IconTextView;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;

/**
 * 模型-设备状态
 */
public abstract class DeviceStatusBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clNotificationIcon;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references in the layout, so
   * changing it shows or hides those views together.
   */
  @NonNull
  public final Group groupHadPrinter;

  @NonNull
  public final IconTextView ivAddDevice;

  @NonNull
  public final RImageView ivDeviceIcon;

  @NonNull
  public final RView ivDeviceIconBg;

  @NonNull
  public final ImageView ivDeviceNetSignal;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final AppCompatImageView ivSearchIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final RTextView statusText;

  /**
   * An RTextView kept apart from clNotificationIcon; setting its text or visibility is left to
   * whoever holds the binding.
   */
  @NonNull
  public final RTextView tvMessageCount;

  /**
   * Argument order must match the order in which the subclass passes the views. Each view is
   * stored once and never reassigned.
   */
  public DeviceStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clNotificationIcon, Group groupHadPrinter, IconTextView ivAddDevice, RImageView ivDeviceIcon,
      RView ivDeviceIconBg, ImageView ivDeviceNetSignal, ImageView warningIcon, AppCompatImageView ivSearchIcon,
      LinearLayout contentLayout, TextView tvDeviceName, RTextView statusText, RTextView tvMessageCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNotificationIcon = clNotificationIcon;
    this.groupHadPrinter = groupHadPrinter;
    this.ivAddDevice = ivAddDevice;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivDeviceIconBg = ivDeviceIconBg;
    this.ivDeviceNetSignal = ivDeviceNetSignal;
    this.warningIcon = warningIcon;
    this.ivSearchIcon = ivSearchIcon;
    this.contentLayout = contentLayout;
    this.tvDeviceName = tvDeviceName;
    this.statusText = statusText;
    this.tvMessageCount = tvMessageCount;
  }

  /**
   * Uses root for layout parameters and attaches the inflated view only when attachToRoot is true.
   */
  @NonNull
  public static DeviceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated component argument goes through untyped to inflateInternal.
    return ViewDataBinding.<DeviceStatusBinding>inflateInternal(inflater, R.layout.model_view_device_status, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the root view comes back detached for the caller to
    // place.
    return ViewDataBinding.<DeviceStatusBinding>inflateInternal(inflater, R.layout.model_view_device_status, null, false, component);
  }

  public static DeviceStatusBinding bind(@NonNull View view) {
    // Wraps an existing view from this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on model_view_device_status, and the cast assumes the view was inflated
    // from that layout.
    return (DeviceStatusBinding)bind(component, view, R.layout.model_view_device_status);
  }
}
