/*
 * Declares the view fields of the print-progress layout, model_view_device_print_process, and the
 * static ways to create a binding for it. The constructor stores ten views handed in by a
 * subclass, including the root ConstraintLayout, in final fields. No data variable is declared, so
 * the binding only holds view references. The inflate and bind overloads without a component fill
 * in DataBindingUtil's default one.
 */
package app.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrirel.model.model.R;
import com.pelmebex.beauty.textview.IconTextView;
import com.ruffian.library.widget.RLinearLayout;

public abstract class PrintProcessBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The order of these parameters is the order a subclass must follow; swapping two of the same
     * type would still compile but wire the wrong views.
     */
    public PrintProcessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , TextView slicerProgressPercent
        , TextView modelProgressPercent
        , ProgressBar modelProgressbar
        , ProgressBar slicerProgressbar
        , RLinearLayout modelLayout
        , RLinearLayout printLayout
        , TextView tvSlicerStatus
        , IconTextView tvModelStatus
        , TextView tvTip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.slicerProgressPercent = slicerProgressPercent;
        this.modelProgressPercent = modelProgressPercent;
        this.modelProgressbar = modelProgressbar;
        this.slicerProgressbar = slicerProgressbar;
        this.modelLayout = modelLayout;
        this.printLayout = printLayout;
        this.tvSlicerStatus = tvSlicerStatus;
        this.tvModelStatus = tvModelStatus;
        this.tvTip = tvTip;
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView slicerProgressPercent;
    @NonNull
    public final TextView modelProgressPercent;
    @NonNull
    public final ProgressBar modelProgressbar;
    @NonNull
    public final ProgressBar slicerProgressbar;
    @NonNull
    public final RLinearLayout modelLayout;
    @NonNull
    public final RLinearLayout printLayout;
    @NonNull
    public final TextView tvSlicerStatus;
    @NonNull
    public final IconTextView tvModelStatus;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public static PrintProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PrintProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns a binding over a freshly inflated model_view_device_print_process view;
        // attachToRoot decides whether the view is added to root or root only supplies layout
        // parameters.
        return ((PrintProcessBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.model_view_device_print_process, root, attachToRoot, component));
    }
    @NonNull
    public static PrintProcessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PrintProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated with no parent and is not attached; the caller must add it.
        return ((PrintProcessBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.model_view_device_print_process, null, false, component));
    }
    public static PrintProcessBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PrintProcessBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view; the cast assumes the view was inflated from
        // model_view_device_print_process.
        return (PrintProcessBinding)bind(component, view, R.layout.model_view_device_print_process);
    }
}
