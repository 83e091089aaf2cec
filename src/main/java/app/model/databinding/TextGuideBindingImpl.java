/*
 * Fills a TextGuideBinding from its layout: three views found by id land in slots 1 to 3, and the
 * ConstraintLayout root sits in slot 0. No variables are bound, so the only state is mDirtyFlags.
 * invalidateAll sets it to 0x1, executeBindings clears it and hasPendingBindings reads it, each
 * under the instance lock.
 */
package app.model.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.model.R;

public class TextGuideBindingImpl extends TextGuideBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The put order fixes the slot numbers that the constructor below reads by index.
        sViewsWithIds.put(R.id.v_space,1);
        sViewsWithIds.put(R.id.layout_text_model, 2);
        sViewsWithIds.put(R.id.iv_next,3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public TextGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }



    public TextGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows TextGuideBinding's constructor: nextIcon from slot 3, textModelIcon
        // from slot 2, spaceView from slot 1.
        super(bindingComponent, root, 0
                ,(android.widget.ImageView) bindings[3]
                ,(android.widget.ImageView) bindings[2]
                ,(android.view.View) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests a first pass; with nothing bound, that pass only clears the dirty bit.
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
        // No view changes; the pass only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
