/*
 * Concrete binding for the calibration home layout. It walks the inflated tree once and puts each
 * view whose id is listed in sViewsWithIds into a numbered slot of an array. It then passes those
 * slots to the parent's fields. The layout declares no variables or expressions, so the dirty-flag
 * cycle only records that a rebind is pending and clears that record when executeBindings runs.
 */
package app.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.device.R;
import com.ixrirel.model.libbase3d.components.CommonTitleBar;
import com.ixrirel.model.libbase3d.components.video.JzvdStdRound;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CalibrationHomeActivityBindingImpl extends CalibrationHomeActivityBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Keys are view ids and values are slot indexes in the bindings array. Slot 0 is absent
        // because mapBindings fills it with the root view. Example: R.id.btn_go_adjust maps to 12,
        // so bindings[12] becomes btnGoAdjust.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.scroll_content, 2);
        sViewsWithIds.put(R.id.fl_video, 3);
        sViewsWithIds.put(R.id.video_player, 4);
        sViewsWithIds.put(R.id.tv_group_title, 5);
        sViewsWithIds.put(R.id.iv_device_build_plate_tolerance, 6);
        sViewsWithIds.put(R.id.iv_device_support_breakage, 7);
        sViewsWithIds.put(R.id.iv_device_uneven_thickness, 8);
        sViewsWithIds.put(R.id.iv_device_model_precision, 9);
        sViewsWithIds.put(R.id.iv_device_edge_burrs, 10);
        sViewsWithIds.put(R.id.rl_go_adjust, 11);
        sViewsWithIds.put(R.id.btn_go_adjust, 12);
    }

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Bit mask of pending work, where any nonzero value means a rebind is outstanding. It starts at
   * -1, and the constructor's call to invalidateAll sets it to 0x1.
   */
  public long dirtyFlags = -1;

  public CalibrationHomeActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 13 slots: the root at 0 plus the twelve ids above, with 12 as the largest
    // index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public CalibrationHomeActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot indexes must match the map above. For instance, slot 3 is fl_video and slot 4 is
    // video_player, which the parent receives as flVideo and videoPlayer.
    super(bindingComponent, root, 0, (RTextView) bindings[12], (ConstraintLayout) bindings[3], (RImageView) bindings[6], (RImageView) bindings[10], (RImageView) bindings[9], (RImageView) bindings[7], (RImageView) bindings[8], (RelativeLayout) bindings[11], (NestedScrollView) bindings[2], (CommonTitleBar) bindings[1], (TextView) bindings[5], (JzvdStdRound) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings read from the root. setRootTag then stores this binding on
    // root, so a later bind of the same view returns this instance.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment rather than OR, because 0x1 is the only flag this class ever sets.
        dirtyFlags = 0x1L;
    }
    // Called outside the lock. requestRebind schedules executeBindings instead of running it
    // immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true from construction or invalidateAll until executeBindings resets the mask to
        // 0.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared for this layout, so nothing is stored and true is returned for any
    // id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so every change is ignored and no rebind follows.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound to views, so a bindings pass only clears the pending mask, under the same
      // lock the writers use.
      this.dirtyFlags = 0;
    }
  }
}
