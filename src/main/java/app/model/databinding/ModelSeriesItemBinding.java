/*
 * Binds the model series item layout, which exposes a single RoundAngleImageView as ivModelSerirs.
 * It provides factories that inflate R.layout.model_item_model_series or wrap an existing view.
 * The short inflate and bind overloads fill in DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated forms. Those forms call ViewDataBinding and cast the result to this type. A
 * subclass constructs the binding with the image it located.
 */
package app.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.model.R;
import com.pelmebex.beauty.image.RoundAngleImageView;

public abstract class ModelSeriesItemBinding extends ViewDataBinding {

    @NonNull
    public final RoundAngleImageView ivModelSerirs;

    /**
     * A subclass supplies ivModelSerirs found in the layout; the field is final and set only here.
     */
    public ModelSeriesItemBinding(Object _bindingComponent,
                                     View contentView,
                                     int localFieldCount, RoundAngleImageView ivModelSerirs) {
        // localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, contentView, localFieldCount);
        this.ivModelSerirs = ivModelSerirs;
    }


    @NonNull
    public static ModelSeriesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModelSeriesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parentless form leaves the inflated root without layout parameters from a container.
        // The overload taking a root with attachToRoot false supplies them without attaching the
        // view.
        return (ModelSeriesItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.model_item_model_series, null, false, component);
    }

    @NonNull
    public static ModelSeriesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModelSeriesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root this behaves like the two-argument form.
        return (ModelSeriesItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.model_item_model_series, root, attachToRoot, component);
    }

    public static ModelSeriesItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModelSeriesItemBinding bind(@NonNull View view, @Nullable Object component) {
        // No inflation takes place. The cast throws ClassCastException if the view yields another
        // binding class.
        return (ModelSeriesItemBinding) ViewDataBinding.bind(component, view, R.layout.model_item_model_series);
    }
}
