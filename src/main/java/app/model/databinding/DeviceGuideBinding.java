/*
 * Holds references to the two views of the model_layout_device_guide layout and gives static
 * factories that build a binding for it. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads both end in the
 * inherited three-argument bind. Any overload without a component uses
 * DataBindingUtil.getDefaultComponent(). DeviceGuideBindingImpl has the constructor that actually
 * finds the views.
 */
package app.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrirel.model.model.R;
import com.pelmebex.beauty.textview.IconTextView;

public abstract class DeviceGuideBinding extends androidx.databinding.ViewDataBinding {

    //添加了注解@NonNull，表示控件不能为空
    @NonNull
    public final IconTextView addDeviceView;

    @NonNull
    public final ImageView nextView;

    public DeviceGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
            , IconTextView addDeviceView
            , ImageView nextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addDeviceView = addDeviceView;
        this.nextView = nextView;
    }

    @NonNull
    public static DeviceGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // getDefaultComponent() is typed as a binding component, so this call resolves to the
        // two-argument overload further down. That overload inflates with no parent and without
        // attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DeviceGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DeviceGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DeviceGuideBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.model_layout_device_guide, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static DeviceGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DeviceGuideBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.model_layout_device_guide, null, false, bindingComponent);
    }
    public static DeviceGuideBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DeviceGuideBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The argument order (component, view, layout id) selects ViewDataBinding's static bind,
        // not this method, so this does not recurse. If a binding of another type comes back, the
        // cast throws ClassCastException.
        return (DeviceGuideBinding)bind(bindingComponent, view, R.layout.model_layout_device_guide);
    }


}
