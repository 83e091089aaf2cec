/*
 * Binds a banner item layout that has no variables. The constructor passes the two images and two
 * texts to the parent's fields and keeps the FrameLayout root. executeBindings only clears the
 * dirty flags, since there is nothing to set.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.bridge.R;

/**
 * Binding of layout bd_item_gio_banner_member; no variables are bound.
 */
public class BdItemGioBannerMemberBinding extends databinding.GioBannerMemberBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 4 hold views found by id; slot 0 is the tagged root.
        sViewsWithIds.put(R.id.banner_image, 1);
        sViewsWithIds.put(R.id.join_iv, 2);
        sViewsWithIds.put(R.id.live_tv, 3);
        sViewsWithIds.put(R.id.time_tv, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public BdItemGioBannerMemberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public BdItemGioBannerMemberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 are passed in order, each cast to the view type the layout uses for it.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag and stands for a full rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id while storing nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass and ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
