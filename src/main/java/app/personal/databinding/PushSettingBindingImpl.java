/*
 * Concrete binding extending MessageSettingBinding. The short constructor runs mapBindings to
 * collect the root and six id-mapped views into a seven-slot array. The array constructor then
 * passes those six views to the parent in a fixed order and keeps the root in its own field.
 * dirtyFlags tracks a pending rebind; because no variables or observed fields are handled,
 * executeBindings only clears it.
 */
package app.personal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 *  系统通知设置
 */
public class PushSettingBindingImpl extends MessageSettingBinding
{
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat root;

    static
    {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(com.ixrirel.model.personal.R.id.title_bar, 1);
        sparseIntArray.put(com.ixrirel.model.personal.R.id.item_system_push, 2);
        sparseIntArray.put(com.ixrirel.model.personal.R.id.item_push_no_reminders, 3);
        sparseIntArray.put(com.ixrirel.model.personal.R.id.item_message_point_reminders, 4);
        sparseIntArray.put(com.ixrirel.model.personal.R.id.item_message_print_success, 5);
        // The slot given to each id here is the objArr index the constructor reads for that view.
        sparseIntArray.put(com.ixrirel.model.personal.R.id.item_message_print_error, 6);
    }

    public PushSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view)
    {
        // Seven slots: the root at 0 and six mapped ids at 1 to 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includes, viewsWithIds));
    }

    public PushSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr)
    {
        // By the ids above, the parent receives in turn: message point reminders (4), print error
        // (6), print success (5), no reminders (3), system push (2) and the title bar (1). All
        // five item views share one type, so only this order decides which parent field gets which
        // view.
        super(bindingComponent, view, 0, (com.ixrirel.model.personal.widgets.PersonalMenuItemView) objArr[4], (com.ixrirel.model.personal.widgets.PersonalMenuItemView) objArr[6], (com.ixrirel.model.personal.widgets.PersonalMenuItemView) objArr[5], (com.ixrirel.model.personal.widgets.PersonalMenuItemView) objArr[3], (com.ixrirel.model.personal.widgets.PersonalMenuItemView) objArr[2], (com.ixrirel.model.libbase3d.components.CommonTitleBar) objArr[1]);
        this.dirtyFlags = -1L;
        androidx.appcompat.widget.LinearLayoutCompat linearLayoutCompat = (androidx.appcompat.widget.LinearLayoutCompat) objArr[0];
        this.root = linearLayoutCompat;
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
        // Runs after dirtyFlags is set to 1, so a rebind requested here always finds pending work.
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
        return true;
    }
}
