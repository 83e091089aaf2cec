/*
 * Binds a layout that exposes its container FrameLayout, progress bar and BridgeWebView. The
 * two-argument constructor maps the root's view tree into a four-slot array through sViewsWithIds.
 * The array constructor passes slots 2, 1 and 3 to the superclass and keeps slot 0 as the root.
 * The only state is mDirtyFlags, guarded by this object's lock: invalidateAll sets one bit and
 * asks for a rebind, and executeBindings just clears it.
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
 * Binding of h5_frag_js_bridge_web; no variables are bound.
 */
public class H5FragJsBridgeWebBinding extends databinding.H5FragJsBridgeWebBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The slot numbers must match the casts in the array constructor: slot 1 is the container,
        // 2 the progress bar and 3 the web view.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.bd_act_js_bridge_web_pb, 2);
        sViewsWithIds.put(R.id.web_view, 3);
    }

    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public H5FragJsBridgeWebBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: slot 0 for the root view plus the three ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public H5FragJsBridgeWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (com.github.lzyzsd.jsbridge.BridgeWebView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The field's all-ones starting value is replaced here during construction; any
            // nonzero value counts as pending.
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

    public long mDirtyFlags = 0xffffffffffffffffL;
}
