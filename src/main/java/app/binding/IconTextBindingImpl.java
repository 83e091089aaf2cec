/*
 * Turns an inflated icon-text item view into a binding and keeps a pending-rebind flag.
 * mapBindings collects three slots: the ConstraintLayout root at 0, and the icon and text at 1 and
 * 2. The second constructor casts them and keeps the root in mboundView0, since the parent has no
 * field for it. No data is bound: executeBindings only clears dirtyFlags, which invalidateAll sets
 * and hasPendingBindings reads, all under this binding's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IconTextBindingImpl extends IconTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.base_itemit_icon, 1);
        viewsWithIds.put(R.id.base_itemit_text, 2);
    }

    @NonNull
    public final ConstraintLayout mboundView0;

    public long dirtyFlags;

    public IconTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The slot count is three: one root plus the two ids in viewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includedLayouts, viewsWithIds));
    }

    public IconTextBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[2]);
        // invalidateAll overwrites this value at once, leaving dirtyFlags at 1, so
        // hasPendingBindings reports true until the scheduled rebind runs executeBindings.
        this.dirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
