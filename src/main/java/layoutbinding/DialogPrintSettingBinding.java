/*
 * Holds typed references to the seven views of the print-settings dialog layout: a reminder
 * checkbox with its row, two step images, two step texts and a confirm button. Every bind and
 * inflate overload ends in one of two data-binding library calls, and each passes
 * R.layout.base3d_model_dialog_print_setting. The concrete binding the library builds for that
 * layout is cast to this type. The final fields are set once in the constructor and read directly
 * by callers.
 */
package layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.libbase3d.R;
import com.pelmebex.beauty.image.RoundAngleImageView;
import com.ruffian.library.widget.RTextView;

public abstract class DialogPrintSettingBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox cbReminders7Days;

    @NonNull
    public final RoundAngleImageView ivStep1;

    @NonNull
    public final RoundAngleImageView ivStep2;

    @NonNull
    public final LinearLayout llReminders7Days;

    @NonNull
    public final RTextView tvPrintConfirm;

    @NonNull
    public final TextView tvStep1;

    @NonNull
    public final TextView tvStep2;

    /**
     * Stores the views in the given parameter order after the base class receives the component,
     * root and observable-field count.
     */
    public DialogPrintSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbReminders7Days, RoundAngleImageView ivStep1, RoundAngleImageView ivStep2, LinearLayout llReminders7Days, RTextView tvPrintConfirm, TextView tvStep1, TextView tvStep2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbReminders7Days = cbReminders7Days;
        this.ivStep1 = ivStep1;
        this.ivStep2 = ivStep2;
        this.llReminders7Days = llReminders7Days;
        this.tvPrintConfirm = tvPrintConfirm;
        this.tvStep1 = tvStep1;
        this.tvStep2 = tvStep2;
    }

    public static DialogPrintSettingBinding bind(@NonNull View view) {
        // Uses the default component, which may be null.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPrintSettingBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The view must be this layout's root. A binding of another class makes the cast throw
        // ClassCastException.
        return (DialogPrintSettingBinding) ViewDataBinding.bind(component, view, R.layout.base3d_model_dialog_print_setting);
    }

    @NonNull
    public static DialogPrintSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not applied.
        return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPrintSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the caller adds the view
        // later.
        return inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPrintSettingBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogPrintSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.base3d_model_dialog_print_setting, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogPrintSettingBinding inflateWithoutParent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogPrintSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.base3d_model_dialog_print_setting, null, false, component);
    }
}
