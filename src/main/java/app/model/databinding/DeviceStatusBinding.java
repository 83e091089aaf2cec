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

  /**
   * Unlike the other bindings, the root is a base field here because it has an id in the layout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A ConstraintLayout Group sets visibility for all views it references at once, so toggling a
   * member alone is overridden by the group.
   */
  @NonNull
  public final Group statusGroup;

  @NonNull
  public final IconTextView iconText;

  @NonNull
  public final RImageView deviceImage;

  /**
   * The dot, status icon and warning icon share the status slot; the caller chooses which ones
   * show.
   */
  @NonNull
  public final RView statusDot;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RTextView statusText;

  @NonNull
  public final RTextView detailText;

  /**
   * Twelve views come in a fixed order from the subclass's bindings array; reordering parameters
   * puts views into the wrong fields.
   */
  public DeviceStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Group statusGroup, IconTextView iconText, RImageView deviceImage,
      RView statusDot, ImageView statusIcon, ImageView warningIcon, AppCompatImageView arrowIcon,
      LinearLayout contentLayout, TextView titleText, RTextView statusText, RTextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.statusGroup = statusGroup;
    this.iconText = iconText;
    this.deviceImage = deviceImage;
    this.statusDot = statusDot;
    this.statusIcon = statusIcon;
    this.warningIcon = warningIcon;
    this.arrowIcon = arrowIcon;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.statusText = statusText;
    this.detailText = detailText;
  }

  @NonNull
  public static DeviceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params.
    return ViewDataBinding.<DeviceStatusBinding>inflateInternal(inflater, R.layout.model_view_device_status, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceStatusBinding>inflateInternal(inflater, R.layout.model_view_device_status, null, false, component);
  }

  public static DeviceStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceStatusBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeviceStatusBinding)bind(component, view, R.layout.model_view_device_status);
  }
}
