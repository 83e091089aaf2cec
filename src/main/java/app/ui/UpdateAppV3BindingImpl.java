/*
 * Looks up the views for UpdateAppV3Binding and stores the progress variable, but binds no
 * expressions. executeBindings only clears the dirty flags, and setProgress neither marks anything
 * dirty nor asks for a rebind. The usual ViewDataBinding flow still runs, so hasPendingBindings
 * reports true from construction until the first executeBindings.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.bridge.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmebex.projection.BR;

public class UpdateAppV3BindingImpl extends UpdateAppV3Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views 1 to 15 are found by view id through this table, each id giving its slot in the
        // bindings array; slot 0, the root, comes from its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.base_uav3_dlg_line, 1);
        sViewsWithIds.put(R.id.base_uav3_dlg_bg, 2);
        sViewsWithIds.put(R.id.base_uav3_dlg_top_img, 3);
        sViewsWithIds.put(R.id.base_uav3_dlg_top_img_fail, 4);
        sViewsWithIds.put(R.id.base_uav3_dlg_version_tv, 5);
        sViewsWithIds.put(R.id.base_uav3_dlg_content_bg, 6);
        sViewsWithIds.put(R.id.base_uav3_dlg_title, 7);
        sViewsWithIds.put(R.id.base_uav3_dlg_tip, 8);
        sViewsWithIds.put(R.id.base_uav3_dlg_tip_content, 9);
        sViewsWithIds.put(R.id.base_uav3_dlg_btn, 10);
        sViewsWithIds.put(R.id.base_uav3_dlg_progress, 11);
        sViewsWithIds.put(R.id.base_uav3_dlg_progress_num, 12);
        sViewsWithIds.put(R.id.base_uav3_dlg_btn_go_install, 13);
        sViewsWithIds.put(R.id.bottom_view, 14);
        sViewsWithIds.put(R.id.base_uav3_dlg_hide, 15);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public UpdateAppV3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root plus the fifteen views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public UpdateAppV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observables are tracked, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.pelmebex.beauty.textview.CornersTextView) bindings[10]
            , (com.pelmebex.beauty.textview.CornersTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.pelmebex.beauty.textview.CornersTextView) bindings[5]
            , (android.view.View) bindings[14]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root carried a binding tag, so only its tag is cleared; the views mapped by id
        // are left as they are.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the invalidate-all bit, so hasPendingBindings stays true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only BR.progress is accepted; other ids return false, and a non-Integer value throws
        // ClassCastException.
        if (BR.progress == variableId) {
            setProgress((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgress(@Nullable java.lang.Integer Progress) {
        // With no bit set and no rebind requested, this call alone leaves hasPendingBindings
        // unchanged.
        this.mProgress = Progress;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so the pass only resets the flags.
            mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
