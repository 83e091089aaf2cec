/*
 * Exposes the sub-tab strip and view pager of the category fragment layout as final fields and
 * supplies static inflate and bind factories for that layout. The short inflate and bind forms
 * route through the deprecated overloads with the default component. Each factory casts the base
 * binding that ViewDataBinding returns to this type. ModelCategoryBindingImpl extends this class
 * and fills the fields from views it finds by id.
 */
package app.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixrirel.model.model.R;

public abstract class ModelCategoryBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout subTabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * localFieldCount is forwarded to the base class. ModelCategoryBindingImpl passes 0, so no
     * observable fields are tracked.
     */
    public ModelCategoryBinding(Object _bindingComponent,
                                   View contentView, int localFieldCount, TabLayout subTabLayout, ViewPager viewPager) {
        super(_bindingComponent, contentView, localFieldCount);
        this.subTabLayout = subTabLayout;
        this.viewPager = viewPager;
    }


    @NonNull
    public static ModelCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModelCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root view gets no layout parameters from a container.
        return (ModelCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.model_category_fragment, null, false, component);
    }

    @NonNull
    public static ModelCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModelCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflated view joins root only when attachToRoot is true. Otherwise root only shapes
        // its layout parameters.
        return (ModelCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.model_category_fragment, root, attachToRoot, component);
    }

    public static ModelCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModelCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds over an existing view instead of inflating. A binding of another type ends in
        // ClassCastException at the cast.
        return (ModelCategoryBinding) ViewDataBinding.bind(component, view, R.layout.model_category_fragment);
    }
}
