/*
 * Exposes the icon and text views of the icon-and-text item layout and supplies the factories that
 * create its binding. Each inflate or bind overload resolves to ViewDataBinding.inflateInternal or
 * bind with R.layout.view_item_icon_text. When no component is passed, the default binding
 * component is used.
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

public abstract class IconTextBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView text;

    /**
     * Receives the two child views from the concrete subclass after the base class has recorded
     * the component, the root and the local field count.
     */
    public IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView icon
            , AppCompatTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.text = text;
    }

    /**
     * Inflates using root for layout parameters; attachToRoot decides whether the view is also
     * added to root, as with a plain layout inflation.
     */
    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that is already the root of this layout, going through bindWith with the
     * default component.
     */
    public static IconTextBinding bind(@NonNull View view) {
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IconTextBinding inflateWith(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (IconTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_item_icon_text, (ViewGroup)null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static IconTextBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (IconTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_item_icon_text, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static IconTextBinding bindWith(@NonNull View view, @Nullable Object bindingComponent) {
        return (IconTextBinding)bind(bindingComponent, view, R.layout.view_item_icon_text);
    }
}
