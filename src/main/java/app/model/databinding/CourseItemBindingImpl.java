/*
 * Concrete binding for the course card. The constructors map the inflated layout's views into ten
 * slots, and setting the course marks it dirty and asks for a rebind. executeBindings then copies
 * the course title into the title text, the only bound value. All other views are left to code
 * that reads the public fields. Dirty flags are read and changed under the binding's own lock.
 */
package app.model.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixrirel.model.model.R;
import com.pelmebex.base.bean.CourseRecord;
import com.pelmebex.beauty.ColorRatingBar;
import com.pelmebex.projection.BR;

/**
 * Slots: 0 root, 1 title text (tag binding_1), 2 to 9 the views with ids below. Dirty bits: 0x1
 * course, 0x2 invalidate all.
 */
public class CourseItemBindingImpl extends CourseItemBinding {

  /**
   * The layout includes no other layouts.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Views found by id, each keyed to its slot in the array that mapBindings fills.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_course_thumbnail, 2);
    sViewsWithIds.put(R.id.iv_tag_free, 3);
    sViewsWithIds.put(R.id.iv_tag_lock, 4);
    sViewsWithIds.put(R.id.rating_bar, 5);
    sViewsWithIds.put(R.id.tv_age, 6);
    sViewsWithIds.put(R.id.tv_difficulty, 7);
    sViewsWithIds.put(R.id.tv_key_points, 8);
    sViewsWithIds.put(R.id.v_mask, 9);
  }

  @NonNull
  public final View mboundView0;
  @NonNull
  public final TextView titleText;

  /**
   * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
   */
  public long mDirtyFlags = -1L;

  public CourseItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots, numbered 0 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public CourseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0: nothing observable is watched, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (ColorRatingBar) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (View) bindings[9]
        );
    this.mboundView0 = (View) bindings[0];
    // Clears the tag used to find this view during mapping, leaving the tag free for other use.
    this.mboundView0.setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    // Links the root view to this binding so later lookups from the view find it.
    setRootTag(root);
    // Schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so only 0x2 is pending; the 0x3 mask in executeBindings covers
      // it.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the course variable belongs to this layout; any other id returns false.
    if (BR.course == variableId) {
      setCourse((CourseRecord) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCourse(@Nullable CourseRecord course) {
    this.mCourse = course;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies this binding's property listeners, then schedules executeBindings.
    notifyPropertyChanged(BR.course);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshots and clears the flags under the lock, so a setCourse made during binding marks a
      // fresh pass instead of being lost.
      mDirtyFlags = 0;
    }
    CourseRecord course = mCourse;
    // Runs when the course changed (0x1) or everything was invalidated (0x2). For example, after
    // setCourse(null) the flags are 0x1, 0x1 & 0x3 is nonzero, and the title is set.
    if ((dirtyFlags & 0x3L) != 0) {
      String title = course != null ? course.getTitle() : null;
      // A missing course or title shows an empty text rather than leaving the previous row's title
      // in place.
      TextViewBindingAdapter.setText(this.titleText, title == null ? "" : title);
    }
  }
}
