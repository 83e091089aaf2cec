/*
 * Binding base type for the course_act_common_video_projection layout, exposing its player view as
 * videoPlayer. The inflate and bind overloads that take no component fetch DataBindingUtil's
 * default component and forward to the deprecated overloads. Those overloads inflate or bind
 * against the layout resource. CommonVideoProjectionBinding is the subclass that fills videoPlayer
 * from its mapped views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.course.CourseJzvdStd;
import com.ixrirel.model.course.R;

/**
 * Views of the single-video player (layout course_act_common_video_projection): the player.
 */
public abstract class CommonVideoProjectionActBinding extends ViewDataBinding {

    @NonNull
    public final CourseJzvdStd videoPlayer;

    public CommonVideoProjectionActBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CourseJzvdStd videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoPlayer = videoPlayer;
    }

    /**
     * Follows LayoutInflater.inflate: when attachToRoot is false, root only supplies layout
     * params, and when it is true, the inflated view is added to root.
     */
    @NonNull
    public static CommonVideoProjectionActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonVideoProjectionActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommonVideoProjectionActBinding>inflateInternal(inflater, R.layout.course_act_common_video_projection, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root view gets no layout params from a container.
     */
    @NonNull
    public static CommonVideoProjectionActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonVideoProjectionActBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CommonVideoProjectionActBinding>inflateInternal(inflater, R.layout.course_act_common_video_projection, null, false, component);
    }

    /**
     * The view must come from course_act_common_video_projection for the cast in the overload
     * below to hold.
     */
    public static CommonVideoProjectionActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonVideoProjectionActBinding bind(@NonNull View view, @Nullable Object component) {
        return (CommonVideoProjectionActBinding) bind(component, view, R.layout.course_act_common_video_projection);
    }
}
