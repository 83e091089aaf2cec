/*
 * Concrete binding that wires the print photo list layout together with its included title
 * binding. The constructor registers the title binding as contained, and invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all forward to it, so the outer and
 * inner bindings refresh together. A matching change notification from the title binding sets bit
 * 0x1 of the dirty mask, and invalidateAll sets 0x2.
 */
package layoutbinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PrintPhotoListActBindingImpl extends PrintPhotoListActBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes ;
    @Nullable
    public static final SparseIntArray sViewsWithIds ;
    static {
        // The size 3 matches the bindings array. base_include_title is included under view 0 (the
        // root) with its binding stored in slot 1, and slot 2 holds the content container found by
        // id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"base_include_title"},
            new int[] {1},
            new int[] {com.pelmebex.base.R.layout.base_include_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixrirel.model.libbase3d.R.id.home_photo2docact_content, 2);
    }
    public long mDirtyFlags = -1L;

    public PrintPhotoListActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public PrintPhotoListActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the title binding at local id 0, which
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (app.binding.BaseDataBinding) bindings[1]
            );
        this.contentLayout.setTag(null);
        // Links titleInclude to this binding as its container, so the inner rebinds are
        // coordinated with this one.
        setContainedBinding(this.titleInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so a full refresh reaches the title views
        // too.
        titleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title binding counts as pending here, so callers that check this
        // binding do not leave the title stale.
        if (titleInclude.hasPendingBindings()) {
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
        // Passes the same owner on, so lifecycle-aware expressions in the title layout observe the
        // same lifecycle as this screen.
        titleInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleInclude((app.binding.BaseDataBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleInclude(app.binding.BaseDataBinding TitleInclude, int fieldId) {
        // Only the titleInclude property id marks this binding dirty; any other field id returns
        // false and is ignored.
        if (fieldId == com.pelmebex.projection.BR.titleInclude) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so the pass clears the mask and then runs
        // the title binding's pending updates.
        ViewDataBinding.executeBindingsOn(titleInclude);
    }
}
