/*
 * Holds the ten views of the model_item_parameter_number layout together with the ParameterInfo
 * they display, and offers static inflate and bind entry points. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.model_item_parameter_number. Both bind overloads
 * pass that same layout id to ViewDataBinding.bind. The parameter reaches the views only through
 * the abstract setParameter, which a subclass implements, and getParameter reads back mParameter.
 */
package app.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.model.R;
import com.pelmebex.bean.ParameterInfo;
import com.ruffian.library.widget.REditText;

public abstract class ModelItemParameterNumberBinding extends ViewDataBinding {

  @NonNull
  public final REditText editText;

  @NonNull
  public final LinearLayout minusLayout;

  @NonNull
  public final LinearLayout plusLayout;

  @NonNull
  public final TextView maxValueText;

  @NonNull
  public final TextView minValueText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView hintText;

 	@NonNull
	public final SeekBar seekBar;

  @Bindable
  public ParameterInfo mParameter;

  /**
   * Arguments come in this order: editText, the minus and plus layouts, seekBar, then six
   * TextViews. Those six share one type, so swapping any two would still compile and show text in
   * the wrong place.
   */
  public ModelItemParameterNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, REditText editText, LinearLayout minusLayout,
      LinearLayout plusLayout, SeekBar seekBar, TextView titleText, TextView unitText,
      TextView minValueText, TextView maxValueText, TextView valueText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.minusLayout = minusLayout;
    this.plusLayout = plusLayout;
    this.seekBar = seekBar;
    this.titleText = titleText;
    this.unitText = unitText;
    this.minValueText = minValueText;
    this.maxValueText = maxValueText;
    this.valueText = valueText;
    this.hintText = hintText;
  }

  /**
   * Implementations are expected to store the value in mParameter, because that is the field
   * getParameter returns.
   */
  public abstract void setParameter(@Nullable ParameterInfo Parameter);

  @Nullable
  public ParameterInfo getParameter() {
    return mParameter;
  }

  /**
   * Uses the library's default component. When attachToRoot is false, root only lends layout
   * parameters.
   */
  @NonNull
  public static ModelItemParameterNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModelItemParameterNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModelItemParameterNumberBinding>inflateInternal(inflater, R.layout.model_item_parameter_number, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the root view to a container.
   */
  @NonNull
  public static ModelItemParameterNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModelItemParameterNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModelItemParameterNumberBinding>inflateInternal(inflater, R.layout.model_item_parameter_number, null, false, component);
  }

  /**
   * Because the layout id passed on is fixed, the view is expected to be the root of a
   * model_item_parameter_number layout.
   */
  public static ModelItemParameterNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelItemParameterNumberBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModelItemParameterNumberBinding)bind(component, view, R.layout.model_item_parameter_number);
  }
}
