/*
 * Declares the view holder for a dialog layout with two icons, a title, a message and positive and
 * negative buttons, and no bindable variables. The static factories all resolve to the
 * bd_dialog_app_store_score layout, either inflating it or wrapping an existing view, through the
 * data binding library, and return the binding typed as this class.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.bridge.R;
import com.ruffian.library.widget.RTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SuggestionDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RTextView positiveButton;

  @NonNull
  public final RTextView negativeButton;

  @NonNull
  public final TextView messageText;

  /**
   * Stores the six views that a subclass has already mapped; nothing is looked up here.
   */
  public SuggestionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView topIcon, ImageView bottomIcon, TextView titleText, RTextView positiveButton,
      RTextView negativeButton, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topIcon = topIcon;
    this.bottomIcon = bottomIcon;
    this.titleText = titleText;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.messageText = messageText;
  }

  /**
   * Inflates with no parent and the default binding component.
   */
  @NonNull
  public static SuggestionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies layout params; attachToRoot decides whether the view is also added to
   * it.
   */
  @NonNull
  public static SuggestionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuggestionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the next one with the same layout id, so a layout
    // change must be made in both.
    return ViewDataBinding.<SuggestionDialogBinding>inflateInternal(inflater, R.layout.bd_dialog_app_store_score, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SuggestionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SuggestionDialogBinding>inflateInternal(inflater, R.layout.bd_dialog_app_store_score, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from this layout rather than creating a new one.
   */
  public static SuggestionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SuggestionDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (SuggestionDialogBinding)bind(component, view, R.layout.bd_dialog_app_store_score);
  }
}
