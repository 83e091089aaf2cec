/*
 * Binds a GuidanceBean to a three-view item and writes its name into nameText. The views come from
 * a 3-slot array built by mapBindings and are passed to the parent type, which holds mGuidance and
 * the view fields. setGuidance stores the bean, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings snapshots and clears the flags under the lock. If either
 * bit is set, it shows the bean's name, or an empty string when the bean or its name is null.
 */
package app.model.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelmebex.projection.BR;

import com.ixrirel.model.model.R;
import com.pelmebex.base.bean.GuidanceBean;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public class GuidanceItemBindingImpl extends GuidanceItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // dirty flag
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only btn_study is found by id, at slot 2. Slot 0 is the root item container, and slot 1,
        // nameText, is located by its binding tag, which the constructor then clears.
        sViewsWithIds.put(R.id.btn_study, 2);
    }

    public GuidanceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public GuidanceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must follow the parent constructor: the button from bindings[2], the
        // container from bindings[0] and the name text from bindings[1].
        super(bindingComponent, root, 0
            , (RTextView) bindings[2]
            , (RLinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // The root itself is bound as itemContainer, so no separate mboundView0 field is kept
        // here.
        this.itemContainer.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.guidance == variableId) {
            // A value of another type under BR.guidance throws ClassCastException. Any other id
            // returns false.
            setGuidance((GuidanceBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGuidance(@Nullable GuidanceBean Guidance) {
        this.mGuidance = Guidance;
        synchronized(this) {
            // ORed in so that a pending full-refresh bit 0x2 survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.guidance);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelmebex.base.bean.GuidanceBean guidance = mGuidance;
        java.lang.String guidanceName = null;
        boolean guidanceNameNull = false;
        java.lang.String guidanceNameNullJavaLangStringEmpty0 = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (guidance != null) {
                    // read guidance.name
                    guidanceName = guidance.getName();
                }

                // read guidance.name == null
                guidanceNameNull = (guidanceName) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(guidanceNameNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read guidance.name == null ? "" : guidance.name
                guidanceNameNullJavaLangStringEmpty0 = (guidanceNameNull) ? ("") : (guidanceName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a bean named "Lesson 1" shows "Lesson 1". A null bean or a null name shows
            // an empty string, replacing any previous text.
            TextViewBindingAdapter.setText(this.nameText, guidanceNameNullJavaLangStringEmpty0);
        }
    }
}
