/*
 * Concrete subclass of SettingBinding. mapBindings walks the inflated tree and fills a ten-slot
 * array, with the root at slot 0 and each view whose id appears in viewsWithIds at its listed
 * slot. The array constructor passes nine of those views to the parent in the parent's parameter
 * order, which differs from slot order, and keeps slot 0 as root. dirtyFlags marks a pending
 * rebind; with no variables or observed fields, executeBindings only resets it.
 */
package app.personal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 设置
 */
public class SettingBindingImpl extends SettingBinding
{
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    @NonNull
    public final LinearLayoutCompat root;

    static
    {
        includes = null;
        final SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(com.ixrirel.model.personal.R.id.title_bar, 1);
        sparseIntArray.put(com.ixrirel.model.personal.R.id.item_profile, 2);
        sparseIntArray.put(com.ixrirel.model.personal.R.id.item_account, 3);
        sparseIntArray.put(com.ixrirel.model.personal.R.id.item_message, 4);
        sparseIntArray.put(com.ixrirel.model.personal.R.id.item_privacy, 5);
        sparseIntArray.put(com.ixrirel.model.personal.R.id.item_cache, 6);
        sparseIntArray.put(com.ixrirel.model.personal.R.id.item_version, 7);
        sparseIntArray.put(com.ixrirel.model.personal.R.id.tv_version, 8);
        // Slots must match the constructor: tv_version is read from objArr[8] and
        // tv_personal_sign_out from objArr[9].
        sparseIntArray.put(com.ixrirel.model.personal.R.id.tv_personal_sign_out, 9);
    }

    public SettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view)
    {
        // Ten slots: the root at 0 plus nine mapped ids at 1 to 9.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, includes, viewsWithIds));
    }

    public SettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr)
    {
        // Traced through the ids above: objArr[3] item_account becomes itemAccount, [6] itemCache,
        // [4] itemMessage, [5] itemPrivacy, [2] itemProfile, [7] itemVersion, [1] titleBar, [9]
        // tvPersonalSignOut and [8] tvVersion.
        super(bindingComponent, view, 0, (com.ixrirel.model.personal.widgets.PersonalMenuItemView) objArr[3], (com.ixrirel.model.personal.widgets.PersonalMenuItemView) objArr[6],
         (com.ixrirel.model.personal.widgets.PersonalMenuItemView) objArr[4], (com.ixrirel.model.personal.widgets.PersonalMenuItemView) objArr[5], (com.ixrirel.model.personal.widgets.PersonalMenuItemView) objArr[2],
          (com.ixrirel.model.personal.widgets.PersonalMenuItemView) objArr[7], (com.ixrirel.model.libbase3d.components.CommonTitleBar) objArr[1], (com.ruffian.library.widget.RTextView) objArr[9], (android.widget.TextView) objArr[8]);
        this.dirtyFlags = -1L;
        androidx.appcompat.widget.LinearLayoutCompat linearLayoutCompat = (androidx.appcompat.widget.LinearLayoutCompat) objArr[0];
        this.root = linearLayoutCompat;
        linearLayoutCompat.setTag(null);
        setRootTag(view);
        // Sets dirtyFlags to 1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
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
        // No observed fields exist, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj)
    {
        // Accepts any variable id and keeps nothing.
        return true;
    }
}
