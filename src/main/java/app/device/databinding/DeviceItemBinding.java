/*
 * Exposes, as final fields, the eighteen views with ids in the device_item layout: text views,
 * icon text views, layouts, an image and plain View separators. Inflate it to create a new item,
 * or bind it to a view already inflated from device_item; either way ViewDataBinding builds the
 * concrete binding that fills the fields. The layout binds nothing by expression, so the caller
 * must set all text, visibility and listeners through these fields.
 */
package app.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.device.R;
import com.pelmebex.beauty.textview.IconTextView;
import com.ruffian.library.widget.RTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DeviceItemBinding extends ViewDataBinding {
  @NonNull
  public final RTextView btnChange;

  @NonNull
  public final ConstraintLayout clDeviceInfo;

  @NonNull
  public final IconTextView itvDeviceKnobSettings;

  @NonNull
  public final IconTextView itvDeviceSharing;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final TextView layoutTextProgressModel;

  @NonNull
  public final TextView layoutTextTime;

  @NonNull
  public final LinearLayout llDeviceSetting;

  @NonNull
  public final LinearLayout llDeviceWorkInfo;

  @NonNull
  public final RelativeLayout rlDeviceBg;

  @NonNull
  public final RTextView tvCurrentDevice;

  @NonNull
  public final TextView tvDeviceDesc;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvPrintJobName;

  @NonNull
  public final RTextView tvUseUpHint;

  /**
   * Typed only as View, so without a cast just View methods such as setVisibility are available.
   * The same holds for the other two separators.
   */
  @NonNull
  public final View vDeviceSetting;

  @NonNull
  public final View vDeviceSettingVertical;

  @NonNull
  public final View vDeviceWorkInfo;

  /**
   * Every argument is stored once. The order of arguments follows the fields alphabetically, not
   * their slot numbers in the concrete binding.
   */
  public DeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RTextView btnChange, ConstraintLayout clDeviceInfo, IconTextView itvDeviceKnobSettings,
      IconTextView itvDeviceSharing, ImageView ivDevice, TextView layoutTextProgressModel,
      TextView layoutTextTime, LinearLayout llDeviceSetting, LinearLayout llDeviceWorkInfo,
      RelativeLayout rlDeviceBg, RTextView tvCurrentDevice, TextView tvDeviceDesc,
      TextView tvDeviceName, TextView tvPrintJobName, RTextView tvUseUpHint, View vDeviceSetting,
      View vDeviceSettingVertical, View vDeviceWorkInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChange = btnChange;
    this.clDeviceInfo = clDeviceInfo;
    this.itvDeviceKnobSettings = itvDeviceKnobSettings;
    this.itvDeviceSharing = itvDeviceSharing;
    this.ivDevice = ivDevice;
    this.layoutTextProgressModel = layoutTextProgressModel;
    this.layoutTextTime = layoutTextTime;
    this.llDeviceSetting = llDeviceSetting;
    this.llDeviceWorkInfo = llDeviceWorkInfo;
    this.rlDeviceBg = rlDeviceBg;
    this.tvCurrentDevice = tvCurrentDevice;
    this.tvDeviceDesc = tvDeviceDesc;
    this.tvDeviceName = tvDeviceName;
    this.tvPrintJobName = tvPrintJobName;
    this.tvUseUpHint = tvUseUpHint;
    this.vDeviceSetting = vDeviceSetting;
    this.vDeviceSettingVertical = vDeviceSettingVertical;
    this.vDeviceWorkInfo = vDeviceWorkInfo;
  }

  @NonNull
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A container that adds its children itself, such as a RecyclerView, needs attachToRoot false,
    // with the parent supplying layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.device_item and returns the binding created for it.
    return ViewDataBinding.<DeviceItemBinding>inflateInternal(inflater, R.layout.device_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return ViewDataBinding.<DeviceItemBinding>inflateInternal(inflater, R.layout.device_item, null, false, component);
  }

  public static DeviceItemBinding bind(@NonNull View view) {
    // Meant for an item view inflated from device_item. It uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view under R.layout.device_item and casts it to this
    // type.
    return (DeviceItemBinding)bind(component, view, R.layout.device_item);
  }
}
