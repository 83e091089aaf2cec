/*
 * Binds the pj_item_tv_device layout, which holds a name TextView and a StateImageView. The
 * inflate overloads build the views from the layout resource through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that was already inflated.
 * Each overload without a component parameter passes DataBindingUtil.getDefaultComponent() to the
 * matching overload that takes one. PjItemTvDeviceBindingImpl extends this class and finds the two
 * views in the layout.
 */
package com.pelmebex.projection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.beauty.image.StateImageView;
import com.pelmebex.projection.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PjItemTvDeviceBinding extends ViewDataBinding {
    @NonNull
    public final TextView clingTvListAdapterName;
    @NonNull
    public final StateImageView clingTvListAdapterState;

    /**
     * _localFieldCount is the number of observable fields that the subclass tracks. The two view
     * references are final, so they stay tied to the root view given here for the life of the
     * binding.
     */
    public PjItemTvDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView clingTvListAdapterName, StateImageView clingTvListAdapterState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clingTvListAdapterName = clingTvListAdapterName;
        this.clingTvListAdapterState = clingTvListAdapterState;
    }

    @NonNull
    public static PjItemTvDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated item is added to root. With false, root only
        // supplies layout params and the caller must add the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PjItemTvDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.pj_item_tv_device, root, attachToRoot, component);
    }

    @NonNull
    public static PjItemTvDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PjItemTvDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the new view is not attached and gets
        // no layout params from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.pj_item_tv_device, null, false, component);
    }

    public static PjItemTvDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PjItemTvDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the binding lookup which class to build. The cast assumes the view
        // was inflated from pj_item_tv_device.
        return (PjItemTvDeviceBinding)bind(component, view, R.layout.pj_item_tv_device);
    }
}
