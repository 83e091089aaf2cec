/*
 * Concrete binding for pj_item_tv_device. The public constructor scans the root with mapBindings
 * into a three-slot array. Slot 0 holds the root RConstraintLayout, and slots 1 and 2 hold the
 * views whose ids are registered in sViewsWithIds; those two are passed to the parent. The layout
 * has no variables or expressions, so invalidateAll, hasPendingBindings and executeBindings only
 * set and clear one dirty bit and never write to the views.
 */
package com.pelmebex.projection.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.pelmebex.projection.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PjItemTvDeviceBindingImpl extends PjItemTvDeviceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each value is an index in the mapBindings array. It must match the casts of bindings[1]
        // and bindings[2] in the private constructor, or the views land in the wrong fields.
        sViewsWithIds.put(R.id.cling_tv_list_adapter_name, 1);
        sViewsWithIds.put(R.id.cling_tv_list_adapter_state, 2);
    }
    @NonNull
    private final com.ruffian.library.widget.RConstraintLayout rootLayout;

    public PjItemTvDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 3 covers the root plus the two views with ids. A null sIncludes means
        // no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PjItemTvDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means this binding tracks no observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.pelmebex.beauty.image.StateImageView) bindings[2]
            );
        this.rootLayout = (com.ruffian.library.widget.RConstraintLayout) bindings[0];
        // Clearing the root's tag first lets setRootTag store this binding on the root, so a later
        // bind on the same view finds this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flag with the single bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used, and it marks the whole binding as dirty.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and keeps nothing, because there are no variables to hold.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step, since no view depends on an expression.
            // After this, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
