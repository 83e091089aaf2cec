/*
 * Concrete binding for the device_item layout. Its constructor has mapBindings fill a 19-slot
 * array: the root in slot 0 and the eighteen ids from sViewsWithIds in slots 1 to 18. It then
 * passes each slot, cast to its type, to the parent's fields. After that it tags the root with
 * this binding and schedules one pass. With no variables or observables, that pass only clears the
 * dirty mask.
 */
package app.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.device.R;
import com.pelmebex.beauty.textview.IconTextView;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DeviceItemBindingImpl extends DeviceItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // R.id.tv_device_name maps to 4, and the constructor passes bindings[4] as tvDeviceName.
        // Changing a value here requires the matching change in the constructor's casts.
        sViewsWithIds.put(R.id.cl_device_info, 1);
        sViewsWithIds.put(R.id.rl_device_bg, 2);
        sViewsWithIds.put(R.id.iv_device, 3);
        sViewsWithIds.put(R.id.tv_device_name, 4);
        sViewsWithIds.put(R.id.tv_device_desc, 5);
        sViewsWithIds.put(R.id.btn_change, 6);
        sViewsWithIds.put(R.id.tv_current_device, 7);
        sViewsWithIds.put(R.id.tvUseUpHint, 8);
        sViewsWithIds.put(R.id.v_device_setting, 9);
        sViewsWithIds.put(R.id.ll_device_setting, 10);
        sViewsWithIds.put(R.id.itv_device_knob_settings, 11);
        sViewsWithIds.put(R.id.v_device_setting_vertical, 12);
        sViewsWithIds.put(R.id.itv_device_sharing, 13);
        sViewsWithIds.put(R.id.v_device_work_info, 14);
        sViewsWithIds.put(R.id.ll_device_work_info, 15);
        sViewsWithIds.put(R.id.tv_print_job_name, 16);
        sViewsWithIds.put(R.id.layout_text_progress_model, 17);
        sViewsWithIds.put(R.id.layout_text_time, 18);
    }

  /**
   * The root is an RConstraintLayout, unlike the ConstraintLayout field. The cast from slot 0
   * fails if the layout's root element has a different type.
   */
  @NonNull
  public final RConstraintLayout rootLayout;

  /**
   * Nonzero means a pass is pending. invalidateAll sets it to 0x1 during construction.
   */
  public long dirtyFlags = -1;

  public DeviceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 slots: the root plus the eighteen ids above, with 18 as the highest index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  public DeviceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 9, 12 and 14 are the separators and are passed as plain View. Slot 17 becomes
    // layoutTextProgressModel and slot 18 becomes layoutTextTime.
    super(bindingComponent, root, 0, (RTextView) bindings[6], (ConstraintLayout) bindings[1], (IconTextView) bindings[11], (IconTextView) bindings[13], (ImageView) bindings[3], (TextView) bindings[17], (TextView) bindings[18], (LinearLayout) bindings[10], (LinearLayout) bindings[15], (RelativeLayout) bindings[2], (RTextView) bindings[7], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[16], (RTextView) bindings[8], (View) bindings[9], (View) bindings[12], (View) bindings[14]
        );
    this.rootLayout = (RConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Queues the first pass so hasPendingBindings reports true until it runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this class sets.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reports pending work while any bit remains set.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There are no variables, so nothing is stored and true is returned for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no change triggers a rebind.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The pass only resets the mask, since no view takes a bound value.
      this.dirtyFlags = 0;
    }
  }
}
