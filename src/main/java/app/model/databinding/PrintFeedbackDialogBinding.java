/*
 * Exposes the views of the print feedback dialog: four CustomCheckBox options, a REditText for
 * written feedback, a feedback label, a close image and a submit text view. The binding holds no
 * variables, so the code using it must fill and read these views. The inflate and bind factories
 * all target R.layout.model_dialog_print_feedback, defaulting the component to
 * DataBindingUtil.getDefaultComponent().
 */
package app.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.model.R;
import com.ixrirel.model.model.widgets.CustomCheckBox;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

/**
 * 模型-打印反馈弹窗
 */
public abstract class PrintFeedbackDialogBinding extends ViewDataBinding {

  @NonNull
  public final RTextView btnSubmit;

  /**
   * The four options are separate fields with no grouping here. Any rule about how many may be
   * checked has to be enforced by the caller.
   */
  @NonNull
  public final CustomCheckBox option1CheckBox;

  @NonNull
  public final CustomCheckBox option2CheckBox;

  @NonNull
  public final CustomCheckBox option3CheckBox;

  @NonNull
  public final CustomCheckBox option4CheckBox;

  /**
   * Holds no bound value, so the caller reads the typed feedback from this view directly.
   */
  @NonNull
  public final REditText feedbackEdit;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView feedbackText;

  /**
   * Each view is stored once, and the argument order must match the subclass that finds the views.
   * The four CustomCheckBox arguments share a type, so swapping them would compile but mix up the
   * options.
   */
  public PrintFeedbackDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RTextView btnSubmit, CustomCheckBox option1CheckBox, CustomCheckBox option2CheckBox,
      CustomCheckBox option3CheckBox, CustomCheckBox option4CheckBox, REditText feedbackEdit,
      ImageView ivClose, TextView feedbackText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.option1CheckBox = option1CheckBox;
    this.option2CheckBox = option2CheckBox;
    this.option3CheckBox = option3CheckBox;
    this.option4CheckBox = option4CheckBox;
    this.feedbackEdit = feedbackEdit;
    this.ivClose = ivClose;
    this.feedbackText = feedbackText;
  }

  @NonNull
  public static PrintFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root and attaches only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated component argument is passed through untyped to inflateInternal.
    return ViewDataBinding.<PrintFeedbackDialogBinding>inflateInternal(inflater, R.layout.model_dialog_print_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static PrintFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the dialog's root view comes back detached for the caller
    // to use as content.
    return ViewDataBinding.<PrintFeedbackDialogBinding>inflateInternal(inflater, R.layout.model_dialog_print_feedback, null, false, component);
  }

  public static PrintFeedbackDialogBinding bind(@NonNull View view) {
    // Wraps an already inflated dialog view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintFeedbackDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on model_dialog_print_feedback, and the cast assumes the view came from
    // that layout.
    return (PrintFeedbackDialogBinding)bind(component, view, R.layout.model_dialog_print_feedback);
  }
}
