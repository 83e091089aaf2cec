/*
 * Concrete binding for the point event layout: a start button, a code text view and an included
 * title layout, with one bindable string, code. Construction maps four slots, links the include
 * and marks everything dirty through invalidateAll. setCode, reached directly or through
 * setVariable, stores the string, raises bit 0x2 and requests a rebind; a title change in the
 * include raises bit 0x1. executeBindings takes and clears the bits under the lock. It copies code
 * into the text view when bit 0x2 or 0x4 is set, and then always runs the include's binding.
 */
package app.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelmebex.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelmebex.projection.BR;

public class BdActPointEventBinding extends PointEventBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits in the root and its binding fills slot 2. The text view and the button
        // take slots 1 and 3.
        sIncludes.setIncludes(0, 
            new String[] {"base_include_title"},
            new int[] {2},
            new int[] {R.layout.base_include_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // The start button is found by id into slot 3, which must match the cast in the
        // constructor below.
        sViewsWithIds.put(com.pelmebex.bridge.R.id.print_act_point_event_btn_start, 3);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public BdActPointEventBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, in order: root, code text, included title and button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public BdActPointEventBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included title, watched as field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (app.binding.BaseDataBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.includedTitle);
        // The code text view has its mapping tag cleared, as the root does above.
        this.codeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies outside the flag mapping but inside the 0x6 mask. So the first pass
                // writes the code text even if setCode never ran.
                mDirtyFlags = 0x4L;
        }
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
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only code is accepted; any other id returns false.
        if (BR.code == variableId) {
            setCode((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCode(@Nullable String Code) {
        this.mCode = Code;
        synchronized(this) {
            // Bit 0x2 is the code flag, and it falls inside the 0x6 mask that gates the text
            // update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.code);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
    private boolean onChangeTitleBinding(app.binding.BaseDataBinding TitleBinding, int fieldId) {
        switch (fieldId) {
            // Bit 0x1 is not in the 0x6 mask. A title change alone therefore leaves codeText
            // untouched, and only the include rebinds.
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
            // Reading and zeroing under one lock keeps a setCode call from landing between the two
            // steps and being dropped.
            mDirtyFlags = 0;
        }
        java.lang.String code = mCode;

        // Example: after setCode the bits are 0x2, and 0x2 & 0x6 is nonzero, so the text is
        // written. After only a title change the bits are 0x1, 0x1 & 0x6 is zero, and the text is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            // code is passed even when null. How null shows is decided by TextViewBindingAdapter.
            TextViewBindingAdapter.setText(this.codeText, code);
        }
        // This runs whatever this binding's bits are; the include decides from its own dirty state
        // what to redraw.
        executeBindingsOn(includedTitle);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): code
    flag mapping end*/
}
