/*
 * Creates the print stage dialog binding from an inflated view tree and tracks pending rebinds.
 * The first constructor asks mapBindings for nine slots: the root at 0 and the eight ids in
 * viewsWithIds at 1 to 8. The second casts each slot to the type the parent expects and keeps the
 * root ConstraintLayout in mboundView0. invalidateAll sets dirtyFlags, hasPendingBindings reads it
 * and executeBindings zeroes it, each under this binding's lock; no variable or field is observed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PrintStageDialogBindingImpl extends PrintStageDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // The slot numbers decide which cast in the constructor receives which view; for example,
        // the positive button id maps to 8, which becomes the parent's button argument.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.print_stagedialog_iv_hint, 1);
        viewsWithIds.put(R.id.print_stagedialog_tv_hint, 2);
        viewsWithIds.put(R.id.print_stagedialog_flex_primary, 3);
        viewsWithIds.put(R.id.print_stagedialog_tv_hint2, 4);
        viewsWithIds.put(R.id.print_stagedialog_flex_junior, 5);
        viewsWithIds.put(R.id.print_stagedialog_tv_hint3, 6);
        viewsWithIds.put(R.id.print_stagedialog_flex_senior, 7);
        viewsWithIds.put(R.id.print_stagedialog_btn_positive, 8);
    }

    @NonNull
    public final ConstraintLayout mboundView0;

    public long dirtyFlags;

    public PrintStageDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includedLayouts, viewsWithIds));
    }

    public PrintStageDialogBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are not passed in slot order. The parent takes the button first, so slot 8 leads,
        // then the flex rows 5, 3 and 7, then the image and texts 1, 2, 4 and 6.
        super(bindingComponent, view, 0
                , (Button) bindings[8]
                , (com.google.android.flexbox.FlexboxLayout) bindings[5]
                , (com.google.android.flexbox.FlexboxLayout) bindings[3]
                , (com.google.android.flexbox.FlexboxLayout) bindings[7]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[6]);
        this.dirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag attaches this binding to the
        // view so it can be looked up from it later.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
