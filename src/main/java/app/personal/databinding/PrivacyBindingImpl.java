/*
 * Concrete subclass of PersonalPrivacyBinding. mapBindings scans the inflated tree into a six-slot
 * array, using viewsWithIds to place each known view. The array constructor passes those views to
 * the parent and keeps slot 0 as root. dirtyFlags tracks whether a rebind is pending; with no
 * variables or observed fields, executing a rebind only resets it to 0.
 */
package app.personal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PrivacyBindingImpl extends PersonalPrivacyBinding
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
        sparseIntArray.put(com.ixrirel.model.personal.R.id.item_system_permission_manager, 2);
        sparseIntArray.put(com.ixrirel.model.personal.R.id.item_privacy_policy, 3);
        sparseIntArray.put(com.ixrirel.model.personal.R.id.item_user_agreement, 4);
        // Example: item_personal_recommend sits at slot 5, and objArr[5] is passed first, so it
        // becomes personalizedRecommendationSwitch even though it is the last id listed here.
        sparseIntArray.put(com.ixrirel.model.personal.R.id.item_personal_recommend, 5);
    }

    public PrivacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view)
    {
        // Six slots: the root at 0 plus the five mapped ids at 1 to 5.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includes, viewsWithIds));
    }

    public PrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr)
    {
        super(bindingComponent, view, 0, (com.ixrirel.model.personal.widgets.PersonalMenuItemView) objArr[5], (com.ixrirel.model.personal.widgets.PersonalMenuItemView) objArr[3], (com.ixrirel.model.personal.widgets.PersonalMenuItemView) objArr[2], (com.ixrirel.model.personal.widgets.PersonalMenuItemView) objArr[4], (com.ixrirel.model.libbase3d.components.CommonTitleBar) objArr[1]);
        // Starts dirty. invalidateAll then sets 1 and requests a rebind, so hasPendingBindings
        // reports true until executeBindings runs.
        this.dirtyFlags = -1L;
        androidx.appcompat.widget.LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) objArr[0];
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj)
    {
        // Accepts any variable id and stores nothing, so setting a variable has no visible effect.
        return true;
    }
}
