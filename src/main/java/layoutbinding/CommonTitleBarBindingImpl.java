/*
 * Concrete title bar binding that records which bindable values changed in a dirty bit mask and
 * applies only those on the next executeBindings pass. Each setter stores its value, sets one bit
 * (showRightIcon 0x1, showRight 0x2, showRightText 0x4, title 0x8), notifies observers and
 * requests a rebind. invalidateAll sets 0x10, which is part of every update test in
 * executeBindings, so a full pass refreshes all four values. executeBindings snapshots and clears
 * the mask, then maps each Boolean to VISIBLE or GONE and writes the title text. mDirtyFlags is
 * shared between the setters and the pass, so every access to it synchronizes on this.
 */
package layoutbinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.libbase3d.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CommonTitleBarBindingImpl extends CommonTitleBarBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // ivBack is the only view looked up by id, at slot 5. The other views fill slots 0 to 4,
        // and the constructor clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 5);
    }
    /**
     * Starts at -1L so that every bit is set until invalidateAll replaces it with 0x10.
     * hasPendingBindings reports true while any bit remains.
     */
    public long mDirtyFlags = -1L;

    public CommonTitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, with one slot per view from 0 (rightContainer, the
        // root) to 5 (ivBack).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CommonTitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 5 ivBack, 3 ivRightIcon, 0 rightContainer, 4 tvRightText, 1 tvTitle, 2
        // rightArea. The zero means no observable child fields, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        // Clears the tags of the views located through the bindings array; ivBack is left alone
        // because it was found by its id.
        this.ivRightIcon.setTag(null);
        this.rightContainer.setTag(null);
        this.tvRightText.setTag(null);
        this.tvTitle.setTag(null);
        this.rightArea.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass runs with null switches, which unbox to false
        // and hide the icon, right text and right area until values are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the mask instead of OR-ing it. 0x10 is inside all four masks (0x11,
                // 0x12, 0x14, 0x18), so this one bit triggers every view update.
                mDirtyFlags = 0x10L;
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
        // Each branch casts to the declared type, so a value of the wrong type for that id throws
        // ClassCastException. An unknown id returns false and changes nothing.
        if (com.pelmebex.projection.BR.showRightIcon == variableId) {
            setShowRightIcon((Boolean) variable);
        }
        else if (com.pelmebex.projection.BR.showRight == variableId) {
            setShowRight((Boolean) variable);
        }
        else if (com.pelmebex.projection.BR.showRightText == variableId) {
            setShowRightText((Boolean) variable);
        }
        else if (com.pelmebex.projection.BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowRightIcon(@Nullable Boolean ShowRightIcon) {
        this.mShowRightIcon = ShowRightIcon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified right after mShowRightIcon is stored, while the view itself
        // changes only on the later rebind pass.
        notifyPropertyChanged(com.pelmebex.projection.BR.showRightIcon);
        super.requestRebind();
    }
    @Override
    public void setShowRight(@Nullable Boolean ShowRight) {
        this.mShowRight = ShowRight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.pelmebex.projection.BR.showRight);
        super.requestRebind();
    }
    @Override
    public void setShowRightText(@Nullable Boolean ShowRightText) {
        this.mShowRightText = ShowRightText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.pelmebex.projection.BR.showRightText);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.pelmebex.projection.BR.title);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the mask under one lock means a setter running during the pass
            // sets its bit afresh, and that change is applied on the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showRightIcon = mShowRightIcon;
        java.lang.Boolean showRight = mShowRight;
        java.lang.Boolean showRightText = mShowRightText;
        java.lang.String title = mTitle;

        int showRightIconAndroidViewViewVISIBLEViewGONE = 0;
        int showRightAndroidViewViewVISIBLEViewGONE = 0;
        int showRightTextAndroidViewViewVISIBLEViewGONE = 0;

        // Example: after setShowRight(true) only 0x2 is set, so this block and the icon update
        // tested with 0x11 are skipped, and only rightArea changes.
        if ((dirtyFlags & 0x11L) != 0) {
            // read ViewDataBinding.safeUnbox(showRightIcon)
            boolean showRightIconBoolean = ViewDataBinding.safeUnbox(showRightIcon);
            if((dirtyFlags & 0x11L) != 0) {
                if(showRightIconBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read ViewDataBinding.safeUnbox(showRightIcon) ? View.VISIBLE : View.GONE
                showRightIconAndroidViewViewVISIBLEViewGONE = (ViewDataBinding.safeUnbox(showRightIcon)) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // read ViewDataBinding.safeUnbox(showRight)
            boolean showRightBoolean = ViewDataBinding.safeUnbox(showRight);
            if((dirtyFlags & 0x12L) != 0) {
                if(showRightBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read ViewDataBinding.safeUnbox(showRight) ? View.VISIBLE : View.GONE
                showRightAndroidViewViewVISIBLEViewGONE = (ViewDataBinding.safeUnbox(showRight)) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // read ViewDataBinding.safeUnbox(showRightText)
            boolean showRightTextBoolean = ViewDataBinding.safeUnbox(showRightText);
            if((dirtyFlags & 0x14L) != 0) {
                if(showRightTextBoolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read ViewDataBinding.safeUnbox(showRightText) ? View.VISIBLE : View.GONE
                showRightTextAndroidViewViewVISIBLEViewGONE = (ViewDataBinding.safeUnbox(showRightText)) ? View.VISIBLE : View.GONE;
        }

        // A view is written only when its own bit or 0x10 is set, and a null Boolean unboxes to
        // false, so null hides the view.
        if ((dirtyFlags & 0x11L) != 0) {
            this.ivRightIcon.setVisibility(showRightIconAndroidViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.tvRightText.setVisibility(showRightTextAndroidViewViewVISIBLEViewGONE);
        }
        // 0x18 combines the title bit 0x8 with the full-refresh bit 0x10, and only tvTitle depends
        // on it.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // rightArea follows showRight; neither the root rightContainer nor ivBack receives a
            // bound value in this method.
            this.rightArea.setVisibility(showRightAndroidViewViewVISIBLEViewGONE);
        }
    }
}
