/*
 * Gives typed access to the root ConstraintLayout, image and text of the share dialog item layout,
 * plus the factory methods for its binding. Every overload ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.base_item_share_dialog. DataBindingUtil.getDefaultComponent is used unless
 * a component is supplied. The root is exposed as rootLayout, already typed as a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ShareDialogBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView text;

    /**
     * The subclass passes the root first, then the image and text; the base constructor records
     * the component, the root view and the local field count before the fields are set.
     */
    public ShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout
            , ImageView image
            , TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.image = image;
        this.text = text;
    }

    /**
     * attachToRoot chooses whether the inflated view is also added to root; with false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ShareDialogBinding bind(@NonNull View view) {
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShareDialogBinding inflateWith(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ShareDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.base_item_share_dialog, (ViewGroup)null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ShareDialogBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ShareDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.base_item_share_dialog, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static ShareDialogBinding bindWith(@NonNull View view, @Nullable Object bindingComponent) {
        return (ShareDialogBinding)bind(bindingComponent, view, R.layout.base_item_share_dialog);
    }
}
