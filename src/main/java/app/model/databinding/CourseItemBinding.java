/*
 * Base binding of the course card layout. It holds the card's views as public fields, keeps the
 * bound CourseRecord, and offers static inflate and bind entry points that all route through
 * ViewDataBinding with layout model_item_course. The concrete subclass supplies setCourse and the
 * code that writes the title. The deprecated overloads take an explicit binding component; the
 * others pass the default one.
 */
package app.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.model.R;
import com.pelmebex.base.bean.CourseRecord;
import com.pelmebex.beauty.ColorRatingBar;

/**
 * Binding for model_item_course: one course card (thumbnail, free/lock tags, age, difficulty
 * stars, key points); the course variable fills its title.
 */
public abstract class CourseItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCourseThumbnail;

  @NonNull
  public final ImageView ivTagFree;

  @NonNull
  public final ImageView ivTagLock;

  @NonNull
  public final ColorRatingBar ratingBar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDifficulty;

  @NonNull
  public final TextView tvKeyPoints;

  @NonNull
  public final View vMask;

  /**
   * Written only by the subclass's setCourse and read back by getCourse.
   */
  @Bindable
  protected CourseRecord mCourse;

  /**
   * Receives the views already found by the subclass, in the order of their binding slots.
   */
  protected CourseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCourseThumbnail, ImageView ivTagFree, ImageView ivTagLock, ColorRatingBar ratingBar,
      TextView tvAge, TextView tvDifficulty, TextView tvKeyPoints, View vMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCourseThumbnail = ivCourseThumbnail;
    this.ivTagFree = ivTagFree;
    this.ivTagLock = ivTagLock;
    this.ratingBar = ratingBar;
    this.tvAge = tvAge;
    this.tvDifficulty = tvDifficulty;
    this.tvKeyPoints = tvKeyPoints;
    this.vMask = vMask;
  }

  public abstract void setCourse(@Nullable CourseRecord course);

  @Nullable
  public CourseRecord getCourse() {
    return mCourse;
  }

  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and builds the binding for it.
    return ViewDataBinding.<CourseItemBinding>inflateInternal(inflater, R.layout.model_item_course, root, attachToRoot, component);
  }

  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater does not apply the root's layout_ attributes, so the caller
    // gives the view its own layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CourseItemBinding>inflateInternal(inflater, R.layout.model_item_course, null, false, component);
  }

  /**
   * For a view already inflated from model_item_course; uses the default component.
   */
  public static CourseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for the view with layout model_item_course and casts it to this type.
    return (CourseItemBinding)bind(component, view, R.layout.model_item_course);
  }
}
