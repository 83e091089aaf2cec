/*
 * Concrete binding that finds the icon and text views of its layout by id and keeps only a dirty
 * flag. The id table assigns base_common_empty_icon to slot 1 and base_common_empty_text to slot
 * 2. mapBindings fills a three-slot array with the root in slot 0, and the array constructor casts
 * slots 1 and 2 to the base constructor's parameters.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeEmptyCommonBindingImpl extends
        IncludeEmptyCommonBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The 3 in the two-argument constructor is the highest slot here plus one for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_common_empty_icon, 1);
        sViewsWithIds.put(R.id.base_common_empty_text, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public IncludeEmptyCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3
                , sIncludes, sViewsWithIds));
    }
    public IncludeEmptyCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] becomes emptyIcon and bindings[2] becomes emptyLabel. Renumbering the table
        // without changing these casts would pass the wrong views.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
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
            // There are no expressions to apply, so running the bindings only marks the binding
            // clean.
            mDirtyFlags = 0;
        }
    }
}
