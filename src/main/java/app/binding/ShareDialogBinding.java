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

import f.n0_2;
import f.p0_2;

/**
 * Holds typed references to the views of the share dialog item layout; all three fields are set
 * once in the constructor and never change.
 */
public abstract class ShareDialogBinding extends ViewDataBinding {
    @n0_2
    public final ConstraintLayout rootLayout;
    @n0_2
    public final ImageView image;
    @n0_2
    public final TextView text;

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
     * Inflates with the default binding component; attachToRoot adds the view to root only when
     * root is non-null.
     */
    @n0_2
    public static ShareDialogBinding inflate(@n0_2 LayoutInflater inflater, @p0_2 ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so layout params from a parent are not applied and the caller must
     * attach the view.
     */
    @n0_2
    public static ShareDialogBinding inflate(@n0_2 LayoutInflater inflater) {
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that was already inflated from base_item_share_dialog; other layouts will not
     * yield this type.
     */
    public static ShareDialogBinding bind(@n0_2 View view) {
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @n0_2
    public static ShareDialogBinding inflateWith(@n0_2 LayoutInflater inflater, @p0_2 Object bindingComponent) {
        return (ShareDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.base_item_share_dialog, (ViewGroup)null, false, bindingComponent);
    }

    @Deprecated
    @n0_2
    public static ShareDialogBinding inflateInternal(@n0_2 LayoutInflater inflater, @p0_2 ViewGroup root, boolean attachToRoot, @p0_2 Object bindingComponent) {
        return (ShareDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.base_item_share_dialog, root, attachToRoot, bindingComponent);
    }

    /**
     * Resolves the binding for the given view against this one layout id; the cast assumes the
     * matching layout.
     */
    @Deprecated
    public static ShareDialogBinding bindWith(@n0_2 View view, @p0_2 Object bindingComponent) {
        return (ShareDialogBinding)bind(bindingComponent, view, R.layout.base_item_share_dialog);
    }
}
