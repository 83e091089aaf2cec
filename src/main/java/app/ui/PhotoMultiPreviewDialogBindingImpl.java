/*
 * Builds the multi-photo preview binding. It maps twelve views with ids plus the root LinearLayout
 * into a 13-slot array and hands the twelve to the parent constructor. The binding has no
 * variables, so its dirty flag only records whether a scheduled rebind has yet run.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelmebex.bridge.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PhotoMultiPreviewDialogBindingImpl extends PhotoMultiPreviewDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 12 are assigned here; slot 0 is reserved for the root, which is why
        // mapBindings below is sized 13.
        sViewsWithIds.put(R.id.vp_photo_preview, 1);
        sViewsWithIds.put(R.id.iv_left_step, 2);
        sViewsWithIds.put(R.id.iv_right_step, 3);
        sViewsWithIds.put(R.id.ll_mult_model_photo, 4);
        sViewsWithIds.put(R.id.ll_front, 5);
        sViewsWithIds.put(R.id.iv_front, 6);
        sViewsWithIds.put(R.id.ll_back, 7);
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.ll_left, 9);
        sViewsWithIds.put(R.id.iv_left, 10);
        sViewsWithIds.put(R.id.ll_right, 11);
        sViewsWithIds.put(R.id.iv_right, 12);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public PhotoMultiPreviewDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null, so only the ids registered in sViewsWithIds and the root are
        // collected.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public PhotoMultiPreviewDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked by id, not by position: backImage reads slot 8 because R.id.iv_back
        // maps to 8, and backLayout reads slot 7 for R.id.ll_back. A wrong index between views of
        // the same type would still cast and would wire the wrong view.
        super(bindingComponent, root, 0
            , (RImageView) bindings[8]
            , (RImageView) bindings[6]
            , (RImageView) bindings[10]
            , (ImageView) bindings[2]
            , (RImageView) bindings[12]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[9]
            , (RLinearLayout) bindings[4]
            , (LinearLayout) bindings[11]
            , (ViewPager) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the root carried, and setRootTag then ties this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones value set by the field initializer with 0x1 and schedules a
        // rebind.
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
            // There is nothing to write to views; resetting to 0 is what makes hasPendingBindings
            // report false afterwards.
            mDirtyFlags = 0;
        }
    }

    /**
     * Holds all ones only until the constructor's invalidateAll sets 0x1; it is guarded by
     * synchronized(this).
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
