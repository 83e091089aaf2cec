/*
 * Holds sixteen view references for the modeling method selection dialog: a close image, thirteen
 * option images and two LinearLayout containers. Five options come as an icon plus a Check image:
 * model import, new learn, placard, record and text stamp. imageModelIcon, layoutDoodleModeling
 * and textModelIcon have no Check image. The static factories inflate or bind
 * R.layout.model_dialog_modeling_select, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

import com.ixrirel.model.model.R;

/**
 * 模型-建模方式选择弹窗
 */
public abstract class ModelingSelectDialogBinding extends ViewDataBinding {

  /**
   * Filled from the view with ID layout_close_model. Field names here do not match the layout IDs,
   * so use the ID table in ModelingSelectDialogBindingImpl to find each view in the layout.
   */
  @NonNull
  public final ImageView closeModelIcon;

  /**
   * Despite its layout-style name, this is an ImageView filled from the layout_doodle_modeling ID,
   * and it has no Check counterpart.
   */
  @NonNull
  public final ImageView layoutDoodleModeling;

  /**
   * Filled from layout_image_model, and it has no Check counterpart.
   */
  @NonNull
  public final ImageView imageModelIcon;

  @NonNull
  public final ImageView modelImportIcon;

  /**
   * Each Check icon pairs with the Icon of the same name and sits inside llCheck, while the
   * plain icons sit inside llNormal.
   */
  @NonNull
  public final ImageView modelImportCheck;

  @NonNull
  public final ImageView layoutNewLearn;

  @NonNull
  public final ImageView layoutNewLearnCheck;

  @NonNull
  public final ImageView placardModelIcon;

  @NonNull
  public final ImageView placardModelCheck;

  @NonNull
  public final ImageView recordModelIcon;

  @NonNull
  public final ImageView recordModelCheck;

  /**
   * Filled from layout_text_model. This option has no Check image, so a checked set of views has
   * nothing to show for it.
   */
  @NonNull
  public final ImageView textModelIcon;

  @NonNull
  public final ImageView textStampIcon;

  @NonNull
  public final ImageView textStampCheck;

  /**
   * llCheck and llNormal are sibling containers; the caller toggles which is visible.
   */
  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llNormal;

  /**
   * The subclass passes the views in this fixed order by slot number. Fourteen arguments share the
   * ImageView type, so reordering them would still compile but assign views to the wrong fields.
   */
  public ModelingSelectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeModelIcon, ImageView layoutDoodleModeling, ImageView imageModelIcon,
      ImageView modelImportIcon, ImageView modelImportCheck, ImageView layoutNewLearn,
      ImageView layoutNewLearnCheck, ImageView placardModelIcon, ImageView placardModelCheck,
      ImageView recordModelIcon, ImageView recordModelCheck, ImageView textModelIcon,
      ImageView textStampIcon, ImageView textStampCheck, LinearLayout llCheck,
      LinearLayout llNormal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeModelIcon = closeModelIcon;
    this.layoutDoodleModeling = layoutDoodleModeling;
    this.imageModelIcon = imageModelIcon;
    this.modelImportIcon = modelImportIcon;
    this.modelImportCheck = modelImportCheck;
    this.layoutNewLearn = layoutNewLearn;
    this.layoutNewLearnCheck = layoutNewLearnCheck;
    this.placardModelIcon = placardModelIcon;
    this.placardModelCheck = placardModelCheck;
    this.recordModelIcon = recordModelIcon;
    this.recordModelCheck = recordModelCheck;
    this.textModelIcon = textModelIcon;
    this.textStampIcon = textStampIcon;
    this.textStampCheck = textStampCheck;
    this.llCheck = llCheck;
    this.llNormal = llNormal;
  }

  @NonNull
  public static ModelingSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated component argument is passed through untyped together with the parent and
   * attach flag.
   */
  @NonNull
  @Deprecated
  public static ModelingSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModelingSelectDialogBinding>inflateInternal(inflater, R.layout.model_dialog_modeling_select, root, attachToRoot, component);
  }

  @NonNull
  public static ModelingSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelingSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModelingSelectDialogBinding>inflateInternal(inflater, R.layout.model_dialog_modeling_select, null, false, component);
  }

  public static ModelingSelectDialogBinding bind(@NonNull View view) {
    // Wraps an existing dialog view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelingSelectDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on model_dialog_modeling_select, and the cast assumes the view came from
    // that layout.
    return (ModelingSelectDialogBinding)bind(component, view, R.layout.model_dialog_modeling_select);
  }
}
