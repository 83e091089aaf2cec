/*
 * Fills the account-security binding from a mapped view array and tracks pending work with a
 * single dirty flag, since this layout declares no variables. The constructor first maps the
 * root's views into five slots. It then passes slots 1 to 4 to the superclass and keeps slot 0 as
 * the root layout. Finally it marks everything dirty and requests a rebind. executeBindings only
 * clears the flag, and hasPendingBindings reads that flag under the same lock.
 */
package app.personal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.personal.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AccountSecurityBindingImpl extends AccountSecurityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the bindings array, and every slot must match a cast in the
        // three-argument constructor; change one without the other and the wrong view is cast.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.item_modify_phone, 2);
        sViewsWithIds.put(R.id.item_wx, 3);
        sViewsWithIds.put(R.id.item_close_account, 4);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public AccountSecurityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root at slot 0 plus four views mapped by id, with no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AccountSecurityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixrirel.model.personal.widgets.PersonalMenuItemView) bindings[4]
            , (com.ixrirel.model.personal.widgets.PersonalMenuItemView) bindings[2]
            , (com.ixrirel.model.personal.widgets.PersonalMenuItemView) bindings[3]
            , (com.ixrirel.model.libbase3d.components.CommonTitleBar) bindings[1]
            );
        // Slot 0 holds the root, and it is cast to LinearLayoutCompat, so the layout's root must
        // be of that type.
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so that the library can find it later from the
        // view alone.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag here, and any non-zero value counts as pending work.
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
            // No view depends on a variable, so a pass only consumes the pending state and changes
            // no view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
