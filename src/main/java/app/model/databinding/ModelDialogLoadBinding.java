/*
 * Holds references to the seven views of the model_dialog_load layout and provides static ways to
 * inflate that layout or bind an existing view of it. No bindable variable is declared, so callers
 * configure these views directly. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.model_dialog_load. Both bind overloads pass that same layout id to
 * ViewDataBinding.bind.
 */
package app.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.model.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;

public abstract class ModelDialogLoadBinding extends ViewDataBinding {

  @NonNull
  public final RImageView ivVideoCover;

  @NonNull
  public final ImageView ivTopClose;

  @NonNull
  public final LinearLayout loadContainer;

  @NonNull
  public final RLinearLayout llLocalLoad;

  @NonNull
  public final RLinearLayout llWechatLoad;

  @NonNull
  public final TextView loadSubText;

 	@NonNull
	public final TextView loadText;

  /**
   * Views are taken in this order; llLocalLoad and llWechatLoad share a type, so swapping them would
   * still compile.
   */
  public ModelDialogLoadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RImageView ivVideoCover, ImageView ivTopClose, LinearLayout loadContainer,
      RLinearLayout llLocalLoad, RLinearLayout llWechatLoad, TextView loadSubText,
      TextView loadText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each reference is final and assigned once here, so the binding always points at the views it
    // was built with.
    this.ivVideoCover = ivVideoCover;
    this.ivTopClose = ivTopClose;
    this.loadContainer = loadContainer;
    this.llLocalLoad = llLocalLoad;
    this.llWechatLoad = llWechatLoad;
    this.loadSubText = loadSubText;
    this.loadText = loadText;
  }

  /**
   * Uses the library's default component. When attachToRoot is false, root only supplies layout
   * parameters and does not receive the view.
   */
  @NonNull
  public static ModelDialogLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload and the other deprecated one take an explicit component object, which the
   * library hands to binding adapters instead of the default.
   */
  @Deprecated
  @NonNull
  public static ModelDialogLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModelDialogLoadBinding>inflateInternal(inflater, R.layout.model_dialog_load, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so adding the root view to a container is left to the caller.
   */
  @NonNull
  public static ModelDialogLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModelDialogLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModelDialogLoadBinding>inflateInternal(inflater, R.layout.model_dialog_load, null, false, component);
  }

  /**
   * Because the layout id passed on is fixed, the view is expected to be the root of a
   * model_dialog_load layout.
   */
  public static ModelDialogLoadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelDialogLoadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModelDialogLoadBinding)bind(component, view, R.layout.model_dialog_load);
  }
}
