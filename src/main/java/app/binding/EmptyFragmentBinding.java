/*
 * Abstract binding for the base_fragment_empty layout that exposes a single TextView. The
 * constructor stores a view that is already located. The static inflate and bind overloads reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and they use
 * DataBindingUtil's default component when the caller passes none.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class EmptyFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyText;

    /**
     * emptyText is stored as given; _localFieldCount goes to ViewDataBinding to size its field
     * observers.
     */
    public EmptyFragmentBinding(Object _bindingComponent,
                                View _root,
                                int _localFieldCount,
                                TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
    }

    /**
     * Default-component form. When attachToRoot is true the inflated tree is added to root; when
     * false, root only supplies layout params.
     */
    @NonNull
    public static EmptyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmptyFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot,
                                               @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.base_fragment_empty, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static EmptyFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        // No parent and no attach, so the returned tree is detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.base_fragment_empty, null, false, component);
    }

    @NonNull
    public static EmptyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static EmptyFragmentBinding
    bind(@NonNull View view) {
        // Fills in the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptyFragmentBinding bind(@NonNull View view,
                                            @Nullable Object component) {
        // Casts the binding resolved for base_fragment_empty to this type.
        return (EmptyFragmentBinding) bind(component, view, R.layout.base_fragment_empty);
    }
}
