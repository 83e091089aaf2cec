/*
 * Fills the info settings binding from a mapped view array; the layout has no variables, so one
 * dirty flag is the only state. The constructor maps the root into six slots. It passes slots 1 to
 * 5 to the superclass, keeps slot 0 as the root layout, then invalidates everything.
 * executeBindings only clears the flag, and hasPendingBindings checks the same flag under the same
 * lock.
 */
package app.personal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.personal.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InfoSettingBindingImpl extends InfoSettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot must match a cast in the three-argument constructor. For example, gender is
        // slot 5 here and is passed as the second row argument.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.item_avatar, 2);
        sViewsWithIds.put(R.id.item_nickname, 3);
        sViewsWithIds.put(R.id.item_region, 4);
        sViewsWithIds.put(R.id.item_gender, 5);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public InfoSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus five views mapped by id; no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public InfoSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixrirel.model.personal.widgets.PersonalMenuItemView) bindings[2]
            , (com.ixrirel.model.personal.widgets.PersonalMenuItemView) bindings[5]
            , (com.ixrirel.model.personal.widgets.PersonalMenuItemView) bindings[3]
            , (com.ixrirel.model.personal.widgets.PersonalMenuItemView) bindings[4]
            , (com.ixrirel.model.libbase3d.components.CommonTitleBar) bindings[1]
            );
        // The root in slot 0 must be a LinearLayoutCompat, or the cast fails.
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root so that the library can find it later from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means pending; 0x1 is the only bit in use.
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
            // Nothing is bound to a variable, so a pass just clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
