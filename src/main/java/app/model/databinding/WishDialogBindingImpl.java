/*
 * Wraps an inflated wish dialog view in a WishDialogBinding. mapBindings collects eleven slots:
 * the root at 0 and the ten ids of sViewsWithIds at 1 to 10. The constructor hands slots 1 to 10
 * to the base constructor and keeps the root in rootLayout. With no variables or expressions,
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear the dirty flag.
 */
package app.model.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrirel.model.model.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public class WishDialogBindingImpl extends WishDialogBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    @NonNull
    public final RConstraintLayout rootLayout;

    public WishDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_label, 3);
        sViewsWithIds.put(R.id.layout_input, 4);
        sViewsWithIds.put(R.id.et_description, 5);
        sViewsWithIds.put(R.id.tv_count, 6);
        sViewsWithIds.put(R.id.tv_images_label, 7);
        sViewsWithIds.put(R.id.tv_images_tip, 8);
        sViewsWithIds.put(R.id.rv_images, 9);
        sViewsWithIds.put(R.id.tv_submit, 10);
    }
    public WishDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the slot of its id: et_description is slot 5 and becomes
        // etDescription, and tv_submit is slot 10 and becomes tvSubmit.
        super(bindingComponent, root, 0
            , (EditText) bindings[5]
            , (ImageView) bindings[2]
            , (RConstraintLayout) bindings[4]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (RTextView) bindings[10]
            , (TextView) bindings[1]
            );
        this.rootLayout = (RConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The flag field begins as all ones from its initializer; invalidateAll reduces it to 0x1
        // and requests the first pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts any id and any value without storing it, as this class holds no variables.
        return variableSet;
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
