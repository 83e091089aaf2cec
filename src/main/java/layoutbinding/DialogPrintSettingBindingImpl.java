/*
 * Concrete binding for the print-settings layout. It receives the mapped view array, passes seven
 * views to the parent constructor and keeps the root RLinearLayout. There are no variables or
 * observable fields, so the dirty flag is set by invalidateAll, which also requests a rebind, and
 * cleared by executeBindings without touching any view.
 */
package layoutbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.libbase3d.R;
import com.pelmebex.beauty.image.RoundAngleImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public class DialogPrintSettingBindingImpl extends DialogPrintSettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are the indexes the second constructor reads, and slot 0 is the root. For
        // example, R.id.cb_reminders_7_days maps to 6, so cbReminders7Days is read from
        // objects[6].
        sViewsWithIds.put(R.id.iv_step_1, 1);
        sViewsWithIds.put(R.id.tv_step_1, 2);
        sViewsWithIds.put(R.id.iv_step_2, 3);
        sViewsWithIds.put(R.id.tv_step_2, 4);
        sViewsWithIds.put(R.id.ll_reminders_7_days, 5);
        sViewsWithIds.put(R.id.cb_reminders_7_days, 6);
        sViewsWithIds.put(R.id.tv_print_confirm, 7);
    }

    public long mDirtyFlags;

    @NonNull
    public final RLinearLayout rootLayout;

    public DialogPrintSettingBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
        // The array size of 8 covers the root plus the seven mapped ids. It must stay in step with
        // the table above.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 8, sIncludes, sViewsWithIds));
    }

    public DialogPrintSettingBindingImpl(DataBindingComponent bindings, View root, Object[] objects) {
        // The order follows the parent constructor: checkbox 6, images 1 and 3, row 5, confirm 7,
        // texts 2 and 4.
        super(bindings, root, 0, (CheckBox) objects[6], (RoundAngleImageView) objects[1], (RoundAngleImageView) objects[3], (LinearLayout) objects[5], (RTextView) objects[7], (TextView) objects[2], (TextView) objects[4]);
        this.mDirtyFlags = -1;
        this.rootLayout = (RLinearLayout) objects[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, because nothing else can be dirty.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means invalidateAll has run since the last executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id and discards the value.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the pending flag; no view is changed.
            this.mDirtyFlags = 0;
        }
    }
}
