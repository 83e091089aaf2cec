/*
 * Binds the modeling guide layout, exposing its next icon and tab-modeling icon as final fields.
 * It gives inflate and bind factories that all reach ViewDataBinding with
 * R.layout.model_layout_modeling_guide and cast the result to this type. Factories without a
 * component argument fill in DataBindingUtil.getDefaultComponent(). ModelGuideBindingImpl calls
 * the constructor with views it found by id.
 */
package app.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.model.R;

public abstract class ModelGuideBinding extends ViewDataBinding {

    @NonNull
    public final ImageView nextIcon;

    @NonNull
    public final ImageView tabModelingIcon;

    /**
     * The parameter order is nextIcon, then tabModelingIcon. Both are ImageView, so swapped
     * arguments still compile but bind each field to the other image.
     */
    public ModelGuideBinding(Object _bindingComponent, View contentView, int localFieldCount, ImageView nextIcon, ImageView tabModelingIcon) {
        super(_bindingComponent, contentView, localFieldCount);
        this.nextIcon = nextIcon;
        this.tabModelingIcon = tabModelingIcon;
    }


    @NonNull
    public static ModelGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModelGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation: there is no parent, and the view is not attached anywhere.
        return (ModelGuideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.model_layout_modeling_guide, null, false, component);
    }

    @NonNull
    public static ModelGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModelGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflated view is added to root only when attachToRoot is true. Otherwise root only
        // supplies layout parameters.
        return (ModelGuideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.model_layout_modeling_guide, root, attachToRoot, component);
    }

    public static ModelGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModelGuideBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view, so no new views are created.
        return (ModelGuideBinding) ViewDataBinding.bind(component, view, R.layout.model_layout_modeling_guide);
    }
}
