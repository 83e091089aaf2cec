/*
 * Builds a PrintProcessBinding from an inflated print-progress view. mapBindings fills ten slots,
 * the root at 0 and the nine ids of sViewsWithIds at 1 to 9. The constructor passes all ten, root
 * included, to the base constructor in its declared order. The layout has no binding expressions,
 * so the dirty-flag methods only schedule and clear rebinds.
 */
package app.model.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrirel.model.model.R;
import com.pelmebex.beauty.textview.IconTextView;
import com.ruffian.library.widget.RLinearLayout;

public class PrintProcessBindingImpl extends PrintProcessBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public PrintProcessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    static {
        sViewsWithIds.put(R.id.rl_print, 1);
        sViewsWithIds.put(R.id.tv_remaining_time, 2);
        sViewsWithIds.put(R.id.progress_model, 3);
        sViewsWithIds.put(R.id.layout_text_progress_model, 4);
        sViewsWithIds.put(R.id.rl_model, 5);
        sViewsWithIds.put(R.id.tv_model_status, 6);
        sViewsWithIds.put(R.id.progress_slicer, 7);
        sViewsWithIds.put(R.id.layout_progress_slicer, 8);
        sViewsWithIds.put(R.id.tv_go_print, 9);
    }
    public PrintProcessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here is the contract with sViewsWithIds: the view with id progress_model is
        // slot 3 and becomes modelProgressbar, and rl_print is slot 1 and becomes printLayout.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (ProgressBar) bindings[3]
            , (ProgressBar) bindings[7]
            , (RLinearLayout) bindings[5]
            , (RLinearLayout) bindings[1]
            , (TextView) bindings[9]
            , (IconTextView) bindings[6]
            , (TextView) bindings[2]
            );
        // rootLayout is the inherited field, already set by the super call, so its lookup tag can
        // be cleared here.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true; 0x1 is the only bit this class
                // uses.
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
            // Nothing is written to views; resetting the flags makes hasPendingBindings report
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
