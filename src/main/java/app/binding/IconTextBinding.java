package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.base.R;

import f.n0_2;
import f.p0_2;

/**
 * Binds a layout made of an icon and a text view; it has no variables.
 */
public abstract class IconTextBinding extends ViewDataBinding {
    @n0_2
    public final AppCompatImageView icon;
    @n0_2
    public final AppCompatTextView text;

    public IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView icon
            , AppCompatTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.text = text;
    }

    /**
     * Inflates with the default component; root may be null, and then attachToRoot has no effect.
     */
    @n0_2
    public static IconTextBinding inflate(@n0_2 LayoutInflater inflater, @p0_2 ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent view, so parent layout params are not applied.
     */
    @n0_2
    public static IconTextBinding inflate(@n0_2 LayoutInflater inflater) {
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from view_item_icon_text or the cast fails.
     */
    public static IconTextBinding bind(@n0_2 View view) {
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @n0_2
    public static IconTextBinding inflateWith(@n0_2 LayoutInflater inflater, @p0_2 Object bindingComponent) {
        return (IconTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_item_icon_text, (ViewGroup)null, false, bindingComponent);
    }

    @Deprecated
    @n0_2
    public static IconTextBinding inflateInternal(@n0_2 LayoutInflater inflater, @p0_2 ViewGroup root, boolean attachToRoot, @p0_2 Object bindingComponent) {
        return (IconTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_item_icon_text, root, attachToRoot, bindingComponent);
    }

    /**
     * Resolves the binding through the base bind method using this layout id.
     */
    @Deprecated
    public static IconTextBinding bindWith(@n0_2 View view, @p0_2 Object bindingComponent) {
        return (IconTextBinding)bind(bindingComponent, view, R.layout.view_item_icon_text);
    }
}
