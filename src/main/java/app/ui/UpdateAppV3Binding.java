/*
 * Exposes fifteen views of the bd_dialog_update_app_v3 layout as typed fields, plus one nullable
 * Integer variable, progress. The static inflate and bind methods return the concrete
 * UpdateAppV3BindingImpl through ViewDataBinding. That subclass stores the progress value but
 * writes nothing to these views. The views therefore show only what the layout defines until code
 * changes them through these fields.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.beauty.textview.CornersTextView;
import com.pelmebex.bridge.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class UpdateAppV3Binding extends ViewDataBinding {
  @NonNull
  public final CornersTextView actionButton;

  @NonNull
  public final ImageView bgImage;

  /**
   * Typed as a plain View, so only View methods are available without a cast; lineView below is
   * the same.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CornersTextView goInstallButton;

  @NonNull
  public final ImageView hideImage;

  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView progressImage;

  @NonNull
  public final TextView progressNumText;

  @NonNull
  public final TextView tipContentText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ImageView topImageFail;

  @NonNull
  public final CornersTextView versionText;

  /**
   * Holds whatever setProgress last stored. It may be null, and nothing in this binding reads it
   * to update the views.
   */
  @Bindable
  public Integer mProgress;

  /**
   * Parameters come in the subclass's positional order, which differs from the field order.
   * Several share a type (five ImageViews and four TextViews), so a swap would still compile but
   * bind the wrong view.
   */
  public UpdateAppV3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgImage, CornersTextView actionButton, CornersTextView goInstallButton,
      LinearLayout contentLayout, ImageView hideImage, View lineView, ImageView progressImage,
      TextView progressNumText, TextView tipText, TextView tipContentText, TextView titleText,
      ImageView topImage, ImageView topImageFail, CornersTextView versionText, View bottomView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgImage = bgImage;
    this.actionButton = actionButton;
    this.goInstallButton = goInstallButton;
    this.contentLayout = contentLayout;
    this.hideImage = hideImage;
    this.lineView = lineView;
    this.progressImage = progressImage;
    this.progressNumText = progressNumText;
    this.tipText = tipText;
    this.tipContentText = tipContentText;
    this.titleText = titleText;
    this.topImage = topImage;
    this.topImageFail = topImageFail;
    this.versionText = versionText;
    this.bottomView = bottomView;
  }

  /**
   * The subclass implementation only assigns the field.
   */
  public abstract void setProgress(@Nullable Integer progress);

  @Nullable
  public Integer getProgress() {
    return mProgress;
  }

  @NonNull
  public static UpdateAppV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Relies on the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpdateAppV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view passed as root only supplies layout params unless attachToRoot is true, in which
    // case the inflated tree is also added to it.
    return ViewDataBinding.<UpdateAppV3Binding>inflateInternal(inflater, R.layout.bd_dialog_update_app_v3, root, attachToRoot, component);
  }

  @NonNull
  public static UpdateAppV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpdateAppV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root gets no container layout params and stays detached.
    return ViewDataBinding.<UpdateAppV3Binding>inflateInternal(inflater, R.layout.bd_dialog_update_app_v3, null, false, component);
  }

  public static UpdateAppV3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdateAppV3Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view of this layout that already exists rather than inflating a new one.
    return (UpdateAppV3Binding)ViewDataBinding.bind(component, view, R.layout.bd_dialog_update_app_v3);
  }
}
