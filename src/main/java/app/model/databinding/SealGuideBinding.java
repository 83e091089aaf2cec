/*
 * Binds the seal guide layout, with four guide images and a divider view as final fields. Static
 * factories inflate R.layout.model_layout_seal_guide or bind an existing view. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which
 * call ViewDataBinding and cast the result. The constructor sets the fields once and is called by
 * a concrete subclass with views it has located.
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

public abstract class SealGuideBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final ImageView imageThird;

    @NonNull
    public final ImageView imageFourth;

    @NonNull
    public final View dividerView;

    /**
     * Parameters are stored in order. All four images share the ImageView type, so swapping two
     * arguments compiles but binds the wrong images to the fields.
     */
    public SealGuideBinding(Object _bindingComponent, View contentView, int localFieldCount, ImageView imageFirst, ImageView imageSecond, ImageView imageThird, ImageView imageFourth, View dividerView) {
        super(_bindingComponent, contentView, localFieldCount);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.dividerView = dividerView;
    }


    @NonNull
    public static SealGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SealGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parentless and detached: the inflated view gets no container layout parameters.
        return (SealGuideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.model_layout_seal_guide, null, false, component);
    }

    @NonNull
    public static SealGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SealGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is attached to root only when attachToRoot is true. Otherwise root only
        // provides layout parameters.
        return (SealGuideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.model_layout_seal_guide, root, attachToRoot, component);
    }

    public static SealGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SealGuideBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses the given view without inflating and casts the resulting binding to this type.
        return (SealGuideBinding) ViewDataBinding.bind(component, view, R.layout.model_layout_seal_guide);
    }
}
