/*
 * Drives the download screen's two bars from the bound flags. modelEmpty shows or hides the bottom
 * bar, and isSelectionMode shows or hides the selection bar. Each of those two setters stores the
 * value, ORs its dirty bit into mDirtyFlags under the object lock, notifies observers and requests
 * a rebind. executeBindings later copies and clears the flags under the same lock and updates only
 * the bars whose bits were set. setVariable routes the library's variable ids to the setters, and
 * invalidateAll sets the catch-all bit.
 */
package app.personal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.projection.BR;
import com.ixrirel.model.personal.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DownloadBindingImpl extends DownloadBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 10 come from ids; slots 0 to 2 hold the root, the bottom bar and the
        // selection bar, which the constructor casts directly.
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.refresh_model, 4);
        sViewsWithIds.put(R.id.rv_models_download, 5);
        sViewsWithIds.put(R.id.ivEmpty, 6);
        sViewsWithIds.put(R.id.tv_go_home, 7);
        sViewsWithIds.put(R.id.cb_select_all, 8);
        sViewsWithIds.put(R.id.tv_select_all, 9);
        sViewsWithIds.put(R.id.btn_batch_delete, 10);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout bottomBar;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public DownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots cover indices 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public DownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RTextView) bindings[10]
            , (com.ruffian.library.widget.RCheckBox) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.ixrirel.model.libbase3d.components.CommonTitleBar) bindings[3]
            , (com.ruffian.library.widget.RTextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // The parent class has no field for the bottom bar, so it is kept here for executeBindings
        // to toggle.
        this.bottomBar = (android.widget.RelativeLayout) bindings[1];
        this.bottomBar.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectionBar.setTag(null);
        setRootTag(root);
        // Ensures that the first pass sets both bars' visibility even if no setter has been
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of both masks that executeBindings tests (0x24 and 0x28), so this
                // one bit refreshes both bars.
                mDirtyFlags = 0x20L;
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
        // Stays true only when the id matches one of the five variables; any other id leaves the
        // binding unchanged and returns false.
        boolean variableSet = true;
        if (BR.modelLoading == variableId) {
            // The cast throws ClassCastException if the value's type does not fit the id.
            setModelLoading((Boolean) variable);
        }
        else if (BR.totalCount == variableId) {
            setTotalCount((Integer) variable);
        }
        else if (BR.modelEmpty == variableId) {
            setModelEmpty((Boolean) variable);
        }
        else if (BR.isSelectionMode == variableId) {
            setIsSelectionMode((Boolean) variable);
        }
        else if (BR.selectedCount == variableId) {
            setSelectedCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelEmpty(@Nullable Boolean ModelEmpty) {
        this.modelEmpty = ModelEmpty;
        synchronized(this) {
            // 0x4 is the modelEmpty bit, and it alone satisfies the bottom bar's mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.modelEmpty);
        // requestRebind schedules a pass rather than running one, so several setter calls in a row
        // fold into one pass.
        super.requestRebind();
    }
    @Override
    public void setIsSelectionMode(@Nullable Boolean IsSelectionMode) {
        this.isSelectionMode = IsSelectionMode;
        synchronized(this) {
            // 0x8 is the isSelectionMode bit, and it alone satisfies the selection bar's mask.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isSelectionMode);
        super.requestRebind();
    }
    @Override
    public void setModelLoading(@Nullable Boolean ModelLoading) {
        // Only stores the value: it sets no dirty bit and requests no rebind, so a change here
        // updates no view.
        this.modelLoading = ModelLoading;
    }
    @Override
    public void setTotalCount(@Nullable Integer TotalCount) {
        this.totalCount = TotalCount;
    }
    @Override
    public void setSelectedCount(@Nullable Integer SelectedCount) {
        this.selectedCount = SelectedCount;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means that a setter running during the pass
            // sets a fresh bit for the next pass, so that bit is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean modelEmpty = this.modelEmpty;
        Boolean isSelectionMode = this.isSelectionMode;
        // Both defaults matter only when their mask is clear, and in that case the matching
        // setVisibility call is skipped as well.
        int modelEmptyViewVISIBLEViewGONE = 0;
        int isSelectionModeViewVISIBLEViewGONE = 0;

        // 0x24 is the modelEmpty bit (0x4) or the invalidate-all bit (0x20). For example, after
        // setModelEmpty(true) alone the flags are 0x4, the mask matches, and the bottom bar
        // becomes VISIBLE.
        if ((dirtyFlags & 0x24L) != 0) {
                // safeUnbox turns null into false, so a modelEmpty that is null or was never set
                // makes the bottom bar GONE.
                boolean safeUnboxModelEmpty = ViewDataBinding.safeUnbox(modelEmpty);
                if((dirtyFlags & 0x24L) != 0) {
                    if(safeUnboxModelEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                modelEmptyViewVISIBLEViewGONE = ((safeUnboxModelEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x28 is the isSelectionMode bit (0x8) or the invalidate-all bit (0x20); after
        // invalidateAll the flags are 0x20, so both blocks run.
        if ((dirtyFlags & 0x28L) != 0) {
                boolean safeUnboxIsSelectionMode = ViewDataBinding.safeUnbox(isSelectionMode);
                if((dirtyFlags & 0x28L) != 0) {
                    if(safeUnboxIsSelectionMode) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                isSelectionModeViewVISIBLEViewGONE = ((safeUnboxIsSelectionMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each view is touched only when its own mask matched, so a modelEmpty change leaves the
        // selection bar's visibility as it was.
        if ((dirtyFlags & 0x28L) != 0) {
            this.selectionBar.setVisibility(isSelectionModeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.bottomBar.setVisibility(modelEmptyViewVISIBLEViewGONE);
        }
    }
    // dirty flag; 0x4: modelEmpty, 0x8: isSelectionMode, 0x20: invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
