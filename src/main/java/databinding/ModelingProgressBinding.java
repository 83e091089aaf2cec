/*
 * Abstract binding of app_dialog_modeling_progress that hands out the dialog's views as final
 * fields. A subclass constructor supplies the views. The static inflate methods build the layout
 * and its binding in one step, and bind attaches a binding to a view tree inflated elsewhere. The
 * overloads without a component use DataBindingUtil's default.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.R;

/**
 * Binding for app_dialog_modeling_progress: the text and image modelling rows, each with its
 * progress bar and percentage, and the line between them.
 */
public abstract class ModelingProgressBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llImgModel;

  @NonNull
  public final LinearLayout llTextModel;

  @NonNull
  public final ProgressBar pbImgProgress;

  @NonNull
  public final ProgressBar pbTextProgress;

  @NonNull
  public final TextView tvImgProgress;

  @NonNull
  public final TextView tvTextProgress;

  @NonNull
  public final View vLine;

  /**
   * Protected, so only a subclass or code in this package creates it; the arguments follow the
   * fields' alphabetical order, so each image view comes before its text counterpart.
   */
  protected ModelingProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llImgModel, LinearLayout llTextModel, ProgressBar pbImgProgress,
      ProgressBar pbTextProgress, TextView tvImgProgress, TextView tvTextProgress, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llImgModel = llImgModel;
    this.llTextModel = llTextModel;
    this.pbImgProgress = pbImgProgress;
    this.pbTextProgress = pbTextProgress;
    this.tvImgProgress = tvImgProgress;
    this.tvTextProgress = tvTextProgress;
    this.vLine = vLine;
  }

  @NonNull
  public static ModelingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModelingProgressBinding>inflateInternal(inflater, R.layout.app_dialog_modeling_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ModelingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must put getRoot() into a window or parent itself.
    return ViewDataBinding.<ModelingProgressBinding>inflateInternal(inflater, R.layout.app_dialog_modeling_progress, null, false, component);
  }

  public static ModelingProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelingProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an app_dialog_modeling_progress tree.
    return (ModelingProgressBinding)bind(component, view, R.layout.app_dialog_modeling_progress);
  }
}
