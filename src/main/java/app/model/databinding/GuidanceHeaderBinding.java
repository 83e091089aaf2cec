/*
 * Holds the four views of model_item_guidance_header and a bindable GuidanceItem called section.
 * The views are fixed at construction. section is stored in mSection, read back by getSection and
 * supplied through the abstract setSection. In GuidanceHeaderBindingImpl, setSection stores the
 * item and requests a rebind that writes its category name into categoryText. bind and inflate
 * pass this layout id to ViewDataBinding and cast the result.
 */
package app.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.model.R;
import com.ixrirel.model.model.guidance.GuidanceItem;
import com.ruffian.library.widget.RConstraintLayout;

public abstract class GuidanceHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final RConstraintLayout headerContainer;

  /**
   * Stays null until setSection runs. In the implementation a null section shows as an empty
   * category label.
   */
  @Bindable
  public GuidanceItem mSection;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView categoryText;

  /**
   * The parameter order is the contract with GuidanceHeaderBindingImpl, which passes bindings[4],
   * [2], [3] and [1] in this order. The field assignments below can be in any order.
   */
  public GuidanceHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, RConstraintLayout headerContainer, ImageView arrowIcon, TextView categoryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.headerContainer = headerContainer;
    this.arrowIcon = arrowIcon;
    this.categoryText = categoryText;
  }

  public abstract void setSection(@Nullable GuidanceItem section);

  @Nullable
  public GuidanceItem getSection() {
    return mSection;
  }

  public static GuidanceHeaderBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent. The cast in the overload assumes this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuidanceHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GuidanceHeaderBinding)bind(component, view, R.layout.model_item_guidance_header);
  }

  @NonNull
  public static GuidanceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GuidanceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (GuidanceHeaderBinding)inflateInternal(inflater, R.layout.model_item_guidance_header, root, attachToRoot, component);
  }

  @NonNull
  public static GuidanceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GuidanceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the header view is returned detached.
    return (GuidanceHeaderBinding)inflateInternal(inflater, R.layout.model_item_guidance_header, null, false, component);
  }
}
