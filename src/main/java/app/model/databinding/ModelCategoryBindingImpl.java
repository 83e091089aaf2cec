/*
 * Finds the category layout's views by id and hands the tab layout and pager to
 * ModelCategoryBinding. It also keeps a dirty flag that the binding framework checks and clears.
 * Construction maps three slots, tags the root, then calls invalidateAll, which sets the flag and
 * requests a rebind. executeBindings later only resets the flag, since no values are written to
 * views.
 */
package app.model.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixrirel.model.model.R;

public class ModelCategoryBindingImpl extends ModelCategoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: slot 1 holds the sub-tab layout and slot 2
        // the pager. Slot 0 is taken by the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout_sub, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 1 before any rebind runs.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ModelCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        // Size 3 covers slot 0 for the root plus slots 1 and 2 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ModelCategoryBindingImpl(DataBindingComponent bindingComponent,
                                     View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (TabLayout) bindings[1],
                (ViewPager) bindings[2]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root layout's tag once the view has been taken from the array.
        rootLayout.setTag(null);
        // Links this binding to the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any id and value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag, so hasPendingBindings reports false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
}
