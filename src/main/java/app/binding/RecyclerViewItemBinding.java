package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.base.R;

import f.n0_2;
import f.p0_2;

/**
 * Binds a layout whose only named view is a RecyclerView.
 */
public abstract class RecyclerViewItemBinding extends ViewDataBinding {
    @n0_2
    public final RecyclerView recyclerView;

    public RecyclerViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates with the default component; root is used only when attachToRoot is true.
     */
    @n0_2
    public static RecyclerViewItemBinding inflate(@n0_2 LayoutInflater inflater, @p0_2 ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the returned view is detached and the caller must add it.
     */
    @n0_2
    public static RecyclerViewItemBinding inflate(@n0_2 LayoutInflater inflater) {
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only views inflated from view_item_recyclerview give this type.
     */
    public static RecyclerViewItemBinding bind(@n0_2 View view) {
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @n0_2
    public static RecyclerViewItemBinding inflateWith(@n0_2 LayoutInflater inflater, @p0_2 Object bindingComponent) {
        return (RecyclerViewItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_item_recyclerview, (ViewGroup)null, false, bindingComponent);
    }

    @Deprecated
    @n0_2
    public static RecyclerViewItemBinding inflateInternal(@n0_2 LayoutInflater inflater, @p0_2 ViewGroup root, boolean attachToRoot, @p0_2 Object bindingComponent) {
        return (RecyclerViewItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_item_recyclerview, root, attachToRoot, bindingComponent);
    }

    /**
     * Resolves the binding through the base bind method using this layout id and casts the result.
     */
    @Deprecated
    public static RecyclerViewItemBinding bindWith(@n0_2 View view, @p0_2 Object bindingComponent) {
        return (RecyclerViewItemBinding)bind(bindingComponent, view, R.layout.view_item_recyclerview);
    }
}
