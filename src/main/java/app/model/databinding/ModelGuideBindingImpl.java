/*
 * Locates the modeling guide layout's two icons by id, passes them to ModelGuideBinding and keeps
 * the root ConstraintLayout itself. A single dirty flag tracks pending work. The constructor sets
 * the flag through invalidateAll and requests a rebind, and executeBindings clears it without
 * touching any view. hasPendingBindings reads the flag under the same lock.
 */
package app.model.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.model.R;

public class ModelGuideBindingImpl extends ModelGuideBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the tab-modeling icon and slot 2 the next icon. Slot 0 is left for the root
        // layout.
        sViewsWithIds.put(R.id.iv_tab_modeling, 1);
        sViewsWithIds.put(R.id.iv_next, 2);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ModelGuideBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        // Three slots: the root plus the two icons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ModelGuideBindingImpl(DataBindingComponent bindingComponent,
                                  View root, Object[] bindings) {
        // Slots are passed out of index order to match the parent's parameters. bindings[2]
        // (iv_next) becomes nextIcon and bindings[1] (iv_tab_modeling) becomes tabModelingIcon.
        super(bindingComponent,
                root,
                0, (ImageView) bindings[2], (ImageView) bindings[1]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag after it is taken from the array.
        rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps no value and returns true whatever the id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }
}
