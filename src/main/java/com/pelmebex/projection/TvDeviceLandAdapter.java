/*
 * Overrides only view-holder creation. The landscape binding must expose clingTvListAdapterName
 * and clingTvListAdapterState just as the portrait one does, because the shared Holder and the
 * bind and click code read those two views.
 */
package com.pelmebex.projection;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pelmebex.projection.databinding.PjItemTvDeviceLandBinding;

/**
 * The list of TV devices found for casting on the landscape screen: [TvDeviceAdapter] with the
 * landscape item layout.
 */
public class TvDeviceLandAdapter extends TvDeviceAdapter {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PjItemTvDeviceLandBinding binding = PjItemTvDeviceLandBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(binding, binding.clingTvListAdapterName, binding.clingTvListAdapterState);
    }
}
