/*
 * Exposes the FrameLayout root of the text button layout and the factory methods that produce its
 * binding. Each overload resolves to ViewDataBinding.inflateInternal or bind with
 * R.layout.view_view_text_button_view. It defaults to DataBindingUtil.getDefaultComponent when no
 * component is supplied.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class TextButtonViewBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout root;

    /**
     * The constructor parameter root is the FrameLayout stored in the field; it is separate from
     * the base class's root view argument _root.
     */
    public TextButtonViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }

    /**
     * With attachToRoot true, the inflated view is also added to root; with false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static TextButtonViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates through inflateWith with no parent and no attaching, so the caller must place the
     * returned view.
     */
    @NonNull
    public static TextButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects the root of an already inflated text button layout.
     */
    public static TextButtonViewBinding bind(@NonNull View view) {
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TextButtonViewBinding inflateWith(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (TextButtonViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_view_text_button_view, (ViewGroup)null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static TextButtonViewBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (TextButtonViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_view_text_button_view, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static TextButtonViewBinding bindWith(@NonNull View view, @Nullable Object bindingComponent) {
        return (TextButtonViewBinding)bind(bindingComponent, view, R.layout.view_view_text_button_view);
    }
}
