package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.base.R;

import f.n0_2;
import f.p0_2;

/**
 * Binds a layout with a left icon, text and a right icon inside a LinearLayout, which is also the
 * root.
 */
public abstract class CornerIconTextBinding extends ViewDataBinding {
    @n0_2
    public final ImageView icon;
    @n0_2
    public final ImageView iconRight;
    @n0_2
    public final LinearLayout layout;
    @n0_2
    public final TextView text;

    /**
     * The parameter order must match the casts in the subclass; iconRight arrives before text.
     */
    public CornerIconTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView icon
            , ImageView iconRight
            , LinearLayout layout
            , TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.iconRight = iconRight;
        this.layout = layout;
        this.text = text;
    }

    /**
     * Inflates with the default component; root may be null.
     */
    @n0_2
    public static CornerIconTextBinding inflate(@n0_2 LayoutInflater inflater, @p0_2 ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so layout params from a parent are not applied.
     */
    @n0_2
    public static CornerIconTextBinding inflate(@n0_2 LayoutInflater inflater) {
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from view_layout_corner_icon_text for the cast to hold.
     */
    public static CornerIconTextBinding bind(@n0_2 View view) {
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @n0_2
    public static CornerIconTextBinding inflateWith(@n0_2 LayoutInflater inflater, @p0_2 Object bindingComponent) {
        return (CornerIconTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_layout_corner_icon_text, (ViewGroup)null, false, bindingComponent);
    }

    @Deprecated
    @n0_2
    public static CornerIconTextBinding inflateInternal(@n0_2 LayoutInflater inflater, @p0_2 ViewGroup root, boolean attachToRoot, @p0_2 Object bindingComponent) {
        return (CornerIconTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_layout_corner_icon_text, root, attachToRoot, bindingComponent);
    }

    /**
     * Resolves the binding by this layout id and casts it to this type.
     */
    @Deprecated
    public static CornerIconTextBinding bindWith(@n0_2 View view, @p0_2 Object bindingComponent) {
        return (CornerIconTextBinding)bind(bindingComponent, view, R.layout.view_layout_corner_icon_text);
    }
}
