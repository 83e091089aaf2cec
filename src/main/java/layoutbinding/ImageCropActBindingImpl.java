/*
 * Concrete crop-screen binding whose only job is to locate views. Each child is found by its id
 * and stored at a fixed slot, with the root ConstraintLayout at slot 0. With no variables,
 * executeBindings only clears the dirty mask, so the work of the binding is done once the
 * constructor has set the fields.
 */
package layoutbinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.libbase3d.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImageCropActBindingImpl extends ImageCropActBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 hold the views found by id and slot 0 holds the root, which gives the array
        // size of 7 passed to mapBindings.
        sViewsWithIds.put(R.id.crop_image_view, 1);
        sViewsWithIds.put(R.id.bottom_container, 2);
        sViewsWithIds.put(R.id.ll_bottom_actions, 3);
        sViewsWithIds.put(R.id.btn_reset, 4);
        sViewsWithIds.put(R.id.btn_rotate, 5);
        sViewsWithIds.put(R.id.btn_confirm, 6);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ImageCropActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The super call puts the slots into the field order of the abstract class; for example, slot
     * 2 becomes bottomContainer and slot 6 becomes btnConfirm.
     */
    public ImageCropActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.ruffian.library.widget.RTextView) bindings[6]
            , (com.pelmebex.beauty.textview.IconTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.pelmebex.bridge.view.crop.SmartCropImageWithFrameView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag marks the root as belonging to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use. It marks the one pending pass, which executeBindings
                // clears.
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
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the mask is enough to make
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
