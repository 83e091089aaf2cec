/*
 * Concrete binding for the update-app layout. It maps sixteen views with ids plus an
 * RConstraintLayout root into a 17-slot array and passes the sixteen to the parent constructor. It
 * also implements the progress and progressText setters that setVariable dispatches to by BR id.
 * The setters store values in the parent's fields, and executeBindings clears the dirty flags, so
 * no code shown here writes those values into any view.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.beauty.textview.CornersTextView;
import com.pelmebex.bridge.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

import com.pelmebex.projection.BR;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UpdateAppDialogBindingImpl extends UpdateAppDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 16 are set here; slot 0 is the root, hence the count of 17 below.
        sViewsWithIds.put(R.id.base_u3d_dlg_close, 1);
        sViewsWithIds.put(R.id.base_u3d_dlg_content, 2);
        sViewsWithIds.put(R.id.base_u3d_dlg_title, 3);
        sViewsWithIds.put(R.id.base_u3d_dlg_version, 4);
        sViewsWithIds.put(R.id.base_u3d_dlg_update_content_title, 5);
        sViewsWithIds.put(R.id.base_u3d_dlg_content_text, 6);
        sViewsWithIds.put(R.id.base_u3d_dlg_progress_layout, 7);
        sViewsWithIds.put(R.id.base_u3d_dlg_progress_bar, 8);
        sViewsWithIds.put(R.id.base_u3d_dlg_progress_percent, 9);
        sViewsWithIds.put(R.id.base_u3d_dlg_progress_text, 10);
        sViewsWithIds.put(R.id.base_u3d_dlg_button_layout, 11);
        sViewsWithIds.put(R.id.base_u3d_dlg_btn_later, 12);
        sViewsWithIds.put(R.id.base_u3d_dlg_btn_update, 13);
        sViewsWithIds.put(R.id.base_u3d_dlg_single_button_layout, 14);
        sViewsWithIds.put(R.id.base_u3d_dlg_btn_background, 15);
        sViewsWithIds.put(R.id.base_u3d_dlg_btn_install, 16);
    }
    // views
    @NonNull
    public final RConstraintLayout rootLayout;

    public UpdateAppDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null, so only the root and the registered ids are collected.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public UpdateAppDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the ids, not the parameter order: btnBackground reads slot 15
        // (base_u3d_dlg_btn_background), btnInstall slot 16, and closeImage slot 1
        // (base_u3d_dlg_close).
        super(bindingComponent, root, 0
            , (RTextView) bindings[15]
            , (CornersTextView) bindings[16]
            , (RTextView) bindings[12]
            , (CornersTextView) bindings[13]
            , (LinearLayout) bindings[11]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[6]
            , (ProgressBar) bindings[8]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // The root is an RConstraintLayout, not the LinearLayout used by the other dialogs here,
        // so the cast must match the layout's top element.
        this.rootLayout = (RConstraintLayout) bindings[0];
        // Clears the tag the root carried, and setRootTag then ties this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x4 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask, including the 0x4 set by invalidateAll, counts as pending until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only BR.progress and BR.progressText are accepted; any other id returns false. The
            // cast throws ClassCastException for a value of the wrong type, while null passes the
            // cast and is stored.
            if (variableId == BR.progress) {
                setProgress((Integer) variable);
            }
            else if (variableId == BR.progressText) {
                setProgressText((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setProgress(@Nullable Integer Progress) {
        // Only assigns the field; mDirtyFlags is left as it was, so hasPendingBindings does not
        // change.
        this.progress = Progress;
    }

    @Override
    public void setProgressText(@Nullable String ProgressText) {
        // Same as setProgress: a plain assignment with no rebind scheduled.
        this.progressText = ProgressText;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every flag and writes nothing to views, so progress and progressText stay in
            // fields only.
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones until the constructor's invalidateAll replaces it; read and written under
     * synchronized(this).
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
