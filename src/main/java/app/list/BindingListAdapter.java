/*
 * Java adapter over data-binding rows. Rows come from one private list that setData and clear
 * replace and that getData exposes. Each row is inflated from the layout the subclass names, and
 * bindItem fills the row's binding before the pending bindings are run at once.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over data-binding rows: the subclass names the layout for each view type
 * and binds an item into the row's binding.
 */
public abstract class BindingListAdapter<T> extends RecyclerView.Adapter<BindingListAdapter.BindingViewHolder> {

    private final List<T> data = new ArrayList<>();

    /** Layout inflated for rows of the given view type. */
    public abstract int getLayoutId(int viewType);

    public abstract void bindItem(@Nullable BindingViewHolder holder, @Nullable T item, int position);

    /**
     * Returns the backing list itself, not a copy, so changes made through it show only after a
     * notify call.
     */
    public List<T> getData() {
        return data;
    }

    /** Replaces the rows; a null list empties the adapter. */
    public void setData(@Nullable List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // Every row is rebound, with no per-item animations for these changes.
        notifyDataSetChanged();
    }

    /** Removes every row. */
    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself.
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), getLayoutId(viewType), parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        // The item is null only if null was put into the list.
        bindItem(holder, data.get(position), position);
        // Runs the binding immediately so the row is measured with its content.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** Holder of one row's binding. */
    public static class BindingViewHolder extends RecyclerView.ViewHolder {
        /** The row's running exposure timer (a PositionTimer), if any. */
        public java.util.Timer timer;
        /**
         * The binding this holder was built from; its root is the holder's itemView.
         */
        public final ViewDataBinding binding;

        public BindingViewHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
