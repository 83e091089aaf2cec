/*
 * Binds a layout with a ConstraintLayout root and five views found by id, one plain View and four
 * ImageViews, and passes them to the SealGuideBinding constructor. With no data variables, the
 * binding only tracks a dirty bit. invalidateAll sets 0x1 under the instance lock, executeBindings
 * clears it, and hasPendingBindings reports whether it is still set.
 */
package app.model.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.model.R;

public class ModelStampBindingImpl extends SealGuideBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 follow the put order here; slot 0 is the root.
        sViewsWithIds.put(R.id.v_space,1);
        sViewsWithIds.put(R.id.layout_text_model, 2);
        sViewsWithIds.put(R.id.layout_image_model,3);
        sViewsWithIds.put(R.id.layout_text_stamp,4);
        sViewsWithIds.put(R.id.iv_next,5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ModelStampBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: index 0 for the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }



    public ModelStampBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's order, not slot order: iv_next from
        // slot 5 comes first and the v_space view from slot 1 comes last.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.view.View) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests a first pass; with no expressions, that pass only clears the bit.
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
        // Only the dirty bit is cleared; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
