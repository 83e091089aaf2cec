/*
 * Fills the numeric-parameter item's text views from one ParameterInfo variable. setParameter, or
 * setVariable with BR.parameter, stores the object, marks bit 0x1 and requests a rebind;
 * invalidateAll marks bit 0x2 instead. executeBindings snapshots the flags and reads the
 * description and default value, reading the key only when the description is null. It then writes
 * four text views. Slots 1 to 4 hold views with binding expressions, which mapBindings finds
 * through their layout tags, so sViewsWithIds lists only slots 5 to 10.
 */
package app.model.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.pelmebex.projection.BR;

import com.ixrirel.model.model.R;
import com.pelmebex.bean.ParameterInfo;
import com.ruffian.library.widget.REditText;

public class ParameterDetailBindingImpl extends ModelItemParameterNumberBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ParameterDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0, four expression views at 1 to 4 and six id-only views at 5
        // to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    static {
        sViewsWithIds.put(R.id.ll_parameter_name, 5);
        sViewsWithIds.put(R.id.tv_parameter_value_process_start, 6);
        sViewsWithIds.put(R.id.slider_parameter, 7);
        sViewsWithIds.put(R.id.tv_parameter_value_process_end, 8);
        sViewsWithIds.put(R.id.ll_parameter_name2, 9);
        sViewsWithIds.put(R.id.et_parameter_value2, 10);
    }
    public ParameterDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (REditText) bindings[10]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[9]
            , (SeekBar) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The four views that receive text in executeBindings also carried layout tags used only
        // for lookup, so those tags are cleared like the root's.
        this.editText.setTag(null);
        this.maxValueText.setTag(null);
        this.minValueText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, kept apart from 0x1, the parameter-changed bit;
                // executeBindings tests both through the mask 0x3.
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
        if (BR.parameter == variableId) {
            // The cast throws ClassCastException if a value of another type is passed for
            // BR.parameter; null passes through and clears the parameter.
            setParameter((ParameterInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParameter(@Nullable ParameterInfo Parameter) {
        this.mParameter = Parameter;
        synchronized(this) {
            // OR-ing keeps any invalidate-all bit already pending, so one rebind covers both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.parameter);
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
            // Copying then zeroing under the lock means a setParameter arriving while views are
            // being written sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String parameterKey = null;
        java.lang.String parameterDescription = null;
        boolean parameterDescriptionNull = false;
        com.pelmebex.bean.ParameterInfo parameter = this.mParameter;
        java.lang.String parameterDefaultValue = null;
        java.lang.String parameterDescNullOrKey = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (parameter != null) {
                    // read parameter.description
                    parameterDescription = parameter.getDescription();
                    // read parameter.defaultValue
                    parameterDefaultValue = parameter.getDefaultValue();
                }


                // read parameter.description == null
                parameterDescriptionNull = (parameterDescription) == (null);
            // 0x8 and 0x4 are local branch bits: 0x8 means the description is null and the key
            // must be read, 0x4 means the description is used.
            if((dirtyFlags & 0x3L) != 0) {
                if(parameterDescriptionNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {



                if (parameter != null) {
                    // read parameter.key
                    parameterKey = parameter.getKey();
                }
        }
        // With a null description and key "speed", editText and maxValueText both show "speed";
        // with description "Speed (mm/s)" both show that and the key is never read. A null
        // parameter gives null for every value.
        if ((dirtyFlags & 0x3L) != 0) {
                if(parameterDescriptionNull) {
                    parameterDescNullOrKey = parameterKey;
                }
                else {
                    parameterDescNullOrKey = parameterDescription;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, parameterDescNullOrKey);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxValueText, parameterDescNullOrKey);
            // minValueText gets the default value and titleText the raw description, so titleText
            // receives null whenever the key is shown in the other two views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minValueText, parameterDefaultValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, parameterDescription);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
