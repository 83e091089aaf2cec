/*
 * Binds the cover dialog layout's views to typed fields without any data variables. The
 * two-argument constructor has mapBindings walk the inflated tree into an eight-slot array,
 * placing views by resource id through sViewsWithIds. The second constructor hands slots 1 to 7 to
 * the ModelDialogLoadBinding constructor and keeps slot 0 as the root. The dirty-flag methods
 * follow the ViewDataBinding cycle: invalidateAll marks work, requestRebind schedules it and
 * executeBindings clears it. No view text or state is ever set here.
 */
package app.model.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrirel.model.model.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;

public class ModelCoverDialogBindingImpl extends ModelDialogLoadBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    @NonNull
    public final RConstraintLayout rootLayout;

    public ModelCoverDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight is the slot count: the root plus the seven ids registered below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    static {
        sViewsWithIds.put(R.id.layout_close_model, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.iv_video_cover, 4);
        sViewsWithIds.put(R.id.ll_buttons, 5);
        sViewsWithIds.put(R.id.ll_wechat_load, 6);
        sViewsWithIds.put(R.id.ll_local_load, 7);
    }
    public ModelCoverDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RImageView) bindings[4]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[5]
            , (RLinearLayout) bindings[7]
            , (RLinearLayout) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (RConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts as all ones from its initializer, which runs after the super call
        // returns; invalidateAll then narrows it to the single 0x1 bit and schedules a rebind.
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
