/*
 * Concrete binding whose only bound view is its root ConstraintLayout. The two-argument
 * constructor maps the inflated tree into a one-slot array. The array constructor takes that
 * array, clears the root's tag, attaches itself to the root and marks itself dirty. It has no
 * variables and observes no fields, so a scheduled rebind only clears mDirtyFlags, and that flag
 * is what hasPendingBindings reports.
 */
package app.binding;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActTranBindingImpl extends BaseActTranBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so the binding reports pending work from the moment it is built;
     * 1L means dirty and 0 means clean.
     */
    public long mDirtyFlags = -1L;

    public ActTranBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1
                , sIncludes, sViewsWithIds));
    }
    public ActTranBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Slot 0 of the mapped array holds the root view, so the tag cleared here is the root's
        // own.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
