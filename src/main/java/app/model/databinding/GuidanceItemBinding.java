/*
 * Abstract binding for the guidance item layout that holds three view references and one bindable
 * GuidanceBean. A concrete subclass builds it, passes in the views and implements setGuidance.
 * This class only stores the views and returns the stored bean. All static inflate and bind
 * overloads resolve to R.layout.model_item_guidance, and those without a component argument pass
 * DataBindingUtil's default component.
 */
package app.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.model.R;
import com.pelmebex.base.bean.GuidanceBean;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * Binding for model_item_guidance: one learning task row with its name and study button.
 */
public abstract class GuidanceItemBinding extends ViewDataBinding {
  @NonNull
  public final RTextView studyButton;

  @NonNull
  public final RLinearLayout itemContainer;

  @NonNull
  public final TextView nameText;

  @Bindable
  protected GuidanceBean mGuidance;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it is forwarded
   * unchanged to ViewDataBinding.
   */
  protected GuidanceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RTextView studyButton, RLinearLayout itemContainer, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.studyButton = studyButton;
    this.itemContainer = itemContainer;
    this.nameText = nameText;
  }

  public abstract void setGuidance(@Nullable GuidanceBean guidance);

  @Nullable
  public GuidanceBean getGuidance() {
    return mGuidance;
  }

  @NonNull
  public static GuidanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuidanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null, and it is passed through to inflateInternal unchanged.
    return ViewDataBinding.<GuidanceItemBinding>inflateInternal(inflater, R.layout.model_item_guidance, root, attachToRoot, component);
  }

  @NonNull
  public static GuidanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuidanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null here, so the inflated view gets no parent layout params and is not attached to
    // any parent.
    return ViewDataBinding.<GuidanceItemBinding>inflateInternal(inflater, R.layout.model_item_guidance, null, false, component);
  }

  public static GuidanceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuidanceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Nothing is inflated here, and the given view must already be the root of this layout. The
    // result is cast to this type.
    return (GuidanceItemBinding)bind(component, view, R.layout.model_item_guidance);
  }
}
