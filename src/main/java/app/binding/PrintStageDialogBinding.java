/*
 * Holds typed references to the print stage dialog's button, three flex rows, hint image and three
 * hint texts, and offers the ways to obtain such a binding. Inflation calls go through
 * ViewDataBinding.inflateInternal with R.layout.print_dialog_choose_stage. Binding an existing
 * view goes through bind with the same layout. The overloads without a component use
 * DataBindingUtil.getDefaultComponent. The fields are final and set once by the subclass
 * constructor, so they stay fixed for the life of the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PrintStageDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout juniorFlex;
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout primaryFlex;
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout seniorFlex;
    @NonNull
    public final ImageView hintImage;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView hintText2;
    @NonNull
    public final TextView hintText3;

    /**
     * Argument order matters, because the subclass passes views by position; reordering these
     * parameters must be mirrored in its constructor casts.
     */
    public PrintStageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button button
            , com.google.android.flexbox.FlexboxLayout juniorFlex
            , com.google.android.flexbox.FlexboxLayout primaryFlex
            , com.google.android.flexbox.FlexboxLayout seniorFlex
            , ImageView hintImage
            , TextView hintText
            , TextView hintText2
            , TextView hintText3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.juniorFlex = juniorFlex;
        this.primaryFlex = primaryFlex;
        this.seniorFlex = seniorFlex;
        this.hintImage = hintImage;
        this.hintText = hintText;
        this.hintText2 = hintText2;
        this.hintText3 = hintText3;
    }

    @NonNull
    public static PrintStageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Creates the dialog layout detached from any parent, through inflateWith; the caller must
     * place the returned root itself.
     */
    @NonNull
    public static PrintStageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects the root of an already inflated print stage layout and binds it with the default
     * component.
     */
    public static PrintStageDialogBinding bind(@NonNull View view) {
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PrintStageDialogBinding inflateWith(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (PrintStageDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.print_dialog_choose_stage, (ViewGroup)null, false, bindingComponent);
    }

    /**
     * A null root with attachToRoot false gives a detached view; a non-null root with true also
     * adds the view to that parent.
     */
    @Deprecated
    @NonNull
    public static PrintStageDialogBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (PrintStageDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.print_dialog_choose_stage, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static PrintStageDialogBinding bindWith(@NonNull View view, @Nullable Object bindingComponent) {
        return (PrintStageDialogBinding)bind(bindingComponent, view, R.layout.print_dialog_choose_stage);
    }
}
