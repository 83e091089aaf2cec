/*
 * Declares the binding surface for the course list layout: four views handed in by a subclass
 * constructor, plus two nullable Boolean flags for the empty and loading states. The flags'
 * setters are abstract, so the implementation can mark them dirty and rebind. The static inflate
 * overloads inflate R.layout.model_course_list_fragment through ViewDataBinding.inflateInternal
 * and cast the result, and bind attaches to a view already inflated from that layout. The
 * overloads without a component argument forward to the ones that take one, passing
 * DataBindingUtil.getDefaultComponent().
 */
package app.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.model.R;
import com.pelmebex.event.expose.ExposeRecyclerView;
import com.pelmebex.loading.AVLoadingIndicatorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CourseListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ExposeRecyclerView coursesView;

  @NonNull
  public final TextView loadingText;

  /**
   * Null until setCourseEmpty is called; the implementation unboxes it with safeUnbox, so null
   * acts as not empty.
   */
  @Bindable
  public Boolean mCourseEmpty;

  @Bindable
  public Boolean mCourseLoading;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, and the views are stored exactly as
   * the subclass passes them, with no null check.
   */
  public CourseListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView loadingIndicator, SmartRefreshLayout refreshLayout,
      ExposeRecyclerView coursesView, TextView loadingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
    this.refreshLayout = refreshLayout;
    this.coursesView = coursesView;
    this.loadingText = loadingText;
  }

  /**
   * Implementations store the value and then mark it dirty, so the next executeBindings pass
   * updates the bound views.
   */
  public abstract void setCourseEmpty(@Nullable Boolean courseEmpty);

  @Nullable
  public Boolean getCourseEmpty() {
    return mCourseEmpty;
  }

  public abstract void setCourseLoading(@Nullable Boolean courseLoading);

  @Nullable
  public Boolean getCourseLoading() {
    return mCourseLoading;
  }

  @NonNull
  public static CourseListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return (CourseListFragmentBinding) inflateInternal(inflater, R.layout.model_course_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CourseListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view is detached and gets no layout parameters from
    // a container.
    return (CourseListFragmentBinding) inflateInternal(inflater, R.layout.model_course_list_fragment, null, false, component);
  }

  public static CourseListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @param view
   * @param component
   * @return binding
   */
  @Deprecated
  public static CourseListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (CourseListFragmentBinding)bind(component, view, R.layout.model_course_list_fragment);
  }
}
