/*
 * Declares the view holder for the point event layout: a start button, a code text view, the
 * included title's binding, and one bindable string, code. The static factories inflate or wrap
 * bd_act_point_event through the data binding library. Subclasses implement setCode to store the
 * string and schedule the text update.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.BaseDataBinding;

import com.pelmebex.bridge.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PointEventBinding extends ViewDataBinding {
  @NonNull
  public final Button startButton;

  /**
   * This is the binding of the included title layout, not a plain view.
   */
  @NonNull
  public final BaseDataBinding includedTitle;

  @NonNull
  public final AppCompatTextView codeText;

  /**
   * Holds the last value passed to setCode and stays null until then. Assigning the field directly
   * raises no dirty bit in the subclass, so the text will not refresh.
   */
  @Bindable
  public String mCode;

  /**
   * Receives views and the included binding already mapped by a subclass.
   */
  public PointEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button startButton, BaseDataBinding includedTitle, AppCompatTextView codeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startButton = startButton;
    this.includedTitle = includedTitle;
    this.codeText = codeText;
  }

  /**
   * The implementing subclass updates the text on the next binding pass, not at once.
   */
  public abstract void setCode(@Nullable String code);

  @Nullable
  public String getCode() {
    return mCode;
  }

  /**
   * Inflates with no parent and the default component by delegating to the two-argument overload.
   */
  @NonNull
  public static PointEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PointEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PointEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or below with the same layout id.
    return ViewDataBinding.<PointEventBinding>inflateInternal(inflater, R.layout.bd_act_point_event, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PointEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PointEventBinding>inflateInternal(inflater, R.layout.bd_act_point_event, null, false, component);
  }

  /**
   * Wraps an existing view tree of this layout instead of inflating a new one.
   */
  public static PointEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PointEventBinding bind(@NonNull View view, @Nullable Object component) {
    return (PointEventBinding)bind(component, view, R.layout.bd_act_point_event);
  }
}
