/*
 * Concrete binding for the model item layout that finds its views by id and hands them to the base
 * class. The short constructor asks mapBindings for a twelve-slot array using sViewsWithIds. The
 * array constructor casts each slot to the matching base constructor parameter type, keeps slot 0
 * as the card root, and marks the binding dirty. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the object lock.
 */
package app.model.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.ixrirel.model.model.R;
import com.ruffian.library.widget.RView;

/**
 * Concrete item binding. It only locates views; with no variables, a rebind just clears the dirty
 * flag.
 */
public class ModelItemModelBindingImpl extends ModelItemModelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Null tells mapBindings that there are no included layouts to bind.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers must match the bindings indexes read in the constructor. Slot 0 is the
        // card root.
        sViewsWithIds.put(R.id.cl_content, 1);
        sViewsWithIds.put(R.id.iv_guide_card, 2);
        sViewsWithIds.put(R.id.iv_model, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.fl_key_point, 5);
        sViewsWithIds.put(R.id.iv_edit_tag, 6);
        sViewsWithIds.put(R.id.ll_collect, 7);
        sViewsWithIds.put(R.id.iv_collect, 8);
        sViewsWithIds.put(R.id.tv_collect_count, 9);
        sViewsWithIds.put(R.id.iv_view, 10);
        sViewsWithIds.put(R.id.tv_view_count, 11);
    }


    public long mDirtyFlags = -1L;
    @NonNull
    public final CardView cardRoot;

    public ModelItemModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0 plus ids 1 through 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ModelItemModelBindingImpl(DataBindingComponent bindingComponent,
                                  View root, Object[] bindings) {
        // Cast order follows the ModelItemModelBinding constructor, not slot order; e.g. slot 8 is
        // collectIcon and goes third.
        super(bindingComponent,
                root,
                0,
                (ConstraintLayout) bindings[1],
                (FlexboxLayout) bindings[5],
                (View) bindings[8],
                (ImageView) bindings[6],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (RView) bindings[10],
                (LinearLayout) bindings[7],
                (TextView) bindings[9],
                (TextView) bindings[4],
                (TextView) bindings[11]
        );
        // Slot 0 is the root. A root that is not a CardView makes this cast throw
        // ClassCastException.
        cardRoot = (CardView) bindings[0];
        cardRoot.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Starts dirty, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Always sets 1, whatever the prior value, which replaces the initial -1.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for the initial -1 and for 1 after invalidateAll. It becomes false only after
            // executeBindings, the only place that writes 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable as accepted even though none is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a field change to act on.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing flags under the lock is the whole rebind; there are no values to apply.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
