/*
 * Builds the corner icon-text binding from an inflated view tree and tracks whether a rebind is
 * pending. The first constructor has mapBindings walk the tree into an array of four slots: the
 * root at 0 and the ids in viewsWithIds at 1 to 3. The second constructor then casts those slots
 * into the parent's fields. dirtyFlags is guarded by the binding's own lock; invalidateAll sets
 * it, hasPendingBindings reads it, and executeBindings clears it without binding any data.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CornerIconTextBindingImpl extends CornerIconTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; the root has no entry and takes
        // slot 0, which is read as layout below.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.view_icon_text_layout_icon, 1);
        viewsWithIds.put(R.id.view_icon_text_layout_text, 2);
        viewsWithIds.put(R.id.view_icon_text_layout_icon_right, 3);
    }

    public long dirtyFlags;

    public CornerIconTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, viewsWithIds));
    }

    public CornerIconTextBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        // Clears the root's tag once mapping is done, and setRootTag registers this binding on the
        // view so that a later bind on the same root can find it.
        this.layout.setTag(null);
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
