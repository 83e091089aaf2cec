/*
 * Concrete binding for the data page debug layout: a debug button and an included title layout,
 * with no variables of its own. The constructor maps three slots (root, included title and
 * button), links the title as a contained binding, and marks everything dirty. Invalidation,
 * pending checks, the lifecycle owner and the binding pass are all passed on to the included
 * title, so it renders whenever this binding does. A title property change in the include raises
 * bit 0x1. executeBindings clears the bits and then binds only the include.
 */
package app.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelmebex.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmebex.projection.BR;

public class BdActDataPageDebugBinding extends DataPageDebugBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares that the root, slot 0, holds one base_include_title include whose binding lands
        // in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"base_include_title"},
            new int[] {1},
            new int[] {R.layout.base_include_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // The button is found by its id and placed in slot 2.
        sViewsWithIds.put(com.pelmebex.bridge.R.id.btn_jump_flutter, 2);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public BdActDataPageDebugBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public BdActDataPageDebugBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included title binding is watched as field 0, which onFieldChange
        // dispatches on.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (app.binding.BaseDataBinding) bindings[1]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        // Links the included title to this binding so its property changes come back through
        // onFieldChange.
        setContainedBinding(this.includedTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Also marks the include dirty so a full refresh redraws the title as well.
        includedTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the include counts as pending here, even when this binding's own bits
        // are all clear.
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the include so both bindings observe lifecycle-aware data alike.
        includedTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBinding((app.binding.BaseDataBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleBinding(app.binding.BaseDataBinding TitleBinding, int fieldId) {
        switch (fieldId) {
            // Only the title property is tracked. Any other property id returns false and raises
            // no bit.
            case BR.title :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's own binding pass as part of this one.
        executeBindingsOn(includedTitle);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
