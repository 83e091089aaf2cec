/*
 * Binds a layout whose ConstraintLayout root holds six views found by id, and passes those views
 * to the CourseFragmentBinding constructor. No variables are bound. invalidateAll sets a single
 * dirty bit and executeBindings only clears it, so a pass changes no view. mDirtyFlags is read and
 * written under the instance lock by those two methods and by hasPendingBindings.
 */
package app.model.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.model.R;

public class MainBindingImpl extends CourseFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array; slot 0 is the root, which has no id
        // entry.
        sViewsWithIds.put(R.id.v_space_top,1);
        sViewsWithIds.put(R.id.top_container,2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.iv_scan, 4);
        sViewsWithIds.put(R.id.iv_share, 5);
        sViewsWithIds.put(R.id.view_pager_main, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with all bits set; the constructor's invalidateAll resets it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public MainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
       // 7 slots: the root at index 0 and the six id-mapped views at 1 to 6.
       this(bindingComponent,root,mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));

    }
    public MainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the order the superclass constructor declares, not in slot
        // order: slot 4 first, then 5, 3, 2, 1 and 6.
        super(bindingComponent, root, 0
                ,(android.widget.ImageView) bindings[4]//scan
                ,(android.widget.ImageView) bindings[5]
                ,(com.google.android.material.tabs.TabLayout) bindings[3]
                ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.view.View) bindings[1]
                ,(androidx.viewpager.widget.ViewPager) bindings[6]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves a pending bit, so hasPendingBindings reports true until the first
        // executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // Clearing the bits under the lock is all a pass does, since no view takes a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
