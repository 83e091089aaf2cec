/*
 * Abstract binding type for the base_act_tran layout; it declares no view fields, only the entry
 * points that create or attach a binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in
 * ViewDataBinding.bind with the same id. The shorter overloads only fill in DataBindingUtil's
 * default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseActTranBinding extends
        ViewDataBinding {

    /**
     * Passes straight through to ViewDataBinding; _localFieldCount is the number of observable
     * fields the concrete subclass tracks.
     */
    public BaseActTranBinding(Object _bindingComponent,
                              View _root,
                              int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static BaseActTranBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseActTranBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root,
                                             boolean attachToRoot,
                                             @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.base_act_tran, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static BaseActTranBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object component) {
        // Inflates with no parent and does not attach, so the layout root's layout params are not
        // resolved against any container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.base_act_tran, null, false, component);
    }

    @NonNull
    public static BaseActTranBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BaseActTranBinding
    bind(@NonNull View view) {
        // Supplies DataBindingUtil's default component; callers with their own component use the
        // two-argument form.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseActTranBinding bind(@NonNull View view,
                                          @Nullable Object component) {
        return (BaseActTranBinding) bind(component, view, R.layout.base_act_tran);
    }
}
