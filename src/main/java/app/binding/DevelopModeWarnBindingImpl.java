/*
 * Concrete binding for base_act_develop_mode_warn that finds its seven views by resource id. A
 * static table maps each id to a slot. mapBindings walks the inflated tree once into an eight-slot
 * array, with the root in slot 0, and the array constructor hands the slots to the base
 * constructor by type. The binding has no variables and observes no fields, so each rebind only
 * clears mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DevelopModeWarnBindingImpl extends DevelopModeWarnBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here must match the indices read in the array constructor. The count of
        // 8 passed to mapBindings is the highest slot plus one for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bd_develop_act_title, 1);
        sViewsWithIds.put(R.id.bd_develop_act_device_debug, 2);
        sViewsWithIds.put(R.id.bd_develop_act_icon, 3);
        sViewsWithIds.put(R.id.bd_develop_act_hint, 4);
        sViewsWithIds.put(R.id.bd_develop_act_pwd, 5);
        sViewsWithIds.put(R.id.bd_develop_act_ok, 6);
        sViewsWithIds.put(R.id.bd_develop_act_img_hint, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public DevelopModeWarnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 sizes the array: slots 1 to 7 hold the id-mapped views and slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DevelopModeWarnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices follow the id table, not parameter order. For example, bd_develop_act_pwd
        // maps to 5, so bindings[5] is cast to EditText and becomes passwordInput.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[7]
            , (TextView) bindings[6]
            , (EditText) bindings[5]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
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
