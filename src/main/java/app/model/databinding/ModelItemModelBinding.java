/*
 * Abstract binding for the model item layout that only holds references to eleven of its views. A
 * concrete subclass locates the views and passes them to the constructor, which assigns each one
 * to its final field exactly once. The static inflate and bind overloads all target
 * R.layout.model_item_model and cast the result to this type. They use DataBindingUtil's default
 * component when none is given.
 */
package app.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.ixrirel.model.model.R;
import com.ruffian.library.widget.RView;

/**
 * Views of the model_item_model layout, exposed as fields. There are no bound variables.
 */
public abstract class ModelItemModelBinding extends ViewDataBinding {

    /**
     * Typed only as View, so callers get no widget-specific methods through this field.
     */
    @NonNull
    public final View collectIcon;
    /**
     * A custom view type. The concrete binding casts its slot to this type, so the layout must
     * declare this view with it.
     */
    @NonNull
    public final RView viewIcon;

    /**
     * Only the container is held here. Its children are not tracked by this binding.
     */
    @NonNull
    public final FlexboxLayout keyPointsLayout;

    @NonNull
    public final ImageView editTagIcon;

    @NonNull
    public final ImageView guideCardImage;

    @NonNull
    public final ImageView modelImage;

    @NonNull
    public final TextView collectCountText;

    @NonNull
    public final LinearLayout collectLayout;

    /**
     * Passed first to the constructor even though it is declared later. Field order and parameter
     * order differ.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView viewCountText;


    /**
     * Views arrive in the order a subclass passes them. A mismatch here assigns a view to the
     * wrong field without error when the types agree, e.g. the three TextViews.
     */
    public ModelItemModelBinding(Object _bindingComponent, View contentView, int localFieldCount,
                                ConstraintLayout contentLayout,
                                FlexboxLayout keyPointsLayout,
                                View collectIcon,
                                ImageView editTagIcon,
                                ImageView guideCardImage,
                                ImageView modelImage,
                                RView viewIcon,
                                LinearLayout collectLayout,
                                TextView collectCountText,
                                TextView titleText,
                                TextView viewCountText) {
        // localFieldCount is forwarded unchanged. The concrete binding passes 0 because it
        // observes nothing.
        super(_bindingComponent, contentView, localFieldCount);
        this.contentLayout = contentLayout;
        this.keyPointsLayout = keyPointsLayout;
        this.collectIcon = collectIcon;
        this.editTagIcon = editTagIcon;
        this.guideCardImage = guideCardImage;
        this.modelImage = modelImage;
        this.viewIcon = viewIcon;
        this.collectLayout = collectLayout;
        this.collectCountText = collectCountText;
        this.titleText = titleText;
        this.viewCountText = viewCountText;
    }


    /**
     * Inflates without a parent, so layout params from a parent are not applied.
     */
    @NonNull
    public static ModelItemModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModelItemModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // attachToRoot is false and root is null, so the caller must add the returned root view
        // itself.
        return (ModelItemModelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.model_item_model, null, false, component);
    }

    @NonNull
    public static ModelItemModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is null, attachToRoot has no effect and the view comes back detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModelItemModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the view is added to root during inflation; do not add it again.
        return (ModelItemModelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.model_item_model, root, attachToRoot, component);
    }

    public static ModelItemModelBinding bind(@NonNull View view) {
        // Uses the default component, so any component set globally through DataBindingUtil is
        // applied.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModelItemModelBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of model_item_model; otherwise binding lookup fails.
        return (ModelItemModelBinding) ViewDataBinding.bind(component, view, R.layout.model_item_model);
    }
}
