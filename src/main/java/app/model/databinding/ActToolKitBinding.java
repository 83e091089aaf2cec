/*
 * Gives typed, final access to the views of the model_act_tool_kit layout: ten image views, two
 * linear layouts and a title bar. The static bind and inflate methods each pass this layout id to
 * ViewDataBinding's bind or inflateInternal and cast the result to this type, so callers get the
 * concrete binding back without finding views themselves. The constructor sets the fields once
 * from views a subclass has already located, and nothing here changes them afterwards.
 */
package app.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.libbase3d.components.CommonTitleBar;
import com.ixrirel.model.model.R;

public abstract class ActToolKitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView layoutImageModel;

  @NonNull
  public final ImageView layoutModelImport;

  @NonNull
  public final ImageView layoutModelImportCheck;

  @NonNull
  public final ImageView layoutPlacardModel;

  @NonNull
  public final ImageView layoutPlacardModelCheck;

  @NonNull
  public final ImageView layoutRecordModel;

  @NonNull
  public final ImageView layoutRecordModelCheck;

  @NonNull
  public final ImageView layoutTextModel;

  @NonNull
  public final ImageView layoutTextStamp;

  @NonNull
  public final ImageView layoutTextStampCheck;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Arguments arrive by position from ActToolKitBindingImpl, which casts entries of its bindings
   * array, for example bindings[4] to layoutImageModel and bindings[1] to titleBar. Reordering
   * these parameters without changing that call would put views in the wrong fields, or fail the
   * cast where the types differ.
   */
  public ActToolKitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView layoutImageModel, ImageView layoutModelImport, ImageView layoutModelImportCheck,
      ImageView layoutPlacardModel, ImageView layoutPlacardModelCheck, ImageView layoutRecordModel,
      ImageView layoutRecordModelCheck, ImageView layoutTextModel, ImageView layoutTextStamp,
      ImageView layoutTextStampCheck, LinearLayout llCheck, LinearLayout llNormal,
      CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutImageModel = layoutImageModel;
    this.layoutModelImport = layoutModelImport;
    this.layoutModelImportCheck = layoutModelImportCheck;
    this.layoutPlacardModel = layoutPlacardModel;
    this.layoutPlacardModelCheck = layoutPlacardModelCheck;
    this.layoutRecordModel = layoutRecordModel;
    this.layoutRecordModelCheck = layoutRecordModelCheck;
    this.layoutTextModel = layoutTextModel;
    this.layoutTextStamp = layoutTextStamp;
    this.layoutTextStampCheck = layoutTextStampCheck;
    this.llCheck = llCheck;
    this.llNormal = llNormal;
    this.titleBar = titleBar;
  }

  /**
   * Uses the process-wide default DataBindingComponent. The cast in the two-argument overload
   * assumes the view tree was inflated from model_act_tool_kit.
   */
  public static ActToolKitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActToolKitBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActToolKitBinding)bind(component, view, R.layout.model_act_tool_kit);
  }

  @NonNull
  public static ActToolKitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActToolKitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActToolKitBinding)inflateInternal(inflater, R.layout.model_act_tool_kit, root, attachToRoot, component);
  }

  @NonNull
  public static ActToolKitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActToolKitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null, the returned root view is detached and gets no layout parameters
    // from a parent.
    return (ActToolKitBinding)inflateInternal(inflater, R.layout.model_act_tool_kit, null, false, component);
  }
}
