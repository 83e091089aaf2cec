/*
 * Defines the typed view holder for the device list screen: the list, its surrounding layout, the
 * refresh container, two add buttons and the title bar as final fields, plus one bindable flag
 * saying whether the list is empty. Every static inflate and bind factory ends in the data binding
 * library's inflateInternal or bind with the device_list_activity layout. A concrete subclass does
 * the view mapping and implements the setter that turns the flag into visibility.
 */
package app.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.model.device.R;
import com.ixrirel.model.libbase3d.components.CommonTitleBar;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final RTextView btnAddDevice;

  @NonNull
  public final RTextView btnAddDeviceBottom;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Backing value for the empty-state flag. It stays null until setDeviceEmpty runs, and
   * subclasses read it during their binding pass.
   */
  @Bindable
  public Boolean mDeviceEmpty;

  @NonNull
  public final RelativeLayout listLayout;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Receives views that a subclass has already mapped out of the inflated tree; nothing is looked
   * up here.
   */
  public ActivityDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RTextView btnAddDevice, RTextView btnAddDeviceBottom, SmartRefreshLayout refreshLayout,
      RelativeLayout listLayout, RecyclerView deviceList, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddDevice = btnAddDevice;
    this.btnAddDeviceBottom = btnAddDeviceBottom;
    this.refreshLayout = refreshLayout;
    this.listLayout = listLayout;
    this.deviceList = deviceList;
    this.titleBar = titleBar;
  }

  /**
   * Implementations store the value and schedule a rebind, so the views change on the next binding
   * pass rather than at once.
   */
  public abstract void setDeviceEmpty(@Nullable Boolean deviceEmpty);

  @Nullable
  public Boolean getDeviceEmpty() {
    return mDeviceEmpty;
  }

  /**
   * Inflates with no parent and the default binding component by delegating to the two-argument
   * overload.
   */
  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies layout params, and attachToRoot decides whether the new view is also
   * added to it.
   */
  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below with the same layout id, so a layout
    // rename must touch both.
    return ViewDataBinding.<ActivityDeviceListBinding>inflateInternal(inflater, R.layout.device_list_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceListBinding>inflateInternal(inflater, R.layout.device_list_activity, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from device_list_activity instead of inflating a
   * new one.
   */
  public static ActivityDeviceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeviceListBinding)bind(component, view, R.layout.device_list_activity);
  }
}
