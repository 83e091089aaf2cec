/*
 * Declares the binding for the model_layout_text_guide layout, with two ImageViews, a plain View
 * and no bindable variables. The inflate overloads inflate that layout through inflateInternal and
 * cast the result, and bind wraps a view already inflated from it. The overloads without a
 * component forward DataBindingUtil.getDefaultComponent().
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

public abstract class TextGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final ImageView textModelIcon;

  @NonNull
  public final View spaceView;

  /**
   * The three views are kept exactly as the subclass passes them after pulling them from its
   * bindings array.
   */
  public TextGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView nextIcon, ImageView textModelIcon, View spaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextIcon = nextIcon;
    this.textModelIcon = textModelIcon;
    this.spaceView = spaceView;
  }

  @NonNull
  public static TextGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters; the new view is not added to
    // it.
    return (TextGuideBinding) inflateInternal(inflater, R.layout.model_layout_text_guide, root, attachToRoot, component);
  }

  @NonNull
  public static TextGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so it gets no layout parameters from a container.
    return (TextGuideBinding) inflateInternal(inflater, R.layout.model_layout_text_guide, null, false, component);
  }

  public static TextGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @param view
   * @param component
   * @return binding
   */
  @Deprecated
  public static TextGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view of this layout rather than creating one.
    return (TextGuideBinding)bind(component, view, R.layout.model_layout_text_guide);
  }
}
