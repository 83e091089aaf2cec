/*
 * Shows a ParameterInfo in descriptionView: its description when that is non-null, otherwise its
 * key. setParameter stores the value, sets bit 0x1 under the instance lock and requests a rebind.
 * executeBindings takes and clears the bits, then recomputes the text when bit 0x1 or the
 * full-invalidation bit 0x2 is set. The switch is only exposed as a view found by id; nothing here
 * sets its state.
 */
package app.model.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.model.R;
import com.pelmebex.bean.ParameterInfo;

import com.pelmebex.projection.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ParameterBooleanBindingImpl extends ParameterBooleanBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the switch is found by id. descriptionView in slot 1 and the root in slot 0 are located
    // through their binding tags.
    sViewsWithIds.put(R.id.switch_parameter, 2);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Starts with all bits set; the constructor's invalidateAll resets it to 0x2.
   */
  public long mDirtyFlags = -1L;

  public ParameterBooleanBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ParameterBooleanBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
            , (android.widget.Switch) bindings[2]
            , (android.widget.TextView) bindings[1]
    );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Cleared because mapBindings only needed the tag to find this bound view.
    this.descriptionView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 lies inside the 0x3 mask, so a full invalidation recomputes the text even if
        // setParameter was never called.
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
    // A value that is not a ParameterInfo fails the cast with ClassCastException; unknown ids
    // return false.
    if (BR.parameter == variableId) {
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
      // Bit 0x1 marks the parameter as changed.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.parameter);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: the parameter is a plain field, not an observable, so changes inside it start
    // no pass. Calling setParameter again is what refreshes the text.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking the bits under the lock means a setParameter call during this pass sets a fresh bit
    // and causes another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String parameterKey = null;
    java.lang.String parameterDescription = null;
    boolean parameterDescriptionJavaLangObjectNull = false;
    java.lang.String displayText = null;
    com.pelmebex.bean.ParameterInfo parameter = mParameter;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null parameter leaves the description null, which leads to the key path. The same null
        // check there leaves the key null too, so the text is set to null.
        if (parameter != null) {
          // read parameter.description
          parameterDescription = parameter.getDescription();
        }


        // read parameter.description == null
        parameterDescriptionJavaLangObjectNull = (parameterDescription) == (null);
      // Bit 0x8 marks the key branch. It is set only on this local copy, where it gates the getKey
      // call below, and is never written back to mDirtyFlags.
      if((dirtyFlags & 0x3L) != 0) {
        if(parameterDescriptionJavaLangObjectNull) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
      }
    }
    // getKey runs only when the description is null. Example: description null and key "gain"
    // shows "gain", while description "Gain level" shows that text and never reads the key.
    if ((dirtyFlags & 0x8L) != 0) {

        if (parameter != null) {
          // read parameter.key
          parameterKey = parameter.getKey();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // the description, or the key when there is no description
        displayText = parameterDescriptionJavaLangObjectNull ? parameterKey : parameterDescription;
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // An empty description string is not null, so it is shown as empty text instead of falling
      // back to the key.
      TextViewBindingAdapter.setText(this.descriptionView, displayText);
    }
  }

  // dirty flag
  /* flag mapping
      flag 0 (0x1L): parameter
      flag 1 (0x2L): null
      flag 2 (0x4L): parameter.description == null ? parameter.key : parameter.description
      flag 3 (0x8L): parameter.description == null ? parameter.key : parameter.description
  flag mapping end*/
}
