/*
 * Concrete binding for the suggestion dialog layout. It maps a ConstraintLayout root and six views
 * with ids into a 7-slot array, passes the six to the parent constructor, and keeps the root as
 * rootLayout. No variables are bound, so the dirty flag only tracks whether a scheduled rebind has
 * run.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.bridge.R;
import com.ruffian.library.widget.RTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SuggestionDialogBindingImpl extends SuggestionDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 6 are set here and slot 0 is the root, which is why mapBindings is sized 7.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.tv_suggestions, 4);
        sViewsWithIds.put(R.id.tv_encouragement, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public SuggestionDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public SuggestionDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the order of their ids back, close, content, encouragement,
        // suggestions, title, so the slot numbers read 1, 6, 3, 5, 4, 2. The two ImageView, two
        // TextView and two RTextView arguments could be swapped by index mistakes without a cast
        // error.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (TextView) bindings[3]
            , (RTextView) bindings[5]
            , (RTextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the root carried, and setRootTag then ties this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Narrows the all-ones flags from the field initializer to 0x1 and schedules a rebind.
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
                // Nonzero means the scheduled rebind has not yet run executeBindings.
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
            // Writes no views; clearing the flags is all this does.
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones until the constructor runs invalidateAll; guarded by synchronized(this).
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
