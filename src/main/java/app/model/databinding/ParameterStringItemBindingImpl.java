/*
 * Fills the parameter item views from mParameter using dirty bits. Bit 0x1 means the parameter
 * changed and 0x2 means a full refresh. Bits 0x4 and 0x8 exist only inside executeBindings, where
 * they record whether the description is present or null. setParameter or invalidateAll sets a bit
 * and requests a rebind. executeBindings then takes and clears the flags under the lock, reads
 * defaultValue, description and, only when needed, key, and writes the two texts.
 */
package app.model.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelmebex.projection.BR;
import com.pelmebex.bean.ParameterInfo;

/**
 * 模型-字符串参数展示
 */
public class ParameterStringItemBindingImpl extends ParameterStringItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * There is no ID table, so mapBindings finds the three views through their binding tags: the
   * root in slot 0, descriptionText in slot 1 and valueEdit in slot 2.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Starts with all bits set; invalidateAll in the constructor replaces that with 0x2.
   */
  public long mDirtyFlags = -1L;
  public ParameterStringItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ParameterStringItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.ruffian.library.widget.REditText) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the tags mapBindings used to find the views, now that they are held in fields.
    this.valueEdit.setTag(null);
    this.rootLayout =  (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.descriptionText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 falls inside the 0x3 mask in executeBindings, so both views are rewritten even if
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
    // Only BR.parameter is accepted, and any other id returns false without a cast. A value for
    // this id that is not a ParameterInfo throws ClassCastException.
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
    // The value is stored before the dirty bit is set, so the rebind requested below reads the new
    // value.
    this.mParameter = Parameter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding hear about BR.parameter at once. The views change only when the
    // scheduled executeBindings runs.
    notifyPropertyChanged(BR.parameter);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Flags are copied and cleared under the lock. A setParameter arriving during evaluation
    // therefore sets a fresh bit and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String parameterKey = null;
    boolean parameterDescriptionBoolean = false;
    java.lang.String parameterDescription = null;
    ParameterInfo parameter = mParameter;
    java.lang.String parameterDefualtValue = null;
    java.lang.String parameterValue = null;

    // Example: with a null parameter, defaultValue and description stay null, so the null check is
    // true and bit 0x8 is set. key also stays null, and both views get null text.
    if ((dirtyFlags & 0x3L) != 0) {



        if (parameter != null) {
          // read parameter.defaultValue
          parameterDefualtValue = parameter.getDefaultValue();
          // read parameter.description
          parameterDescription = parameter.getDescription();
        }


        // read parameter.description == null
        parameterDescriptionBoolean = parameterDescription == null;
      // Repeats the outer test. The bit set here is a local result that only decides whether key
      // is read below.
      if((dirtyFlags & 0x3L) != 0) {
        if(parameterDescriptionBoolean) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
    }
    // the key is only needed when the description is missing
    if ((dirtyFlags & 0x8L) != 0) {

        if (parameter != null) {
          // read parameter.key
          parameterKey = parameter.getKey();
        }
    }

    // Example: a null description with key "speed" gives "speed". A description of "Feed rate" is
    // shown as is, and key is never read.
    if ((dirtyFlags & 0x3L) != 0) {
        // read parameter.description == null ? parameter.key : parameter.description
        parameterValue = ((parameterDescriptionBoolean) ? (parameterKey) : (parameterDescription));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // This runs on every rebind. Any text typed into valueEdit is replaced by the default value
      // whenever setParameter or invalidateAll triggers a pass.
      TextViewBindingAdapter.setText(this.valueEdit, parameterDefualtValue);
      TextViewBindingAdapter.setText(this.descriptionText, parameterValue);
    }
  }
}
