/*
 * Abstract binding for the print photo list screen. It holds the content ConstraintLayout at the
 * root, a FrameLayout that hosts the photo list, and the binding of an included title layout. No
 * variables are declared, and the title binding is a public field so that callers can reach its
 * views and values directly. The static inflate and bind helpers tie instances to
 * R.layout.base3d_act_print_photo_list, using the default binding component unless one is passed.
 */
package layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.libbase3d.R;

import app.binding.BaseDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PrintPhotoListActBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout photoListContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * This field holds a full binding of the included layout, not a view, so the outer binding has
   * to pass its invalidation and pending state on to it.
   */
  @NonNull
  public final BaseDataBinding titleInclude;

  public PrintPhotoListActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout photoListContainer, ConstraintLayout contentLayout,
      BaseDataBinding titleInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoListContainer = photoListContainer;
    this.contentLayout = contentLayout;
    this.titleInclude = titleInclude;
  }

  @NonNull
  public static PrintPhotoListActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; both overloads reach inflateInternal with the same
    // layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrintPhotoListActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrintPhotoListActBinding>inflateInternal(inflater, R.layout.base3d_act_print_photo_list, root, attachToRoot, component);
  }

  @NonNull
  public static PrintPhotoListActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrintPhotoListActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches getRoot() where it is needed.
    return ViewDataBinding.<PrintPhotoListActBinding>inflateInternal(inflater, R.layout.base3d_act_print_photo_list, null, false, component);
  }

  public static PrintPhotoListActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintPhotoListActBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding result is cast, so the view must be the root of this layout.
    return (PrintPhotoListActBinding)bind(component, view, R.layout.base3d_act_print_photo_list);
  }
}
