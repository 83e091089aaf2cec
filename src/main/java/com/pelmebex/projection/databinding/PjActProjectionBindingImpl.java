/*
 * Concrete binding for pj_act_projection that wires up an included title layout and a content
 * frame, and keeps the title's binding state in step with its own. Construction maps the view tree
 * into a three-slot array using two static tables, links the title binding to this one, and then
 * marks everything dirty. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each also act on the title binding, so pending work in the child counts as pending work here.
 * mDirtyFlags is read and written under the instance lock.
 */
package com.pelmebex.projection.databinding;

import android.view.View;

import app.binding.BaseDataBinding;

import com.pelmebex.projection.BR;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PjActProjectionBindingImpl extends PjActProjectionBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Slot 0, the root, hosts one include: base_include_title is stored at array slot 1. The 3
    // matches the array size requested from mapBindings below.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"base_include_title"},
        new int[] {1},
        new int[] {com.pelmebex.base.R.layout.base_include_title});
    sViewsWithIds = new android.util.SparseIntArray();
    // The content frame has an id but no expression, so it is found by id and stored at slot 2.
    sViewsWithIds.put(com.pelmebex.projection.R.id.pj_projection_act_content, 2);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public PjActProjectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns an Object[3]: index 0 is the root ConstraintLayout, 1 the title binding,
    // 2 the content FrameLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private PjActProjectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (BaseDataBinding) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        );
    // Ties the title binding to this one before the first invalidateAll, which then also
    // invalidates the child.
    setContainedBinding(this.clingProjectionActTitle);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the root's tag drops its layout marker; setRootTag then records this binding on the
    // root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 2 sets bit 1 and discards any earlier bits, so a pending 0x1 becomes 0x2.
        mDirtyFlags = 2;
    }
    clingProjectionActTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (clingProjectionActTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    clingProjectionActTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeClingProjectionActTitle((BaseDataBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeClingProjectionActTitle(BaseDataBinding ClingProjectionActTitle, int fieldId) {
    // Only a whole-object change (BR._all) from the title binding marks bit 0; any single field id
    // is ignored and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are cleared without being inspected because the only work here is to run the title
      // binding's own pending bindings.
      mDirtyFlags = 0;
    }
    executeBindingsOn(clingProjectionActTitle);
  }

  // dirty flags: bit 0 = clingProjectionActTitle changed, bit 1 = invalidate all
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
