/*
 * Concrete EmptyFragmentBinding that finds its one TextView by the print_textview id and keeps
 * only a dirty flag. mapBindings fills a two-slot array with the root in slot 0 and the id-mapped
 * view in slot 1, and the array constructor passes slot 1 up as emptyText. It has no variables and
 * observes no fields, so a rebind just resets mDirtyFlags to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelmebex.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentEmptyBindingImpl extends EmptyFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 must agree with bindings[1] in the array constructor and with the array size of
        // 2.
        sViewsWithIds.put(R.id.print_textview, 1);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * -1L counts as dirty from the start, so hasPendingBindings is true before the first rebind.
     */
    public long mDirtyFlags = -1L;

    public FragmentEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2
                , sIncludes, sViewsWithIds));
    }
    public FragmentEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so the first pass runs executeBindings.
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
