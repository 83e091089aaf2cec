/*
 * Concrete binding for the choose-photo-way layout. It finds the root LinearLayout and the three
 * text views by id, passes the text views to the parent constructor, and keeps one dirty flag.
 * There are no variables or observed fields, so executeBindings only clears the flag and never
 * writes to a view.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.bridge.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChoosePhotoWayDialogBindingImpl extends ChoosePhotoWayDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These numbers are slot indexes in the array that mapBindings returns; slot 0 is taken by
        // the root, which is why the count passed below is 4.
        sViewsWithIds.put(R.id.photo_album, 1);
        sViewsWithIds.put(R.id.take_photo, 2);
        sViewsWithIds.put(R.id.photo_cancel, 3);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ChoosePhotoWayDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills a 4-slot array using sViewsWithIds;
        // sIncludes is null, so no included layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ChoosePhotoWayDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: photoCancel takes slot 3
        // and takePhoto slot 2, matching R.id.photo_cancel and R.id.take_photo above.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the root carried, and setRootTag then ties this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set all 64 bits of mDirtyFlags; this call narrows it
        // to 0x1 and schedules a rebind.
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
            // Returns true from construction until executeBindings runs, because invalidateAll
            // leaves a nonzero value.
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

    /**
     * Starts with every bit set; after the constructor it holds only 0x1 or 0, and each read or
     * write goes through synchronized(this).
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
