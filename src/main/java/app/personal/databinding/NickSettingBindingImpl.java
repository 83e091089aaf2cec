/*
 * Concrete binding for the nickname layout. The short constructor runs mapBindings over the view
 * tree, which fills a four-slot array with the root at slot 0 and each view whose id is listed in
 * viewsWithIds at its mapped slot. The array constructor hands slots 1 to 3 to the parent and
 * keeps slot 0 as root. No variables or observed fields are handled, so executing bindings only
 * clears dirtyFlags.
 */
package app.personal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.ixrirel.model.libbase3d.components.CommonTitleBar;
import com.ixrirel.model.personal.R;
import com.ruffian.library.widget.REditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NickSettingBindingImpl extends NickSettingBinding
{
    @Nullable
    public static final IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewsWithIds;

    /**
     * Nonzero means a rebind is pending: it is 1 after invalidateAll and 0 after executeBindings.
     */
    public long dirtyFlags;

    @NonNull
    public final LinearLayoutCompat root;

    static
    {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // These slot numbers must agree with the constructor's indexes; for example, the title bar
        // lands in objArr[1] and becomes titleBar.
        sparseIntArray.put(R.id.title_bar, 1);
        sparseIntArray.put(R.id.et_nick_name, 2);
        sparseIntArray.put(R.id.tv_nick_name_length, 3);
    }

    public NickSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view)
    {
        // The 4 is the array length: the root at slot 0 plus three mapped ids at slots 1 to 3.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    public NickSettingBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr)
    {
        super(bindingComponent, view, 0, (REditText) objArr[2], (CommonTitleBar) objArr[1], (TextView) objArr[3]);
        // invalidateAll below replaces this value with 1 and requests a rebind.
        this.dirtyFlags = -1L;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) objArr[0];
        this.root = linearLayoutCompat;
        // Clears any tag on the root before setRootTag links the view to this binding.
        linearLayoutCompat.setTag(null);
        setRootTag(view);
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
        // Returns false because this binding observes no fields (localFieldCount is 0).
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj)
    {
        return true;
    }
}
