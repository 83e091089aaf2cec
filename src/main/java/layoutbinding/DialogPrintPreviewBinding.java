/*
 * Holds typed references to the six views of the print-preview dialog layout and offers static
 * factories that either bind an existing view or inflate that layout. Every bind and inflate
 * overload ends in one of two data-binding library calls, and each of those calls passes
 * R.layout.base3d_model_dialog_print_preview. The library builds the concrete binding for that
 * layout, and the factories cast it to this type. The view fields are final and set once in the
 * constructor, so callers read them directly after a factory returns.
 */
package layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.libbase3d.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public abstract class DialogPrintPreviewBinding extends ViewDataBinding {

    @NonNull
    public final RLinearLayout dialogContainer;

    @NonNull
    public final RImageView ivStep1;

    @NonNull
    public final RImageView ivStep2;

    @NonNull
    public final RTextView tvPrintConfirm;

    @NonNull
    public final TextView tvStep1;

    @NonNull
    public final TextView tvStep2;

    /**
     * Passes the binding component, root view and observable-field count to the base class, then
     * stores the views. A subclass must pass them in this parameter order.
     */
    public DialogPrintPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, RLinearLayout dialogContainer, RImageView ivStep1, RImageView ivStep2, RTextView tvPrintConfirm, TextView tvStep1, TextView tvStep2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogContainer = dialogContainer;
        this.ivStep1 = ivStep1;
        this.ivStep2 = ivStep2;
        this.tvPrintConfirm = tvPrintConfirm;
        this.tvStep1 = tvStep1;
        this.tvStep2 = tvStep2;
    }

    public static DialogPrintPreviewBinding bind(@NonNull View view) {
        // Uses the default component, which may be null when none has been set.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPrintPreviewBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout. If the library maps it to another binding
        // class, the cast throws ClassCastException.
        return (DialogPrintPreviewBinding) ViewDataBinding.bind(component, view, R.layout.base3d_model_dialog_print_preview);
    }

    @NonNull
    public static DialogPrintPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout params in the root's XML are not applied.
        return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPrintPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated root is added to root. With false, root only
        // supplies the layout params.
        return inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPrintPreviewBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogPrintPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.base3d_model_dialog_print_preview, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogPrintPreviewBinding inflateWithoutParent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogPrintPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.base3d_model_dialog_print_preview, null, false, component);
    }
}
