/*
 * Concrete binding for a layout that has five id-mapped views and no bound variables. The short
 * constructor has mapBindings walk the inflated tree into a six-slot array using viewsWithIds. The
 * array constructor then casts each slot to the view type the superclass expects and keeps the
 * root itself. Rebinding comes down to one dirty word: invalidateAll sets it and asks for a
 * rebind, hasPendingBindings reads it, and executeBindings clears it, all under the same lock.
 */
package app.model.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrirel.model.model.R;

/**
 * Binding for a layout with no variables; it only maps views by id, so executeBindings has nothing
 * to update.
 */
public class DoodleModelingBindingImpl extends DoodleModelingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Index values are slots in the array filled by mapBindings; slot 0 is the root, so the
        // size passed there must be one more than the largest index, here 6.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.v_space, 1);
        viewsWithIds.put(R.id.layout_text_model, 2);
        viewsWithIds.put(R.id.layout_image_model, 3);
        viewsWithIds.put(R.id.layout_text_stamp, 4);
        viewsWithIds.put(R.id.iv_next, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts at all ones so a fresh binding reports pending work before invalidateAll narrows it
     * to its single bit.
     */
    public long dirtyFlags = -1L;

    public DoodleModelingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    public DoodleModelingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor, not the slot numbers; the casts
        // fail if the layout changes a view type.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                        , (ImageView) bindings[3]
                        , (ImageView) bindings[2]
                        , (ImageView) bindings[4]
                        , (View) bindings[1]
                );
        // Slot 0 is the root view itself. A root of any other type makes this cast throw
        // ClassCastException.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the root tag, then calling setRootTag, lets the binding be recovered from the
        // root view later.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Replaces the initial -1 with 0x1, so the binding still reads as pending until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of dirtyFlags holds this object's lock, so setting the flag here
        // cannot interleave with the clear in executeBindings.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always returns true, even for unknown ids, since this layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so there is never an observed field
        // change to handle.
        return false;
    }



    /**
     * Only clears the dirty flags; there are no expressions to evaluate.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
