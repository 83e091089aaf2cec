/*
 * Holds typed references to six views of the course fragment layout and gives static factories
 * that either inflate that layout or build a binding over a view already inflated. Every factory
 * ends in a ViewDataBinding call with R.layout.model_course_fragment. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that
 * take one. A concrete subclass calls the constructor with the views it located, and the final
 * fields never change after that.
 */
package app.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixrirel.model.model.R;

public abstract class CourseFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final TabLayout courseTabLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ViewPager courseViewPager;

    @NonNull
    public final ConstraintLayout courseSyncLayout;

    /**
     * Arguments are stored as given, so callers must pass views in this parameter order. Here
     * courseSyncLayout comes before dividerView and courseViewPager is last, which differs from
     * the order the fields are declared in.
     */
    public CourseFragmentBinding(Object _bindingComponent,
                                    View contentView, int localFieldCount,
                                    ImageView imageFirst, ImageView imageSecond, TabLayout courseTabLayout, ConstraintLayout courseSyncLayout, View dividerView, ViewPager courseViewPager) {
        super(_bindingComponent, contentView, localFieldCount);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.courseTabLayout = courseTabLayout;
        this.courseSyncLayout = courseSyncLayout;
        this.dividerView = dividerView;
        this.courseViewPager = courseViewPager;
    }


    @NonNull
    public static CourseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CourseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the inflated view has no parent and no layout
        // parameters from a container. The cast throws ClassCastException if the returned binding
        // is not this type.
        return (CourseFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.model_course_fragment, null, false, component);
    }

    @NonNull
    public static CourseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CourseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters, and the inflated view is added to it only when
        // attachToRoot is true.
        return (CourseFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.model_course_fragment, root, attachToRoot, component);
    }

    public static CourseFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CourseFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Nothing is inflated here. The binding is built over the given view for layout
        // model_course_fragment and cast to this type.
        return (CourseFragmentBinding) ViewDataBinding.bind(component, view, R.layout.model_course_fragment);
    }
}
