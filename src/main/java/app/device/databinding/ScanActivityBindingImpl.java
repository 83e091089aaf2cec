/*
 * Concrete binding for the scan layout. It maps five views with ids plus the root into a six-slot
 * array, reorders them to fit the parent constructor, tags the root with this binding and
 * schedules one pass. No variables or observables exist, so that pass only clears the pending
 * mask.
 */
package app.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.device.R;
import com.ixrirel.model.libbase3d.components.CommonTitleBar;
import com.pelmebex.beauty.textview.IconTextView;
import com.pelmebex.bridge.view.ScanBoxView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ScanActivityBindingImpl extends ScanActivityBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.camera_fl_content, 1);
        // The title bar is found under R.id.bar_title, not title_bar, and lands in slot 2.
        sViewsWithIds.put(R.id.bar_title, 2);
        sViewsWithIds.put(R.id.camera_scan_view, 3);
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.tv_flashlight, 5);
    }

  @NonNull
  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1;

  public ScanActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root plus the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public ScanActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[2], the bar_title view, becomes titleBar and bindings[1] becomes cameraFlContent,
    // matching the parent's parameter order.
    super(bindingComponent, root, 0, (CommonTitleBar) bindings[2], (FrameLayout) bindings[1], (ScanBoxView) bindings[3], (NestedScrollView) bindings[4], (IconTextView) bindings[5]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's mapping tag. setRootTag then stores this binding on root so a later bind
    // returns it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the only flag this class uses, marking a pass as pending.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true until executeBindings resets the mask.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so nothing is stored and true is returned for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always returns false, since no field is observed.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the pending mask. No view receives a value here.
      this.dirtyFlags = 0;
    }
  }
}
