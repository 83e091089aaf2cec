/*
 * Binds a ParameterInfo to a layout that has an editable value field and a description label. The
 * parameter lives in the @Bindable field mParameter. The subclass implements setParameter to store
 * the value, mark the binding dirty and schedule a rebind. getParameter simply returns what was
 * stored. The static factories inflate or bind R.layout.model_item_parameter_string, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package app.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.model.R;
import com.pelmebex.bean.ParameterInfo;
import com.ruffian.library.widget.REditText;

/**
 * 模型-字符串参数展示
 */
public abstract class ParameterStringItemBinding extends ViewDataBinding {

  /**
   * On each rebind this receives the parameter's default value as its text.
   */
  @NonNull
  public final REditText valueEdit;

  /**
   * Shows the parameter's description, or its key when the description is null.
   */
  @NonNull
  public final TextView descriptionText;

  /**
   * Write it only through setParameter. Assigning the field directly sets no dirty bit, so the
   * views would not refresh.
   */
  @Bindable
  public ParameterInfo mParameter;

  public ParameterStringItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      REditText valueEdit, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueEdit = valueEdit;
    this.descriptionText = descriptionText;
  }

  /**
   * The subclass stores the value, sets dirty bit 0x1, notifies BR.parameter and requests a
   * rebind.
   */
  public abstract void setParameter(@Nullable ParameterInfo parameter);

  /**
   * Returns the last value passed to setParameter, or null before the first call.
   */
  @Nullable
  public ParameterInfo getParameter() {
    return mParameter;
  }

  @NonNull
  public static ParameterStringItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root and attaches only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParameterStringItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ParameterStringItemBinding>inflateInternal(inflater, R.layout.model_item_parameter_string, root, attachToRoot, component);
  }

  @NonNull
  public static ParameterStringItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParameterStringItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned view.
    return ViewDataBinding.<ParameterStringItemBinding>inflateInternal(inflater, R.layout.model_item_parameter_string, null, false, component);
  }

  public static ParameterStringItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ParameterStringItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from model_item_parameter_string.
    return (ParameterStringItemBinding)bind(component, view, R.layout.model_item_parameter_string);
  }
}
