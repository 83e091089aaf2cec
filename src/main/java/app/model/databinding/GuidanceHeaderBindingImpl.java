/*
 * Finds the header views, then keeps categoryText in step with section.getCategoryName().
 * setSection stores the item, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2 instead. executeBindings takes and clears the flags under the object lock. When either
 * bit is present (mask 0x3), it reads the category name, substitutes an empty string for null and
 * passes the result to TextViewBindingAdapter.setText.
 */
package app.model.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelmebex.projection.BR;

import com.ixrirel.model.model.R;

public class GuidanceHeaderBindingImpl extends GuidanceHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 2 to 4. Slot 0 is the root, and slot 1, categoryText, has no entry here,
        // so mapBindings locates it by its binding tag.
        sViewsWithIds.put(R.id.header_container, 2);
        sViewsWithIds.put(R.id.iv_arrow, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }

    public GuidanceHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public GuidanceHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag that mapBindings used to locate this view.
        this.categoryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh. It falls inside the 0x3 mask in executeBindings, so
                // the category text is written even if setSection was never called.
                mDirtyFlags = 0x2L;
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
        // Only BR.section is accepted; any other id returns false. A non-GuidanceItem value under
        // BR.section throws ClassCastException.
        if (BR.section == variableId) {
            setSection((com.ixrirel.model.model.guidance.GuidanceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSection(@Nullable com.ixrirel.model.model.guidance.GuidanceItem Section) {
        this.mSection = Section;
        synchronized(this) {
            // ORed in rather than assigned, so a pending 0x2 from invalidateAll is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.section);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the flags under the lock means a setSection that runs during
        // this pass sets bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sectionCategoryName = null;
        com.ixrirel.model.model.guidance.GuidanceItem section = mSection;
        java.lang.String sectionCategoryNameNullJavaLangStringEmpty0 = null;
        boolean sectionCategoryNameNull = false;

        if ((dirtyFlags & 0x3L) != 0) {


                if (section != null) {
                    // read section.categoryName
                    sectionCategoryName = section.getCategoryName();
                }


                // read section.categoryName == null
                sectionCategoryNameNull = (sectionCategoryName) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(sectionCategoryNameNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read section.categoryName == null ? "" : section.categoryName
                sectionCategoryNameNullJavaLangStringEmpty0 = (sectionCategoryNameNull) ? ("") : (sectionCategoryName);
        }
        // Example: a section whose categoryName is "Basics" shows "Basics". A null section or a
        // null name both leave sectionCategoryName null, so the text is set to "".
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.categoryText, sectionCategoryNameNullJavaLangStringEmpty0);
        }
    }
}
