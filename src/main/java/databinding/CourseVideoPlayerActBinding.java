/*
 * Binding base type for course_act_course_video_player, exposing two TextViews, playView and
 * projectionView, which the concrete binding supplies through the constructor. The inflate
 * overloads that take no component fetch DataBindingUtil's default component and forward to the
 * deprecated overloads, which inflate the layout resource through inflateInternal. bind works the
 * same way for a view already inflated from this layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import com.ixrirel.model.course.R;

/**
 * Views of the course video entry page (layout course_act_course_video_player): play and cast buttons.
 */
public abstract class CourseVideoPlayerActBinding extends ViewDataBinding {

    @NonNull
    public final TextView playView;

    @NonNull
    public final TextView projectionView;

    /**
     * Receives the views the subclass took from its mapped slots. This class only stores them.
     */
    public CourseVideoPlayerActBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView playView
            , TextView projectionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playView = playView;
        this.projectionView = projectionView;
    }

    /**
     * When attachToRoot is false, root only supplies layout params. When it is true, the inflated
     * view is also added to root.
     */
    @NonNull
    public static CourseVideoPlayerActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CourseVideoPlayerActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CourseVideoPlayerActBinding>inflateInternal(inflater, R.layout.course_act_course_video_player, root, attachToRoot, component);
    }

    /**
     * The same as inflating with no parent and attachToRoot false, as the component overload below
     * shows.
     */
    @NonNull
    public static CourseVideoPlayerActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CourseVideoPlayerActBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CourseVideoPlayerActBinding>inflateInternal(inflater, R.layout.course_act_course_video_player, null, false, component);
    }

    public static CourseVideoPlayerActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only for views inflated from course_act_course_video_player.
     */
    @Deprecated
    public static CourseVideoPlayerActBinding bind(@NonNull View view, @Nullable Object component) {
        return (CourseVideoPlayerActBinding) bind(component, view, R.layout.course_act_course_video_player);
    }
}
