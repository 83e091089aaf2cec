/*
 * Concrete binding of course_act_course_video_player. The view-only constructor has mapBindings
 * collect three views from the tree. The array constructor passes the two TextViews up to
 * CourseVideoPlayerActBinding and keeps the root LinearLayout. With no variables, the dirty flag
 * is the only state: invalidateAll raises it and schedules a rebind, and executeBindings only
 * clears it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import com.ixrirel.model.course.R;

/**
 * Slots: 0 root (tag layout/course_act_course_video_player_0), 1 play_view, 2 projection_view. No variables.
 */
public class CourseVideoPlayerBinding extends CourseVideoPlayerActBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // mapBindings stores each view found by these IDs at the given index; index 0 stays free for
    // the root, which it finds by its layout tag.
    sViewsWithIds.put(R.id.play_view, 1);
    sViewsWithIds.put(R.id.projection_view, 2);
  }

  @NonNull
  public final LinearLayout mboundView0;

  /**
   * Any nonzero value means a rebind is pending; the constructor's invalidateAll lowers this
   * starting value to 1.
   */
  public long mDirtyFlags = -1L;

  public CourseVideoPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public CourseVideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
