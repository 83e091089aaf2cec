/*
 * Abstract binding for the base_include_empty_common_v2 layout that exposes an AppCompat icon view
 * and an AppCompat text view. The constructor stores views that are already located. The static
 * inflate and bind overloads reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * that layout id. Overloads without a component argument use DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class IncludeEmptyCommonBinding extends
        ViewDataBinding {
    @NonNull
    public final AppCompatImageView emptyIcon;

    @NonNull
    public final AppCompatTextView emptyLabel;

    /**
     * emptyIcon and emptyLabel are stored as given, in this positional order; _localFieldCount
     * passes through to ViewDataBinding.
     */
    public IncludeEmptyCommonBinding(Object _bindingComponent,
                                     View _root,
                                     int _localFieldCount,
                                     AppCompatImageView emptyIcon,
                                     AppCompatTextView emptyLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyIcon = emptyIcon;
        this.emptyLabel = emptyLabel;
    }

    /**
     * Default-component form. When attachToRoot is false, root still supplies layout params but
     * the tree is not added to it.
     */
    @NonNull
    public static IncludeEmptyCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeEmptyCommonBinding
    inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.base_include_empty_common_v2,
                root,
                attachToRoot,
                component);
    }

    @NonNull
    @Deprecated
    public static IncludeEmptyCommonBinding
    inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and no attach, so the tree comes back detached and its root's layout params
        // are not resolved against a container.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.base_include_empty_common_v2,
                null,
                false,
                component);
    }

    @NonNull
    public static IncludeEmptyCommonBinding
    inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeEmptyCommonBinding
    bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeEmptyCommonBinding
    bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding resolved for this layout id to this type.
        return (IncludeEmptyCommonBinding) bind(component, view, R.layout.base_include_empty_common_v2);
    }
}
