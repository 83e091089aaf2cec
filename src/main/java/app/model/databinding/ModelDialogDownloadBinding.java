/*
 * Holds direct references to the twelve views of the model_dialog_download layout and the
 * ModelDownloadBean they display, and offers static ways to inflate that layout or bind an
 * existing view of it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.model_dialog_download. Both bind overloads pass that same layout id to
 * ViewDataBinding.bind. The bean reaches the views only through the abstract setDownloadBean,
 * which a subclass implements, while getDownloadBean simply returns the mDownloadBean field.
 */
package app.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.model.R;
import com.ixrirel.model.model.download.ModelDownloadBean;
import com.ruffian.library.widget.RTextView;

public abstract class ModelDialogDownloadBinding extends ViewDataBinding {

  @NonNull
  public final RTextView cancelButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RTextView downloadButton;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final TextView fileNameText;

  @NonNull
  public final RTextView retryButton;

  @NonNull
  public final RTextView shareButton;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout buttonsLayout;

  @Bindable
  public ModelDownloadBean mDownloadBean;

  /**
   * The views arrive in an order that differs from the field declarations. The four RTextView
   * buttons share a type, as do the three image views, so two swapped arguments would still
   * compile and wire the wrong view.
   */
  public ModelDialogDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RTextView cancelButton, RTextView downloadButton, RTextView shareButton,
      RTextView retryButton, ImageView downloadIcon, ImageView successIcon, ImageView closeButton,
      LinearLayout buttonsLayout, ProgressBar progressBar, TextView statusText,
      TextView fileNameText, TextView progressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.downloadButton = downloadButton;
    this.shareButton = shareButton;
    this.retryButton = retryButton;
    this.downloadIcon = downloadIcon;
    this.successIcon = successIcon;
    this.closeButton = closeButton;
    this.buttonsLayout = buttonsLayout;
    this.progressBar = progressBar;
    this.statusText = statusText;
    this.fileNameText = fileNameText;
    this.progressText = progressText;
  }

  /**
   * Implementations are expected to keep the bean in mDownloadBean, because getDownloadBean reads
   * only that field.
   */
  public abstract void setDownloadBean(@Nullable ModelDownloadBean downloadBean);

  @Nullable
  public ModelDownloadBean getDownloadBean() {
    return mDownloadBean;
  }

  /**
   * Uses the library's default component. When attachToRoot is false, root only lends layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static ModelDialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModelDialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModelDialogDownloadBinding>inflateInternal(inflater, R.layout.model_dialog_download, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root view to a container itself.
   */
  @NonNull
  public static ModelDialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModelDialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModelDialogDownloadBinding>inflateInternal(inflater, R.layout.model_dialog_download, null, false, component);
  }

  /**
   * Because the layout id passed on is fixed, the view is expected to be the root of a
   * model_dialog_download layout.
   */
  public static ModelDialogDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelDialogDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModelDialogDownloadBinding)bind(component, view, R.layout.model_dialog_download);
  }
}
