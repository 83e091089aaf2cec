package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.base.R;

import f.n0_2;
import f.p0_2;

/**
 * Binds a layout whose only field is its FrameLayout root.
 */
public abstract class TextButtonViewBinding extends ViewDataBinding {
    /**
     * This field shadows no parameter in the inflate methods, but its name matches their root
     * argument, so read those methods with care.
     */
    @n0_2
    public final FrameLayout root;

    public TextButtonViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }

    /**
     * Inflates with the default component; attachToRoot applies only when root is non-null.
     */
    @n0_2
    public static TextButtonViewBinding inflate(@n0_2 LayoutInflater inflater, @p0_2 ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, with no parent.
     */
    @n0_2
    public static TextButtonViewBinding inflate(@n0_2 LayoutInflater inflater) {
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TextButtonViewBinding bind(@n0_2 View view) {
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @n0_2
    public static TextButtonViewBinding inflateWith(@n0_2 LayoutInflater inflater, @p0_2 Object bindingComponent) {
        return (TextButtonViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_view_text_button_view, (ViewGroup)null, false, bindingComponent);
    }

    @Deprecated
    @n0_2
    public static TextButtonViewBinding inflateInternal(@n0_2 LayoutInflater inflater, @p0_2 ViewGroup root, boolean attachToRoot, @p0_2 Object bindingComponent) {
        return (TextButtonViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_view_text_button_view, root, attachToRoot, bindingComponent);
    }

    /**
     * Resolves the binding for the view by this layout id and casts it; the view must come from
     * this layout.
     */
    @Deprecated
    public static TextButtonViewBinding bindWith(@n0_2 View view, @p0_2 Object bindingComponent) {
        return (TextButtonViewBinding)bind(bindingComponent, view, R.layout.view_view_text_button_view);
    }
}
