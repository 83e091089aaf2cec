/*
 * Binds the pj_item_tv_device_land layout, which has the same name TextView and StateImageView as
 * the portrait item. inflate creates the views from that resource with
 * ViewDataBinding.inflateInternal, and bind attaches to a view that already exists. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and forward to the overloads
 * that take one. PjItemTvDeviceLandBindingImpl is the concrete subclass that locates the two
 * views.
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

public abstract class PjItemTvDeviceLandBinding extends ViewDataBinding {
    @NonNull
    public final TextView clingTvListAdapterName;
    @NonNull
    public final StateImageView clingTvListAdapterState;

    /**
     * _localFieldCount goes to the parent as the number of observed fields. The view fields are
     * final and are set once here from the views mapped out of the root.
     */
    public PjItemTvDeviceLandBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView clingTvListAdapterName, StateImageView clingTvListAdapterState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clingTvListAdapterName = clingTvListAdapterName;
        this.clingTvListAdapterState = clingTvListAdapterState;
    }

    @NonNull
    public static PjItemTvDeviceLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new item joins root at once. If it is false, root only
        // provides layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PjItemTvDeviceLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.pj_item_tv_device_land, root, attachToRoot, component);
    }

    @NonNull
    public static PjItemTvDeviceLandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PjItemTvDeviceLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned view is detached and has no parent layout params
        // until the caller adds it somewhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.pj_item_tv_device_land, null, false, component);
    }

    public static PjItemTvDeviceLandBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PjItemTvDeviceLandBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only holds for a view that came from pj_item_tv_device_land. The layout id
        // selects the binding class.
        return (PjItemTvDeviceLandBinding)bind(component, view, R.layout.pj_item_tv_device_land);
    }
}
