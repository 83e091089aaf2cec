/*
 * Concrete binding for the print-preview layout. The library maps the layout's views into an
 * array, this class hands six of them to the parent constructor, and it keeps the root frame
 * itself. There are no variables or observable fields, so the dirty flag only records whether a
 * rebind is pending, and executeBindings just clears it.
 */
package layoutbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.libbase3d.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public class DialogPrintPreviewBindingImpl extends DialogPrintPreviewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed array slot, and slot 0 is the root. For example, R.id.tv_step_1
        // maps to 2, so tvStep1 is read from objects[2].
        sViewsWithIds.put(R.id.dialog_container, 1);
        sViewsWithIds.put(R.id.tv_step_1, 2);
        sViewsWithIds.put(R.id.iv_step_1, 3);
        sViewsWithIds.put(R.id.tv_step_2, 4);
        sViewsWithIds.put(R.id.iv_step_2, 5);
        sViewsWithIds.put(R.id.tv_print_confirm, 6);
    }

    @NonNull
    public final FrameLayout frameRoot;

    public long mDirtyFlags;

    public DialogPrintPreviewBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
        // The array size of 7 covers the root plus the six mapped ids. It must grow whenever an id
        // is added above.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 7, sIncludes, sViewsWithIds));
    }

    public DialogPrintPreviewBindingImpl(DataBindingComponent bindings, View root, Object[] objects) {
        // The arguments follow the parent constructor's order, not slot order: container 1, images
        // 3 and 5, confirm 6, texts 2 and 4.
        super(bindings, root, 0, (RLinearLayout) objects[1], (RImageView) objects[3], (RImageView) objects[5], (RTextView) objects[6], (TextView) objects[2], (TextView) objects[4]);
        this.mDirtyFlags = -1;
        this.frameRoot = (FrameLayout) objects[0];
        // Clears the root frame's tag, then setRootTag records this binding on the root view.
        this.frameRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, because nothing else can be dirty.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is nonzero after invalidateAll and stays so until executeBindings runs.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observable-field count is 0, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no view is updated.
            this.mDirtyFlags = 0;
        }
    }
}
