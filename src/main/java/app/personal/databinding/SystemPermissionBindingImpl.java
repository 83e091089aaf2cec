/*
 * Concrete subclass of SystemPermissionBinding. mapBindings collects the root and seven id-mapped
 * views into an eight-slot array. The array constructor passes the seven views to the parent in
 * its parameter order and keeps slot 0 as root. dirtyFlags tracks a pending rebind; because no
 * variables or observed fields are handled, executeBindings only clears it and field changes are
 * ignored.
 */
package app.personal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 *    系统权限管理
 */
public class SystemPermissionBindingImpl extends SystemPermissionBinding
{
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    @NonNull
    public final LinearLayoutCompat root;

    static
    {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(com.ixrirel.model.personal.R.id.title_bar, 1);
        sparseIntArray.put(com.ixrirel.model.personal.R.id.item_storage_permission, 2);
        sparseIntArray.put(com.ixrirel.model.personal.R.id.item_camera_permission, 3);
        sparseIntArray.put(com.ixrirel.model.personal.R.id.item_location_permission, 4);
        sparseIntArray.put(com.ixrirel.model.personal.R.id.item_bluetooth_permission, 5);
        sparseIntArray.put(com.ixrirel.model.personal.R.id.item_clipboard_permission, 6);
        // The slot given to each id here is the objArr index the constructor reads for it.
        sparseIntArray.put(com.ixrirel.model.personal.R.id.item_personalized_recommendation, 7);
    }

    public SystemPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view)
    {
        // Eight slots: the root at 0 and seven mapped ids at 1 to 7.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
    }

    public SystemPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr)
    {
        // Traced through the ids above: objArr[5] is bluetooth, [3] camera, [6] clipboard, [4]
        // location, [7] personalized recommendation, [2] storage and [1] the title bar. This
        // matches the parent's parameter order.
        super(bindingComponent, view, 0, (com.ixrirel.model.personal.widgets.PersonalMenuItemView) objArr[5], (com.ixrirel.model.personal.widgets.PersonalMenuItemView) objArr[3], (com.ixrirel.model.personal.widgets.PersonalMenuItemView) objArr[6],
         (com.ixrirel.model.personal.widgets.PersonalMenuItemView) objArr[4], (com.ixrirel.model.personal.widgets.PersonalMenuItemView) objArr[7], (com.ixrirel.model.personal.widgets.PersonalMenuItemView) objArr[2], (com.ixrirel.model.libbase3d.components.CommonTitleBar) objArr[1]);
        this.dirtyFlags = -1L;
        androidx.appcompat.widget.LinearLayoutCompat linearLayoutCompat = (androidx.appcompat.widget.LinearLayoutCompat) objArr[0];
        this.root = linearLayoutCompat;
        linearLayoutCompat.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            // There are no values to push into views; only the pending flag is reset.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.dirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId)
    {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj)
    {
        // Accepts any variable id and keeps nothing.
        return true;
    }
}
