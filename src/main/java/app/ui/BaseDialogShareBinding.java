/*
 * Declares the view holder for the share dialog layout: a bottom background, two icons, a title
 * text and a recycler for share entries, plus a bindable dialog reference. The static factories
 * inflate or wrap the base_dialog_share layout through the data binding library and return it
 * typed as this class. Subclasses implement setDialog to store the dialog and rebind.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.bridge.R;
import com.pelmebex.bridge.dialog.share.ShowShareDialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseDialogShareBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomBg;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final RecyclerView shareRecycler;

  @NonNull
  public final TextView titleText;

  /**
   * The dialog object that the layout's expressions can read. It stays null until setDialog is
   * called.
   */
  @Bindable
  public ShowShareDialog mDialog;

  /**
   * Receives views that a subclass has already mapped. The local field count is passed through to
   * the library unchanged.
   */
  public BaseDialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomBg, ImageView firstIcon, ImageView secondIcon,
      RecyclerView shareRecycler, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBg = bottomBg;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.shareRecycler = shareRecycler;
    this.titleText = titleText;
  }

  /**
   * Which views react to the dialog is decided by the implementing subclass; this class only holds
   * the value.
   */
  public abstract void setDialog(@Nullable ShowShareDialog dialog);

  @Nullable
  public ShowShareDialog getDialog() {
    return mDialog;
  }

  /**
   * Inflates with no parent and the default component by delegating to the two-argument overload.
   */
  @NonNull
  public static BaseDialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies layout params even when attachToRoot is false; true also adds the
   * view to it.
   */
  @NonNull
  public static BaseDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate path ends here or in the overload below with the same layout id, so a layout
    // change has to be made in both.
    return ViewDataBinding.<BaseDialogShareBinding>inflateInternal(inflater, R.layout.base_dialog_share, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BaseDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseDialogShareBinding>inflateInternal(inflater, R.layout.base_dialog_share, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from base_dialog_share instead of creating a new
   * one.
   */
  public static BaseDialogShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDialogShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseDialogShareBinding)bind(component, view, R.layout.base_dialog_share);
  }
}
