/*
 * Shows a ParameterInfo's label in the option item's title view and leaves the option RadioGroup
 * alone. setParameter stores the object, sets dirty bit 0x1 and requests a rebind. executeBindings
 * then writes the description into titleView, or the key when the description is null. The
 * three-slot bindings array puts the root at 0, the tagged title view at 1 and the view with id
 * rg_options at 2.
 */
package app.model.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.pelmebex.projection.BR;

import com.ixrirel.model.model.R;
import com.pelmebex.bean.ParameterInfo;

public class ParameterOptionBindingImpl extends ParameterOptionBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public ParameterOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots; the title view at 1 has no entry in sViewsWithIds because mapBindings finds
        // it by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    static {
        sViewsWithIds.put(R.id.rg_options, 2);
    }
    public ParameterOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RadioGroup) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only titleView carries a binding expression, so its lookup tag is cleared along with the
        // root's.
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind and 0x1 a parameter change; the 0x3 mask in
                // executeBindings accepts either.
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
            // Any value other than null or a ParameterInfo makes this cast throw; other variable
            // ids are refused by returning false.
            setParameter((ParameterInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParameter(@Nullable ParameterInfo Parameter) {
        // The field is set before the dirty bit, so the rebind that follows always reads the new
        // value.
        this.mParameter = Parameter;
        synchronized(this) {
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
            // Flags are read and reset as one step under the lock, so a change made while the view
            // is being written sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String parameterKey = null;
        java.lang.String parameterDescription = null;
        boolean parameterDescriptionNull = false;
        com.pelmebex.bean.ParameterInfo parameter = this.mParameter;
        java.lang.String parameterDescNullOrKey = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (parameter != null) {
                    // read parameter.description
                    parameterDescription = parameter.getDescription();
                }


                // read parameter.description == null
                parameterDescriptionNull = (parameterDescription) == (null);
            // 0x8 records that the description was null and the key is needed; 0x4 records the
            // description case. Neither bit is stored back in mDirtyFlags.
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
        // Example: a null description with key "mode" gives "mode"; description "Print mode" gives
        // "Print mode" without reading the key; a null parameter gives null.
        if ((dirtyFlags & 0x3L) != 0) {
                if(parameterDescriptionNull) {
                    parameterDescNullOrKey = parameterKey;
                }
                else {
                    parameterDescNullOrKey = parameterDescription;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, parameterDescNullOrKey);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
