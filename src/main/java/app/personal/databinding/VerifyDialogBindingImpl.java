/*
 * Binding implementation for the verify dialog layout that maps its root and eight views with ids
 * into a nine-slot array. It passes slots 1 to 8 to the VerifyPhoneDialogBinding constructor. With
 * no variables or observed fields, binding state reduces to one pending flag that invalidateAll
 * sets and executeBindings clears.
 */
package app.personal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.personal.R;
import com.ruffian.library.widget.RConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VerifyDialogBindingImpl extends VerifyPhoneDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots run from 1 to 8; slot 0 is the root, which keeps its own field below.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.personal_verify_dialog_tv_title, 1);
        sViewsWithIds.put(R.id.personal_verify_dialog_tv_desc, 2);
        sViewsWithIds.put(R.id.personal_verify_dialog_tv_phone, 3);
        sViewsWithIds.put(R.id.personal_verify_dialog_ll_code_input, 4);
        sViewsWithIds.put(R.id.personal_verify_dialog_et_code, 5);
        sViewsWithIds.put(R.id.personal_verify_dialog_tv_get_code, 6);
        sViewsWithIds.put(R.id.personal_verify_dialog_tv_cancel, 7);
        sViewsWithIds.put(R.id.personal_verify_dialog_tv_confirm, 8);
    }
    @NonNull
    public final RConstraintLayout root;

    public VerifyDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at index 0 plus the eight ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are passed in the parent's parameter order, starting with the EditText from
     * bindings[5]. The two RTextView and four TextView arguments share types, so a misordered slot
     * would still compile.
     */
    public VerifyDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (com.ruffian.library.widget.RLinearLayout) bindings[4]
            , (com.ruffian.library.widget.RTextView) bindings[7]
            , (com.ruffian.library.widget.RTextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.root = (com.ruffian.library.widget.RConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; any non-zero value counts as pending.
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
        // Accepts every variable id and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag; no views are updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
