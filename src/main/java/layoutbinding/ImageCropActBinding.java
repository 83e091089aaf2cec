/*
 * Abstract binding for the image-crop screen layout base3d_act_image_crop. It exposes typed
 * references to the crop view, the bottom container, its row of actions and the reset, rotate and
 * confirm buttons. It declares no bindable variables, so it acts only as a holder of views. The
 * static inflate overloads create the view tree from the layout, attached or detached, and the
 * bind overloads wrap a view already inflated from it, using the default binding component unless
 * one is given.
 */
package layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.libbase3d.R;
import com.pelmebex.beauty.textview.IconTextView;
import com.pelmebex.bridge.view.crop.SmartCropImageWithFrameView;
import com.ruffian.library.widget.RTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ImageCropActBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final RTextView btnConfirm;

  @NonNull
  public final IconTextView btnReset;

  @NonNull
  public final TextView btnRotate;

  @NonNull
  public final SmartCropImageWithFrameView cropImageView;

  @NonNull
  public final LinearLayout llBottomActions;

  /**
   * The fields are final and set only here. The implementation supplies them from the mapped
   * bindings array, in the order fixed by its id table.
   */
  public ImageCropActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomContainer, RTextView btnConfirm, IconTextView btnReset,
      TextView btnRotate, SmartCropImageWithFrameView cropImageView, LinearLayout llBottomActions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.btnRotate = btnRotate;
    this.cropImageView = cropImageView;
    this.llBottomActions = llBottomActions;
  }

  @NonNull
  public static ImageCropActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to inflateInternal with the default component; attachToRoot true adds the tree
    // to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageCropActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImageCropActBinding>inflateInternal(inflater, R.layout.base3d_act_image_crop, root, attachToRoot, component);
  }

  @NonNull
  public static ImageCropActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageCropActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned tree has no parent, and the caller
    // must attach getRoot() itself.
    return ViewDataBinding.<ImageCropActBinding>inflateInternal(inflater, R.layout.base3d_act_image_crop, null, false, component);
  }

  public static ImageCropActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageCropActBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding result is cast, so the view passed in must be the root of
    // base3d_act_image_crop.
    return (ImageCropActBinding)bind(component, view, R.layout.base3d_act_image_crop);
  }
}
