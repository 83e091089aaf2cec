/*
 * Binding for the model_item_parameter_edit layout; it exposes a single REditText and binds no
 * variables. The static inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal and cast the result, and bind wraps a view already inflated from
 * it. The overloads without a component argument forward DataBindingUtil.getDefaultComponent() to
 * the ones that take one.
 */
package app.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.model.R;
import com.ruffian.library.widget.REditText;

public abstract class ParameterEditBinding extends ViewDataBinding {
  @NonNull
  public final REditText editText;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the edit text is stored as given.
   */
  public ParameterEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      REditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
  }

  @NonNull
  public static ParameterEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ParameterEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the view gets root's layout parameters but is not added to root.
    return (ParameterEditBinding) inflateInternal(inflater, R.layout.model_item_parameter_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ParameterEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ParameterEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so no container supplies layout parameters.
    return (ParameterEditBinding) inflateInternal(inflater, R.layout.model_item_parameter_edit, null, false, component);
  }

  public static ParameterEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @param view
   * @param component
   * @return binding
   */
  @Deprecated
  public static ParameterEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view from this layout instead of inflating a new one.
    return (ParameterEditBinding)bind(component, view, R.layout.model_item_parameter_edit);
  }
}
