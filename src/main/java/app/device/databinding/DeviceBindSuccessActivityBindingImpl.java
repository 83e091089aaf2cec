/*
 * Concrete binding for the bind-success layout. The constructor maps seven views with ids, plus
 * the root, into slots, hands them to the parent, tags the root and marks everything dirty.
 * deviceEmpty can be set directly or by BR.deviceEmpty through setVariable. executeBindings reads
 * no variable, so the value stays in the field for code that asks for it.
 */
package app.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.device.R;
import com.ixrirel.model.libbase3d.components.CommonTitleBar;
import com.ruffian.library.widget.RTextView;

import com.pelmebex.projection.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DeviceBindSuccessActivityBindingImpl extends DeviceBindSuccessActivityBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // R.id.ivStartupBling maps to 3, so bindings[3] becomes ivStartupBling. Slot 0 is left for
        // the root.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.ivStartupBling, 3);
        sViewsWithIds.put(R.id.ll_print_blind_box, 4);
        sViewsWithIds.put(R.id.tv_print_blind_box, 5);
        sViewsWithIds.put(R.id.tv_to_share, 6);
        sViewsWithIds.put(R.id.tv_go_home, 7);
    }

  @NonNull
  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1;

  public DeviceBindSuccessActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 8 slots: the root plus the seven ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public DeviceBindSuccessActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Parameter order differs from slot order. For example, tvGoHome comes from slot 7 and
    // tvToShare from slot 6, although tvGoHome is passed first.
    super(bindingComponent, root, 0, (ImageView) bindings[3], (LinearLayout) bindings[2], (LinearLayout) bindings[4], (CommonTitleBar) bindings[1], (RTextView) bindings[7], (TextView) bindings[5], (RTextView) bindings[6]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first scheduled pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 1 only. hasPendingBindings just tests for nonzero, so this is enough to report
        // pending work.
        dirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // Example: setVariable(BR.deviceEmpty, Boolean.TRUE) stores true and returns true. Any other
    // id leaves the field alone and returns false. A non-Boolean value makes the cast throw
    // ClassCastException, while null passes through.
    if (BR.deviceEmpty == variableId) {
      setDeviceEmpty((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDeviceEmpty(@Nullable Boolean DeviceEmpty) {
    // Only assigns the field. It sets no dirty bit and requests no rebind.
    this.mDeviceEmpty = DeviceEmpty;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this always returns false.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clears the pending mask under the lock. No view is updated here.
      this.dirtyFlags = 0;
    }
  }
}
