/*
 * Concrete binding of h5_act_js_bridge_web. mapBindings fills four slots: the root at 0 and the
 * title bar, progress bar and web view at 1 to 3. The constructor hands them to JsBridgeWebBinding
 * in that parent's argument order. mDirtyFlags, declared last, is the only state: invalidateAll
 * sets it and requests a rebind, and executeBindings clears it.
 */
package h5bindings;

import android.util.SparseIntArray;
import android.view.View;


import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.workh5.R;

/**
 * Binding of h5_act_js_bridge_web; the root LinearLayout is bd_h5_root and no variables are bound.
 */
public class H5ActJsBridgeWebBinding extends databinding.JsBridgeWebBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.bd_act_js_bridge_web_pb, 2);
        sViewsWithIds.put(R.id.web_view, 3);
    }

    public H5ActJsBridgeWebBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public H5ActJsBridgeWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, not the slot order, so slot 2 comes
        // first, then the root from slot 0.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.ixrirel.model.libbase3d.components.CommonTitleBar) bindings[1]
            , (com.github.lzyzsd.jsbridge.BridgeWebView) bindings[3]
            );
        this.bdH5Root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * This all-bits-set initializer runs before the constructor body, whatever its place in the
     * class, so the constructor's invalidateAll then narrows it to 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
