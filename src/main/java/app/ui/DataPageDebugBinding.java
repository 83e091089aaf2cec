/*
 * Declares the view holder for the data page debug layout. It exposes the debug button and the
 * included title's own binding as final fields and has no bindable variables. The static factories
 * inflate or wrap the bd_act_data_page_debug layout through the data binding library and return
 * the binding typed as this class.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.BaseDataBinding;

import com.pelmebex.bridge.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DataPageDebugBinding extends ViewDataBinding {
  @NonNull
  public final Button debugButton;

  /**
   * This is the binding of the included title layout, not a view. The title's own views are
   * reached through it.
   */
  @NonNull
  public final BaseDataBinding includedTitle;

  /**
   * Takes views already mapped by a subclass, including the included binding.
   */
  public DataPageDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button debugButton, BaseDataBinding includedTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.debugButton = debugButton;
    this.includedTitle = includedTitle;
  }

  /**
   * Inflates with no parent, using the default binding component.
   */
  @NonNull
  public static DataPageDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies layout params; attachToRoot decides whether the view is also added to
   * it.
   */
  @NonNull
  public static DataPageDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataPageDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or in the next one with the same layout id.
    return ViewDataBinding.<DataPageDebugBinding>inflateInternal(inflater, R.layout.bd_act_data_page_debug, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DataPageDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DataPageDebugBinding>inflateInternal(inflater, R.layout.bd_act_data_page_debug, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout rather than creating a new one.
   */
  public static DataPageDebugBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DataPageDebugBinding bind(@NonNull View view, @Nullable Object component) {
    return (DataPageDebugBinding)bind(component, view, R.layout.bd_act_data_page_debug);
  }
}
