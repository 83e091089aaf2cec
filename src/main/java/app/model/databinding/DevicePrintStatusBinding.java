/*
 * Holds typed references to the seven views of the device print status layout and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.model_view_device_print_status. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). DevicePrintStatusBindingImpl finds the views and hands
 * them to the constructor, which only stores them.
 */
package app.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.model.R;
import com.ruffian.library.widget.RTextView;

/**
 * 模型-设备打印状态
 */
public abstract class DevicePrintStatusBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivCloseBar;

  @NonNull
  public final RTextView modelPrintSatisfied;

  @NonNull
  public final RTextView modelPrintUnsatisfied;

  @NonNull
  public final TextView lastPrintText;

  @NonNull
  public final TextView lastPrintStatus;

  @NonNull
  public final TextView lastPrintTime;

  @NonNull
  public final TextView tvLastPrintView;

  /**
   * Each view is stored once in a final field, so callers use these fields instead of looking
   * views up by ID. DevicePrintStatusBindingImpl passes 0 for _localFieldCount because it observes
   * no fields.
   */
  public DevicePrintStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCloseBar, RTextView modelPrintSatisfied, RTextView modelPrintUnsatisfied, TextView lastPrintText,
      TextView lastPrintStatus, TextView lastPrintTime, TextView tvLastPrintView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseBar = ivCloseBar;
    this.modelPrintSatisfied = modelPrintSatisfied;
    this.modelPrintUnsatisfied = modelPrintUnsatisfied;
    this.lastPrintText = lastPrintText;
    this.lastPrintStatus = lastPrintStatus;
    this.lastPrintTime = lastPrintTime;
    this.tvLastPrintView = tvLastPrintView;
  }

  /**
   * Inflates with root as the parent for layout parameters and attaches the result to root only
   * when attachToRoot is true.
   */
  @NonNull
  public static DevicePrintStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through untyped to inflateInternal along with the same parent and
   * attach arguments.
   */
  @NonNull
  @Deprecated
  public static DevicePrintStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DevicePrintStatusBinding>inflateInternal(inflater, R.layout.model_view_device_print_status, root, attachToRoot, component);
  }

  /**
   * Passes no parent and does not attach, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static DevicePrintStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevicePrintStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DevicePrintStatusBinding>inflateInternal(inflater, R.layout.model_view_device_print_status, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from model_view_device_print_status, using the default
   * component.
   */
  public static DevicePrintStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevicePrintStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on this layout ID, and the cast assumes the view came from that layout.
    return (DevicePrintStatusBinding)bind(component, view, R.layout.model_view_device_print_status);
  }
}
