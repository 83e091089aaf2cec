/*
 * Binds a layout whose root is a FrameLayout and which has no variables and no observable fields.
 * The public constructor collects the views with mapBindings, and the real constructor hands the
 * root to the superclass and then marks the binding dirty. dirtyFlags records whether a rebind is
 * pending, and every read or write of it is made while holding the instance lock. invalidateAll
 * sets the flag and requests a rebind, executeBindings only clears it, and hasPendingBindings
 * reports whether it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrameBinding extends TextButtonViewBinding {

    // Included layouts
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    // Sparse Array of Int IDs of Views
    @Nullable
    public static final SparseIntArray sparseIds = null;

    public FrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A view count of 1 yields an array whose slot 0 holds the root, and the null includes and
        // ID array mean no included layouts or ID-mapped children are looked up.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, 
                                                    root, 
                                                    1,
                                                    includes, 
                                                    sparseIds));
    }
    
    // Real constructor
    public FrameBinding(DataBindingComponent bindingComponent,
                         View root,
                         Object[] bindings) {
        // Zero observable fields are declared to the superclass, and bindings[0] must be a
        // FrameLayout or this cast throws ClassCastException.
        super(bindingComponent, root, 0   // no observable fields
              ,((FrameLayout) bindings[0])  // First view
              );
        
        this.root.setTag(null);
        
        // The root's tag is cleared first and then set through setRootTag, and invalidateAll runs
        // only after that, so the first rebind request comes from a fully built binding.
        setRootTag(root);
        
        // Invalidate
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, 
                                    Object object, 
                                    int fieldId) {
        // Returning false reports that a field change never needs a rebind, which matches the zero
        // observable fields passed to the superclass.
        return false;
    }

    // Bitmask of pending bindings
    public long dirtyFlags = 0xffffffffffffffffL;
    
    // Invoked when pending bindings are executed
    @Override
    public void executeBindings() {
        // Nothing is bound here, so executing the pending bindings only clears the flags, and
        // hasPendingBindings then returns false.
        synchronized(this) {
            // Reset flags
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value is either the all-ones starting value or the 0x1 bit set by
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the whole mask with bit 0, so any other bits that were set are
            // dropped.
            dirtyFlags = 0x1L;
        }
        
        // The rebind is requested after the lock is released.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        // Every variableId is reported as accepted and its value is ignored.
        return true;
    }
    
}
