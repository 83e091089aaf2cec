/*
 * Binds the main model screen. It locates 18 views, passes 15 of them to BaseFragmentBinding, and
 * keeps the root, content and empty layouts itself. Its one variable, modelEmpty, drives
 * visibility. setModelEmpty stores the value, marks bit 1 dirty and requests a rebind.
 * executeBindings then takes and clears the flags under a lock and shows either the empty layout
 * or the content layout. invalidateAll marks bit 2, so the first rebind applies visibility even if
 * modelEmpty was never set.
 */
package app.model.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixrirel.model.model.R;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.pelmebex.projection.BR;

public class ModelMainBinding extends BaseFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 3 to 17 come from view ids. Slots 0 to 2 are absent from this table and hold the
        // root, content and empty layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_top_bg_title, 3);
        sViewsWithIds.put(R.id.layout_toolbar, 4);
        sViewsWithIds.put(R.id.tab_layout_top, 5);
        sViewsWithIds.put(R.id.iv_search_icon, 6);
        sViewsWithIds.put(R.id.cl_notification_icon, 7);
        sViewsWithIds.put(R.id.iv_notification, 8);
        sViewsWithIds.put(R.id.tv_message_count, 9);
        sViewsWithIds.put(R.id.layout_model_library, 10);
        sViewsWithIds.put(R.id.tab_layout, 11);
        sViewsWithIds.put(R.id.view_pager_main, 12);
        sViewsWithIds.put(R.id.layout_course_sync, 13);
        sViewsWithIds.put(R.id.tab_layout_course, 14);
        sViewsWithIds.put(R.id.view_pager_course, 15);
        sViewsWithIds.put(R.id.refresh_model, 16);
        sViewsWithIds.put(R.id.ivEmpty, 17);
    }

    /**
     * Bit 1 marks a modelEmpty change and bit 2 a full invalidation. The starting -1 is replaced
     * with 2 by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout layoutContent;
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final RelativeLayout layoutEmpty;

    public ModelMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 matches slots 0 through 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public ModelMainBinding(DataBindingComponent bindingComponent,
                             View root,
                             Object[] bindings) {
        // Arguments follow BaseFragmentBinding's parameter order, not slot order. The first is
        // slot 7 (cl_notification_icon) and the last is slot 12 (view_pager_main).
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[7],
                (AppCompatImageView) bindings[17],
                (ImageView) bindings[8],
                (AppCompatImageView) bindings[6],
                (ImageView) bindings[3],
                (ConstraintLayout) bindings[13],
                (ConstraintLayout) bindings[10],
                (LinearLayout) bindings[4],
                (SmartRefreshLayout) bindings[16],
                (TabLayout) bindings[11],
                (TabLayout) bindings[14],
                (TabLayout) bindings[5],
                (RTextView) bindings[9],
                (ViewPager) bindings[15],
                (ViewPager) bindings[12]);
        // Each of the three layouts has its tag cleared once it is taken from the array.
        layoutRoot = (ConstraintLayout) bindings[0];
        layoutRoot.setTag(null);
        layoutContent = (ConstraintLayout) bindings[1];
        layoutContent.setTag(null);
        layoutEmpty = (RelativeLayout) bindings[2];
        layoutEmpty.setTag(null);
        // Links this binding to root so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 rather than bit 1. The requested rebind still recomputes visibility,
            // because executeBindings tests both bits.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.modelEmpty is accepted, and any other id returns false. A non-Boolean value
        // raises ClassCastException at the cast.
        if (BR.modelEmpty == variableId) {
            setModelEmpty((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModelEmpty(@Nullable Boolean modelEmpty) {
        // The value is stored before the rebind is requested, so executeBindings reads the new
        // value.
        this.mModelEmpty = modelEmpty;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Observers of the modelEmpty property hear of the change before the rebind is queued.
        notifyPropertyChanged(BR.modelEmpty);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing together under the lock means a setModelEmpty during this pass
            // leaves its bit set. Its own requestRebind then runs another pass, so the change is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean modelEmpty = this.mModelEmpty;

        // 0 is View.VISIBLE, so content stays visible unless modelEmpty unboxes to true.
        int layoutContentVisibility = 0;
        // Mask 3 covers bit 1 (setModelEmpty) and bit 2 (invalidateAll). Either one makes
        // visibility recomputed.
        long modelEmptyDirty = dirtyFlags & 3L;
        int layoutEmptyVisibility;
        if (modelEmptyDirty != 0L) {
            // safeUnbox turns null into false, so an unset modelEmpty shows content and hides the
            // empty layout. Example: setModelEmpty(true) gives dirty 1, which unboxes true, so the
            // empty layout is VISIBLE and content GONE. With false, empty is GONE and content
            // VISIBLE.
            boolean safeUnboxModelEmpty = ViewDataBinding.safeUnbox(modelEmpty);
            if (modelEmptyDirty != 0L) {
                dirtyFlags |= safeUnboxModelEmpty ? 40L : 20L;
            }
            // The empty layout is shown only when there is no model; the content is hidden then.
            layoutEmptyVisibility = safeUnboxModelEmpty ? View.VISIBLE : View.GONE;
            if (safeUnboxModelEmpty) {
                layoutContentVisibility = View.GONE;
            }
        } else {
            // This value is never applied: with neither bit set, the setVisibility calls below are
            // skipped.
            layoutEmptyVisibility = 0;
        }
        // Views are touched only when a bit in mask 3 was set, so a rebind with nothing dirty
        // leaves visibility as it is.
        if ((dirtyFlags & 3L) != 0L) {
            this.layoutContent.setVisibility(layoutContentVisibility);
            this.layoutEmpty.setVisibility(layoutEmptyVisibility);
        }
    }
}
