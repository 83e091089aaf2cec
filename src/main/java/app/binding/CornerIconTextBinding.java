/*
 * Gives typed access to the four views of the corner icon-and-text layout and creates bindings for
 * it. Every static factory funnels into one of two base-class calls:
 * ViewDataBinding.inflateInternal for new views, or bind for an existing view. Each passes
 * R.layout.view_layout_corner_icon_text and uses DataBindingUtil.getDefaultComponent unless a
 * component is given. The concrete subclass fills the four final fields once, from its
 * constructor.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class CornerIconTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView iconRight;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final TextView text;

    /**
     * Stores the views handed in by a subclass, after the base constructor has received the
     * binding component, the root view and the count of observed local fields.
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

    @NonNull
    public static CornerIconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the returned root is detached and the
     * caller must add it to a container itself.
     */
    @NonNull
    public static CornerIconTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects the root of an already inflated corner icon-text layout and binds it through
     * bindWith with the default component.
     */
    public static CornerIconTextBinding bind(@NonNull View view) {
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CornerIconTextBinding inflateWith(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (CornerIconTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_layout_corner_icon_text, (ViewGroup)null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static CornerIconTextBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CornerIconTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_layout_corner_icon_text, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static CornerIconTextBinding bindWith(@NonNull View view, @Nullable Object bindingComponent) {
        return (CornerIconTextBinding)bind(bindingComponent, view, R.layout.view_layout_corner_icon_text);
    }
}
