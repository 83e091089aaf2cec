/*
 * Declares the binding for a parameter row holding a Switch and a TextView, plus one bindable
 * ParameterInfo. Its setter is abstract, so the implementation can mark it dirty and refresh the
 * text. The static inflate overloads inflate R.layout.model_item_parameter_boolean through
 * inflateInternal and cast the result, and bind attaches to a view already inflated from that
 * layout. The overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package app.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.model.R;
import com.pelmebex.bean.ParameterInfo;

public abstract class ParameterBooleanBinding extends ViewDataBinding {
  @NonNull
  public final Switch switchParameter;

  @NonNull
  public final TextView descriptionView;

  /**
   * Null until setParameter runs. While it is null, the implementation reads no key or description
   * and sets null text on descriptionView.
   */
  @Bindable
  public ParameterInfo mParameter;

  public ParameterBooleanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch switchParameter, TextView descriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchParameter = switchParameter;
    this.descriptionView = descriptionView;
  }

  /**
   * Implementations store the value and request a pass that rewrites descriptionView from it.
   */
  public abstract void setParameter(@Nullable ParameterInfo parameter);

  @Nullable
  public ParameterInfo getParameter() {
    return mParameter;
  }

  @NonNull
  public static ParameterBooleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ParameterBooleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return (ParameterBooleanBinding) inflateInternal(inflater, R.layout.model_item_parameter_boolean, root, attachToRoot, component);
  }

  @NonNull
  public static ParameterBooleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ParameterBooleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the row gets no layout parameters from a container.
    return (ParameterBooleanBinding) inflateInternal(inflater, R.layout.model_item_parameter_boolean, null, false, component);
  }

  public static ParameterBooleanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @param view
   * @param component
   * @return binding
   */
  @Deprecated
  public static ParameterBooleanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses a view already inflated from this layout rather than inflating a new one.
    return (ParameterBooleanBinding)bind(component, view, R.layout.model_item_parameter_boolean);
  }
}
