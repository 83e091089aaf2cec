/*
 * Exposes ten views of the bd_dialog_update_app_img_txt layout and one variable, status, of type
 * UpdateStatusUi. UpdateAppImgTxtBindingImpl implements setStatus and drives the text and
 * visibility of these views from the observables inside that object. The static methods here only
 * inflate or bind and hand back that subclass through ViewDataBinding.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelmebex.beauty.textview.CornersTextView;
import com.pelmebex.bridge.R;
import com.pelmebex.bridge.ui.update.UpdateStatusUi;
import com.zhpan.indicator.IndicatorView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class UpdateAppImgTxtBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final CornersTextView buttonText;

  @NonNull
  public final ImageView failImage;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView tipContentText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView topImage;

  /**
   * Current status object. It may be null, in which case the subclass lays out the views as if the
   * status number were 0 and passes null to the three bound texts.
   */
  @Bindable
  public UpdateStatusUi mStatus;

  /**
   * Views arrive in the subclass's positional order, which is not the field order. Several share a
   * type, so swapping two of them would still compile yet bind the wrong view.
   */
  public UpdateAppImgTxtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tipText, ImageView topImage, ImageView bgImage, IndicatorView indicator,
      TextView progressText, ImageView failImage, TextView titleText, CornersTextView buttonText,
      TextView tipContentText, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipText = tipText;
    this.topImage = topImage;
    this.bgImage = bgImage;
    this.indicator = indicator;
    this.progressText = progressText;
    this.failImage = failImage;
    this.titleText = titleText;
    this.buttonText = buttonText;
    this.tipContentText = tipContentText;
    this.pager = pager;
  }

  /**
   * The implementation stores the object, marks it dirty and schedules a rebind.
   */
  public abstract void setStatus(@Nullable UpdateStatusUi status);

  @Nullable
  public UpdateStatusUi getStatus() {
    return mStatus;
  }

  @NonNull
  public static UpdateAppImgTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Relies on the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpdateAppImgTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view passed as root only supplies layout params unless attachToRoot is true, in which
    // case the inflated tree is also added to it.
    return ViewDataBinding.<UpdateAppImgTxtBinding>inflateInternal(inflater, R.layout.bd_dialog_update_app_img_txt, root, attachToRoot, component);
  }

  @NonNull
  public static UpdateAppImgTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpdateAppImgTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root gets no container layout params and stays detached.
    return ViewDataBinding.<UpdateAppImgTxtBinding>inflateInternal(inflater, R.layout.bd_dialog_update_app_img_txt, null, false, component);
  }

  public static UpdateAppImgTxtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdateAppImgTxtBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view of this layout that is already inflated, returning its binding cast to this
    // type.
    return (UpdateAppImgTxtBinding)ViewDataBinding.bind(component, view, R.layout.bd_dialog_update_app_img_txt);
  }
}
