/*
 * Concrete binding of course_act_course_video_projection: mapBindings fills two slots, the root
 * FrameLayout at 0 and the video player at 1, which goes to the parent's videoPlayer field. With
 * no variables, mDirtyFlags is the only state: invalidateAll sets it, hasPendingBindings reads it
 * and executeBindings clears it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.course.CourseJzvdStd;
import com.ixrirel.model.course.R;

/**
 * Slots: 0 root (tag layout/course_act_course_video_projection_0), 1 video_player. No variables.
 */
public class CourseVideoProjectionBinding extends CourseVideoProjectionActBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.video_player, 1);
  }

  @NonNull
  public final FrameLayout mboundView0;

  public long mDirtyFlags = -1L;

  public CourseVideoProjectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A count of 2 covers index 0 for the root and index 1 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public CourseVideoProjectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CourseJzvdStd) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Removes the layout tag mapBindings used to find the root; setRootTag then keeps this binding
    // on the root view so it can be looked up from that view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only the flag reset is needed, because no expression writes to a view; hasPendingBindings
    // returns false afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
