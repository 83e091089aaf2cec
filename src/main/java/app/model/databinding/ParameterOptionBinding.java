/*
 * Declares the typed view fields and static entry points for the parameter-option item layout,
 * model_item_parameter_option. Each inflate or bind overload without a component passes
 * DataBindingUtil's default component to the overload that takes one. That overload asks
 * ViewDataBinding to build the binding and casts it to this type. Subclasses supply setParameter
 * and the rebinding logic.
 */
package app.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrirel.model.model.R;
import com.pelmebex.bean.ParameterInfo;

public abstract class ParameterOptionBinding extends androidx.databinding.ViewDataBinding {

    @androidx.databinding.Bindable
    public ParameterInfo mParameter;

        public ParameterOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioGroup optionGroup
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.optionGroup = optionGroup;
            this.titleView = titleView;
    }
        public abstract void setParameter(@Nullable ParameterInfo Parameter);
    @Nullable
    public ParameterInfo getParameter() {
        return mParameter;
    }
    @NonNull
    public final RadioGroup optionGroup;
    @NonNull
    public final TextView titleView;
    @NonNull
    public static ParameterOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ParameterOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false and a non-null root, the root only supplies layout parameters
        // for the new view; with true, the view is added to it.
        return ((ParameterOptionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.model_item_parameter_option, root, attachToRoot, component));
    }
    @NonNull
    public static ParameterOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ParameterOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the new view is not attached and has no parent layout
        // parameters until the caller adds it.
        return ((ParameterOptionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.model_item_parameter_option, null, false, component));
    }
    public static ParameterOptionBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ParameterOptionBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast assumes that view came from
        // model_item_parameter_option.
        return (ParameterOptionBinding)bind(component, view, R.layout.model_item_parameter_option);
    }
}
