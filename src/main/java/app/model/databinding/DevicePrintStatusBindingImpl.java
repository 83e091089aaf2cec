/*
 * Finds the device print status views by ID, passes them to DevicePrintStatusBinding, and tracks
 * pending work with a single dirty bit. No variables or observed fields exist. So setVariable
 * stores nothing, and executeBindings only clears mDirtyFlags without writing to any view.
 */
package app.model.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.model.R;

/**
 * 模型-设备打印状态
 */
public class DevicePrintStatusBindingImpl extends DevicePrintStatusBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view ID to its slot in the array that mapBindings fills, with slot 0 as the root.
   * The constructor reads slots 1 to 7 by these numbers, so a slot changed here must be changed
   * there too.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvLastPrint, 1);
    sViewsWithIds.put(R.id.tvLastPrintTime, 2);
    sViewsWithIds.put(R.id.tvLastPrintStatus, 3);
    sViewsWithIds.put(R.id.model_print_unsatisfied, 4);
    sViewsWithIds.put(R.id.model_print_satisfied, 5);
    sViewsWithIds.put(R.id.tvLastPrintView, 6);
    sViewsWithIds.put(R.id.ivCloseBar, 7);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set. The constructor's call to invalidateAll narrows it to 0x1, and
   * executeBindings clears it to 0.
   */
  public long mDirtyFlags = -1L;
  public DevicePrintStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 8 covers the root plus the seven mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public DevicePrintStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[7]
        , (com.ruffian.library.widget.RTextView) bindings[5]
        , (com.ruffian.library.widget.RTextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        );
    this.rootLayout =  (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // setRootTag records this binding on the root view after the root's own tag is cleared.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Guarded by the lock because executeBindings reads and clears the same field when the
    // scheduled rebind runs.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every variableId and keeps nothing.
    boolean variableSet = true;
    return variableSet;
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // With no expressions to evaluate, clearing the flag is all that happens. After this,
    // hasPendingBindings returns false until invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
