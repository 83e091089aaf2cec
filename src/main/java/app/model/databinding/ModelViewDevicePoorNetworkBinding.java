/*
 * Wraps the model_view_device_poor_network layout, whose only referenced view is poorNetworkIcon,
 * and provides static inflate and bind entry points for it. There is no bindable variable, so
 * callers work with the icon directly. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.model_view_device_poor_network. Both bind
 * overloads pass that same id to ViewDataBinding.bind.
 */
package app.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.model.R;

public abstract class ModelViewDevicePoorNetworkBinding extends ViewDataBinding {

  @NonNull
  public final ImageView poorNetworkIcon;

  /**
   * Keeps the single icon view, and passes the component, root and local field count unchanged to
   * ViewDataBinding.
   */
  public ModelViewDevicePoorNetworkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView poorNetworkIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.poorNetworkIcon = poorNetworkIcon;
  }

  /**
   * Uses the library's default component. When attachToRoot is false, root only lends layout
   * parameters and does not receive the view.
   */
  @NonNull
  public static ModelViewDevicePoorNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModelViewDevicePoorNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModelViewDevicePoorNetworkBinding>inflateInternal(inflater, R.layout.model_view_device_poor_network, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller decides where the root view is added.
   */
  @NonNull
  public static ModelViewDevicePoorNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModelViewDevicePoorNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModelViewDevicePoorNetworkBinding>inflateInternal(inflater, R.layout.model_view_device_poor_network, null, false, component);
  }

  /**
   * Because the layout id passed on is fixed, the view is expected to be the root of a
   * model_view_device_poor_network layout.
   */
  public static ModelViewDevicePoorNetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelViewDevicePoorNetworkBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModelViewDevicePoorNetworkBinding)bind(component, view, R.layout.model_view_device_poor_network);
  }
}
