/*
 * Holds the six views of model_layout_model_import_guide: five image views and a plain spacer
 * view. The constructor fixes them in final fields. The static bind and inflate methods pass this
 * layout id to ViewDataBinding and cast the result back to this type. No bindable variable is
 * declared, so this binding only gives access to views.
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

public abstract class ModelImportGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageModel;

  @NonNull
  public final ImageView modelImportIcon;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final View spaceView;

  @NonNull
  public final ImageView textModelIcon;

  @NonNull
  public final ImageView textStampIcon;

  /**
   * Positional contract with ModelImportGuideBindingImpl, which passes bindings[6], [3], [4], [2],
   * [5] and [1] in this order, with nextIcon first.
   */
  public ModelImportGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView nextIcon, ImageView imageModel, ImageView modelImportIcon, ImageView textModelIcon,
      ImageView textStampIcon, View spaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextIcon = nextIcon;
    this.imageModel = imageModel;
    this.modelImportIcon = modelImportIcon;
    this.textModelIcon = textModelIcon;
    this.textStampIcon = textStampIcon;
    this.spaceView = spaceView;
  }

  public static ModelImportGuideBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent. The overload's cast assumes this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelImportGuideBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModelImportGuideBinding)bind(component, view, R.layout.model_layout_model_import_guide);
  }

  @NonNull
  public static ModelImportGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root. False uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModelImportGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ModelImportGuideBinding)inflateInternal(inflater, R.layout.model_layout_model_import_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ModelImportGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModelImportGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the returned view is detached.
    return (ModelImportGuideBinding)inflateInternal(inflater, R.layout.model_layout_model_import_guide, null, false, component);
  }
}
