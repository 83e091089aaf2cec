/*
 * Maps seventeen views of the modeling selection dialog to array slots and lets mapBindings fill
 * the array from the root view. Slots 1 to 16 go to ModelingSelectDialogBinding, while slot 0 is
 * kept as the RConstraintLayout root. A single dirty bit marks pending work. With no variables or
 * observed fields, executeBindings clears that bit without writing to any view.
 */
package app.model.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.model.R;
import com.ruffian.library.widget.RConstraintLayout;

/**
 * 模型-建模方式选择弹窗
 */
public class ModelingSelectDialogBindingImpl extends ModelingSelectDialogBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slot numbers do not follow field order. For example, layout_model_import_check is slot 13 and
   * becomes the fifth constructor argument, modelImportCheck, while ll_normal is slot 2 and
   * becomes the last argument, llNormal.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_close_model, 1);
    sViewsWithIds.put(R.id.ll_normal, 2);
    sViewsWithIds.put(R.id.layout_new_learn, 3);
    sViewsWithIds.put(R.id.layout_image_model, 4);
    sViewsWithIds.put(R.id.layout_doodle_modeling, 5);
    sViewsWithIds.put(R.id.layout_model_import, 6);
    sViewsWithIds.put(R.id.layout_text_stamp, 7);
    sViewsWithIds.put(R.id.layout_placard_model, 8);
    sViewsWithIds.put(R.id.layout_text_model, 9);
    sViewsWithIds.put(R.id.layout_record_model, 10);
    sViewsWithIds.put(R.id.ll_check, 11);
    sViewsWithIds.put(R.id.layout_new_learn_check, 12);
    sViewsWithIds.put(R.id.layout_model_import_check, 13);
    sViewsWithIds.put(R.id.layout_text_stamp_check, 14);
    sViewsWithIds.put(R.id.layout_placard_model_check, 15);
    sViewsWithIds.put(R.id.layout_record_model_check, 16);
  }
  // views
  @NonNull
  public final RConstraintLayout rootLayout;

  /**
   * Starts with all bits set; invalidateAll in the constructor replaces that with 0x1.
   */
  public long mDirtyFlags = -1L;
  public ModelingSelectDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 17 counts the root plus the sixteen mapped IDs. An ID added to the table needs this
    // count raised so its slot stays in range.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  public ModelingSelectDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[2]
        );
    // Slot 0 is cast to RConstraintLayout, so a different root element type in the layout would
    // fail here at construction.
    this.rootLayout =  (com.ruffian.library.widget.RConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first rebind; until it runs, hasPendingBindings reports true.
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
    // Reports every variableId as set and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // There are no expressions, so resetting the flag is all a rebind does.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
