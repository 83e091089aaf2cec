/*
 * Binds a share dialog layout to a ShowShareDialog so that clicks on its two icons and its root
 * reach the dialog's handlers. The constructor gets the views from mapBindings, hands them to the
 * parent and schedules a full bind. setDialog stores the dialog, sets dirty flag 0x1 and requests
 * a rebind. executeBindings then takes and clears the flags under the binding's lock and reads
 * mDialog once. It installs the two kept listener objects, or null listeners when no dialog is
 * set.
 */
package app.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelmebex.bridge.R;
import com.pelmebex.bridge.dialog.share.ShowShareDialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmebex.projection.BR;

/**
 * Concrete binding that routes clicks on the icons and the root to the bound dialog.
 */
public class BaseDialogShareBindingImpl extends BaseDialogShareBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids, and values are the slots in the bindings array that mapBindings
        // fills.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3–5 are views found only by id. Slots 0–2 are the tagged root and the two icons.
        // mapBindings gets 6 slots.
        sViewsWithIds.put(R.id.base_share_res_dialog_bottom_bg, 3);
        sViewsWithIds.put(R.id.base_share_res_dialog_title, 4);
        sViewsWithIds.put(R.id.base_share_res_dialog_recy, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public app.ui.BaseDialogShareBindingImpl.FirstClickListener firstListener;
    /**
     * Each listener object is created once and kept. Later rebinds only swap the dialog it points
     * at.
     */
    public app.ui.BaseDialogShareBindingImpl.SecondClickListener secondListener;

    /**
     * The slot count 6 is one past the highest slot, 5.
     */
    public BaseDialogShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public BaseDialogShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is fixed by the parent constructor. firstIcon takes bindings[2] and secondIcon
        // takes bindings[1].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root, where DataBindingUtil.getBinding looks it up.
        setRootTag(root);
        // Schedules the first bind, which installs the listeners, or clears them if no dialog is
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written under this lock because setDialog may run on a different
        // thread from the binding pass.
        synchronized(this) {
                // 0x2 is the full-rebind flag, covered by the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags starts with every bit set, so this is true until the first executeBindings
        // clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.dialog, telling the caller that this layout has
        // no such variable.
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((ShowShareDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable ShowShareDialog Dialog) {
        // The dialog reference is written before the flag, so the pass that the flag triggers
        // reads the new dialog.
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered on this binding that the dialog changed.
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, since the parent was given a local field count of 0,
        // so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setDialog call made during this pass schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mDialog is read once, so all three views get listeners for the same dialog.
        com.pelmebex.bridge.dialog.share.ShowShareDialog dialogClass = mDialog;
        app.ui.BaseDialogShareBindingImpl.SecondClickListener dialogOnCloseClickedAndroidViewViewOnClickListenerImpl = null;
        app.ui.BaseDialogShareBindingImpl.FirstClickListener dialogOnBlankClickedAndroidViewViewOnClickListenerImpl = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null dialog both locals stay null, so the views below get null listeners and
            // clicks run no handler.
            if (dialogClass != null) {
                // read dialog::onCloseClicked
                dialogOnCloseClickedAndroidViewViewOnClickListenerImpl = (((secondListener == null) ? (secondListener = new app.ui.BaseDialogShareBindingImpl.SecondClickListener()) : secondListener).withDialog(dialogClass));
                // read dialog::onBlankClicked
                dialogOnBlankClickedAndroidViewViewOnClickListenerImpl = (((firstListener == null) ? (firstListener = new app.ui.BaseDialogShareBindingImpl.FirstClickListener()) : firstListener).withDialog(dialogClass));
            }
        }
        // When no flag in 0x3 is set, the views keep the listeners they already have.
        if ((dirtyFlags & 0x3L) != 0) {

            // firstIcon and rootLayout both route to onCloseClicked. secondIcon routes to
            // onBlankClicked.
            this.firstIcon.setOnClickListener(dialogOnCloseClickedAndroidViewViewOnClickListenerImpl);
            this.secondIcon.setOnClickListener(dialogOnBlankClickedAndroidViewViewOnClickListenerImpl);
            this.rootLayout.setOnClickListener(dialogOnCloseClickedAndroidViewViewOnClickListenerImpl);
        }
    }
    // Listener Stub Implementations
    public static class FirstClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the dialog this listener forwards to. It is replaced on each rebind.
         */
        public ShowShareDialog value;
        public app.ui.BaseDialogShareBindingImpl.FirstClickListener withDialog(ShowShareDialog value) {
            this.value = value;
            // Returns null for a null dialog, so the caller clears the view's listener instead of
            // installing one that would call through null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener was installed, since withDialog returns it
            // only for a non-null dialog.
            this.value.onBlankClicked(arg0); 
        }
    }
    /**
     * Forwards clicks to the dialog's onCloseClicked; one instance serves every view it is
     * installed on.
     */
    public static class SecondClickListener implements android.view.View.OnClickListener{
        public ShowShareDialog value;
        public app.ui.BaseDialogShareBindingImpl.SecondClickListener withDialog(ShowShareDialog value) {
            this.value = value;
            // Same null rule as the first listener: a null dialog yields no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseClicked(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
