/*
 * Concrete binding for pj_item_tv_device_land. mapBindings fills a three-slot array with the root
 * RConstraintLayout at index 0 and, at indices 1 and 2, the views listed in sViewsWithIds. The
 * constructor passes those two to the parent. With no variables in the layout, the dirty-flag
 * cycle only raises and clears bit 0x1 and updates no view.
 */
package com.pelmebex.projection.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.pelmebex.projection.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PjItemTvDeviceLandBindingImpl extends PjItemTvDeviceLandBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These indices must agree with bindings[1] and bindings[2] in the private constructor. A
        // mismatch would fail the casts or swap the views.
        sViewsWithIds.put(R.id.cling_tv_list_adapter_name, 1);
        sViewsWithIds.put(R.id.cling_tv_list_adapter_state, 2);
    }
    @NonNull
    private final com.ruffian.library.widget.RConstraintLayout rootLayout;

    public PjItemTvDeviceLandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots hold the root and two views. A null sIncludes means no included layouts are
        // mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PjItemTvDeviceLandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are tracked, hence 0.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.pelmebex.beauty.image.StateImageView) bindings[2]
            );
        this.rootLayout = (com.ruffian.library.widget.RConstraintLayout) bindings[0];
        // The root tag is cleared so that setRootTag can record this binding on the root for later
        // lookup by bind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty with the single bit and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the one flag bit used. It overwrites the initial all-ones value.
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
            // Accepts any variable id and stores nothing, because this layout declares no
            // variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all that a rebind does here, so hasPendingBindings turns false
            // once this has run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
