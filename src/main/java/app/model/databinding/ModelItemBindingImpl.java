/*
 * Finds four views of a model item and passes them to ModelItemBinding, keeping the root
 * ConstraintLayout itself in mboundView0. mapBindings fills a 5-slot array, with the root at 0 and
 * the four ids at 1 to 4. The constructor casts each slot to its parent parameter, clears the root
 * tag and requests a first rebind. With no variables, invalidateAll sets the dirty flag and
 * executeBindings clears it.
 */
package app.model.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.model.R;

public class ModelItemBindingImpl extends ModelItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids share names with those in ModelImportGuideBindingImpl, but the slots differ;
        // iv_next is 4 here and 6 there. Each constructor must therefore read its own table's
        // indices.
        sViewsWithIds.put(R.id.v_space, 1);
        sViewsWithIds.put(R.id.layout_text_model, 2);
        sViewsWithIds.put(R.id.layout_image_model, 3);
        sViewsWithIds.put(R.id.iv_next, 4);
    }

    public ModelItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ModelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (View) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and requests the first rebind.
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
            // No variable is stored, and true is returned for every id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag only. No view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
