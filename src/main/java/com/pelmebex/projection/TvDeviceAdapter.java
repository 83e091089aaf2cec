/*
 * Shows TvDevice entries in a RecyclerView and, after a tap, checks exactly the tapped device. The
 * adapter owns its list: setData copies the given devices in, setDataAll merges them by id through
 * indexOf, and both refresh the whole list. onBindViewHolder shows each device's name and check
 * state, then installs a click listener that updates the checks and calls the onClick callback.
 * onCreateViewHolder chooses the item layout, and a subclass can override it.
 */
package com.pelmebex.projection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.projection.databinding.PjItemTvDeviceBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The list of TV devices found for casting (portrait screen). A tap checks the tapped device (and unchecks the others) and hands it to the click
 * listener.
 */
public class TvDeviceAdapter extends RecyclerView.Adapter<TvDeviceAdapter.Holder> {

    /**
     * Owned by the adapter. Incoming lists are copied into it, but getData returns this list
     * itself.
     */
    private final List<TvDevice> data = new ArrayList<>();
    private Function1<TvDevice, Unit> onClick;

    public static final class Holder extends RecyclerView.ViewHolder {
        /**
         * Kept as the base binding type so that item layouts with different binding classes can
         * share this holder.
         */
        public final ViewDataBinding binding;
        public final TextView name;
        public final View state;

        public Holder(ViewDataBinding binding, TextView name, View state) {
            super(binding.getRoot());
            this.binding = binding;
            this.name = name;
            this.state = state;
        }
    }

    @NonNull
    public List<TvDevice> getData() {
        // Returns the live list, so changes made through it appear only after the adapter is
        // notified.
        return data;
    }

    /** Replaces the listed devices. */
    public void setData(List<TvDevice> list) {
        data.clear();
        // A null list simply empties the adapter.
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** Adds the devices that are not listed yet (by id); a listed one is replaced. */
    public void setDataAll(List<TvDevice> list) {
        if (list == null) {
            return;
        }
        for (TvDevice device : list) {
            // Matching is by id. For example, with [A(id1), B(id2)] listed, merging [A'(id1),
            // C(id3)] gives [A', B, C].
            int index = indexOf(device.getId());
            if (index >= 0) {
                data.set(index, device);
            } else {
                data.add(device);
            }
        }
        notifyDataSetChanged();
    }

    public void setOnClick(Function1<TvDevice, Unit> onClick) {
        this.onClick = onClick;
    }

    /**
     * A linear search with null-safe equality. A null id matches the first listed device whose id
     * is also null, and the result is -1 when nothing matches.
     */
    private int indexOf(String id) {
        for (int i = 0; i < data.size(); i++) {
            String other = data.get(i).getId();
            if (id == null ? other == null : id.equals(other)) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PjItemTvDeviceBinding binding = PjItemTvDeviceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(binding, binding.clingTvListAdapterName, binding.clingTvListAdapterState);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TvDevice device = data.get(position);
        holder.name.setText(device.getName());
        holder.state.setSelected(device.getCheck());
        // The listener looks up the position at click time instead of capturing position, because
        // the item may have moved since it was bound.
        holder.binding.getRoot().setOnClickListener(v -> {
            int current = holder.getBindingAdapterPosition();
            // NO_POSITION means the holder is no longer tied to an adapter item, for example when
            // the item was removed before the tap was handled.
            if (current == RecyclerView.NO_POSITION) {
                return;
            }
            TvDevice clicked = data.get(current);
            // Compared by reference, so only the exact clicked object is checked, even if another
            // entry shares its id.
            for (TvDevice item : data) {
                item.setCheck(item == clicked);
            }
            notifyDataSetChanged();
            if (onClick != null) {
                onClick.invoke(clicked);
            }
        });
        // Applies pending binding changes now instead of on the next frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
