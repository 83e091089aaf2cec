/*
 * Binds two Boolean variables to the item's check box: isSelected drives its checked state and
 * isSelectionMode drives its visibility. Setters store the value, OR a dirty bit into mDirtyFlags
 * under the object's lock, and request a rebind. executeBindings snapshots and clears the flags,
 * then updates only the view properties whose bits are set. Bit 0x1 belongs to isSelected, 0x4 to
 * isSelectionMode and 0x8 to a full invalidation, so the masks 0x9 and 0xc each pick one
 * property's bit together with the full-refresh bit.
 */
package app.personal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.pelmebex.projection.BR;
import com.ixrirel.model.personal.R;
import com.pelmebex.base.bean.DownloadItemBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PersonalItemModelDownloadBindingImpl extends PersonalItemModelDownloadBinding {

    /**
     * No included layouts are declared, so null tells mapBindings to resolve only the ids listed
     * below.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 2 through 17. Slots 0 and 1, the root and the check box, have
     * no entry here; they are the two views whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_model_thumbnail, 2);
        sViewsWithIds.put(R.id.tv_model_name, 3);
        sViewsWithIds.put(R.id.ll_complete, 4);
        sViewsWithIds.put(R.id.tv_file_ext, 5);
        sViewsWithIds.put(R.id.tv_file_size, 6);
        sViewsWithIds.put(R.id.ll_downloading, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
        sViewsWithIds.put(R.id.iv_start, 9);
        sViewsWithIds.put(R.id.iv_cancel, 10);
        sViewsWithIds.put(R.id.tv_speed, 11);
        sViewsWithIds.put(R.id.tv_progress, 12);
        sViewsWithIds.put(R.id.ll_actions, 13);
        sViewsWithIds.put(R.id.btn_redownload, 14);
        sViewsWithIds.put(R.id.btn_print, 15);
        sViewsWithIds.put(R.id.btn_share, 16);
        sViewsWithIds.put(R.id.btn_delete, 17);
    }

    public PersonalItemModelDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: the root, the check box and the 16 ids from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the parent's alphabetical parameter order, not slot order, so btnDelete
     * comes first from bindings[17].
     */
    public PersonalItemModelDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RTextView) bindings[17]
            , (com.ruffian.library.widget.RTextView) bindings[15]
            , (com.ruffian.library.widget.RTextView) bindings[14]
            , (com.ruffian.library.widget.RTextView) bindings[16]
            , (com.ruffian.library.widget.RCheckBox) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (com.ruffian.library.widget.RImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[0]
            , (com.ruffian.library.widget.RTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags on the check box and the root, then setRootTag records this binding on
        // the root.
        this.checkBox.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Sets bit 0x8 so the first executeBindings applies both the checked state and the
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 matches both masks used in executeBindings (0x9 and 0xc), so a full
                // invalidation refreshes every bound property. Plain assignment drops any earlier
                // bits, and 0x8 already covers what they would have done.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, whether it came from a setter or from invalidateAll.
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
        if (BR.isSelected == variableId) {
            setIsSelected((Boolean) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.pelmebex.base.bean.DownloadItemBean) variable);
        }
        else if (BR.isSelectionMode == variableId) {
            setIsSelectionMode((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, marks bit 0x1 under the lock, tells property observers through
     * notifyPropertyChanged and schedules the view update. A null value is accepted and later
     * reads as unchecked.
     */
    @Override
    public void setIsSelected(@Nullable Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSelected);
        super.requestRebind();
    }
    /**
     * Same steps as setIsSelected, but with bit 0x4, which executeBindings tests through mask 0xc.
     */
    @Override
    public void setIsSelectionMode(@Nullable Boolean IsSelectionMode) {
        this.mIsSelectionMode = IsSelectionMode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isSelectionMode);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable DownloadItemBean Item) {
        this.mItem = Item;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags in one locked step. A setter that runs afterwards sets a
        // fresh bit and requests another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the variables into locals once, so both check box updates in this pass use the
        // same values.
        java.lang.Boolean isSelected = mIsSelected;
        java.lang.Boolean isSelectionMode = mIsSelectionMode;
        boolean isSelectedBoolean = false;
        int isSelectionModeBooleanViewVISIBLEViewGONE = 0;
        boolean isSelectionModeBoolean = false;

        // Mask 0x9 is isSelected's bit 0x1 plus the full-refresh bit 0x8. For example, after only
        // setIsSelectionMode (flags 0x4), 0x4 & 0x9 is 0, so this block and the setChecked call
        // are skipped.
        if ((dirtyFlags & 0x9L) != 0) {



                // read isSelected
                isSelectedBoolean = ViewDataBinding.safeUnbox(isSelected);
        }
        // Mask 0xc is isSelectionMode's bit 0x4 plus 0x8. A null flag unboxes to false, so
        // setIsSelectionMode(null) makes the check box GONE.
        if ((dirtyFlags & 0xcL) != 0) {



                // read isSelectionMode
                isSelectionModeBoolean = ViewDataBinding.safeUnbox(isSelectionMode);
            if((dirtyFlags & 0xcL) != 0) {
                if(isSelectionModeBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read isSelectionMode ? View.VISIBLE : View.GONE
                isSelectionModeBooleanViewVISIBLEViewGONE = ((isSelectionModeBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Goes through CompoundButtonBindingAdapter, which calls setChecked only when the box's
        // current state differs, avoiding a redundant change callback.
        if ((dirtyFlags & 0x9L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBox, isSelectedBoolean);
        }
        // Visibility is only ever VISIBLE or GONE here, so a hidden check box takes no space in
        // the item.
        if ((dirtyFlags & 0xcL) != 0) {

            this.checkBox.setVisibility(isSelectionModeBooleanViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
