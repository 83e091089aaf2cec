/*
 * Exposes four image views and an overlay view of the model_layout_doodle_modeling layout, with
 * static ways to inflate or bind it. Both inflate paths and both bind paths pass through a
 * default-component overload into the ViewDataBinding helpers with that layout id, then cast the
 * result to this type. A subclass must call the constructor with the views it found.
 */
package app.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrirel.model.model.R;

public abstract class DoodleModelingBinding extends androidx.databinding.ViewDataBinding {

    //添加了注解@NonNull，表示控件不能为空
    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final ImageView fourthImage;

    @NonNull
    public final View overlayView;


    /**
     * Views are stored in parameter order. Swapping two ImageView arguments would still compile
     * but would wire firstImage or another field to the wrong view.
     */
    public DoodleModelingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView firstImage
            , ImageView secondImage
            , ImageView thirdImage
            , ImageView fourthImage
            , View overlayView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.overlayView = overlayView;
    }

    @NonNull
    public static DoodleModelingBinding inflate(@NonNull LayoutInflater inflater) {
        // getDefaultComponent() picks the deprecated two-argument overload, which inflates with a
        // null parent and attachToRoot false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DoodleModelingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DoodleModelingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only
        // supplies layout parameters, and a null root gives neither.
        return (DoodleModelingBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.model_layout_doodle_modeling, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static DoodleModelingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DoodleModelingBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.model_layout_doodle_modeling, null, false, bindingComponent);
    }
    public static DoodleModelingBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DoodleModelingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The (Object, View, int) argument order selects ViewDataBinding's static bind rather than
        // this overload. The cast throws ClassCastException if a binding of another type is
        // returned.
        return (DoodleModelingBinding)bind(bindingComponent, view, R.layout.model_layout_doodle_modeling);
    }


}
