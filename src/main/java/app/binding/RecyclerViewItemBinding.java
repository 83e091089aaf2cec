/*
 * Wraps the single RecyclerView of the list item layout and provides the factory methods that
 * create the binding. Overloads without a component use DataBindingUtil.getDefaultComponent. They
 * then inflate R.layout.view_item_recyclerview through ViewDataBinding.inflateInternal, or attach
 * to an existing view through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class RecyclerViewItemBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Only one view is exposed; the subclass supplies it after the base class records the
     * component, the root and the local field count.
     */
    public RecyclerViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and does not attach, so the caller must add the returned root to a
     * container.
     */
    @NonNull
    public static RecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects an already inflated root of the list item layout and binds it through bindWith.
     */
    public static RecyclerViewItemBinding bind(@NonNull View view) {
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerViewItemBinding inflateWith(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (RecyclerViewItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_item_recyclerview, (ViewGroup)null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static RecyclerViewItemBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (RecyclerViewItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_item_recyclerview, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static RecyclerViewItemBinding bindWith(@NonNull View view, @Nullable Object bindingComponent) {
        return (RecyclerViewItemBinding)bind(bindingComponent, view, R.layout.view_item_recyclerview);
    }
}
