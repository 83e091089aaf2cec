/*
 * Concrete binding for pj_frag_projection that maps the result flag onto the visibility of the
 * searching row and the list area, and writes wifi into a private text view. The setters store
 * their value, set a dirty bit under the instance lock, notify observers and request a rebind.
 * executeBindings then takes and clears the bits and updates only the views tied to the changed
 * inputs. A null result behaves like false. The constructor maps an eleven-slot array and finishes
 * with invalidateAll, so every bound view is written on the first pass.
 */
package com.pelmebex.projection.databinding;

import android.view.View;

import com.pelmebex.projection.BR;
import com.pelmebex.projection.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class PjFragProjectionBindingImpl extends PjFragProjectionBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 4 to 10 are views found by id alone; slots 0 to 3 are the root, the wifi text (1), the
    // searching row (2) and the list area (3).
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.pj_frag_top_bg, 4);
    sViewsWithIds.put(R.id.pj_frag_top_title, 5);
    sViewsWithIds.put(R.id.pj_search_nothing, 6);
    sViewsWithIds.put(R.id.pj_search_pr, 7);
    sViewsWithIds.put(R.id.pj_search_result, 8);
    sViewsWithIds.put(R.id.pj_search_list_rv, 9);
    sViewsWithIds.put(R.id.pj_desc_pic, 10);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * The text view that shows wifi is kept private, so outside code changes its text only through
   * setWifi.
   */
  @NonNull
  private final android.widget.TextView mboundView1;

  public PjFragProjectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is one more than slot 10, the highest index, which holds pj_desc_pic.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private PjFragProjectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passing 0 observed fields means onFieldChange has no case to handle and always returns
    // false.
    super(bindingComponent, root, 0
        , (com.pelmebex.beauty.image.CogasPhotoView) bindings[10]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ProgressBar) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.pjSearchList.setTag(null);
    this.pjSearching.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 2 is inside both masks checked in executeBindings (0x5 and 0x6), so one full pass
        // refreshes the text and both visibilities.
        mDirtyFlags = 0x4L;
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
    if (BR.result == variableId) {
      // A value that is not a Boolean fails at this cast with ClassCastException.
      setResult((Boolean) variable);
    }
    else if (BR.wifi == variableId) {
      setWifi((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setResult(@Nullable Boolean Result) {
    // Only the flag update is inside the lock; the value itself is assigned before it.
    this.mResult = Result;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.result);
    super.requestRebind();
  }
  @Override
  public void setWifi(@Nullable String Wifi) {
    this.mWifi = Wifi;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.wifi);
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
      // Taking and zeroing the flags in one synchronized block means a concurrent setter re-marks
      // its bit for the next pass rather than having it wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Values are read after the flags, so a value set just after the snapshot can appear now and
    // still trigger one more pass.
    java.lang.Boolean result = mResult;
    java.lang.String wifi = mWifi;
    int resultPjSearchingAndroidVisibilityViewVISIBLEViewGONE = 0;
    int resultPjSearchingAndroidVisibilityViewVISIBLEViewGONE2 = 0;

    // Mask 0x5 is bit 0 or bit 2. For example, result false gives resultNot true, so pjSearching
    // becomes VISIBLE and pjSearchList GONE.
    if ((dirtyFlags & 0x5L) != 0) {

        // read !result (null counts as false)
        boolean resultNot = !safeUnbox(result);
        if((dirtyFlags & 0x5L) != 0) {
            if(resultNot) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
        }


        // read !result ? View.VISIBLE : View.GONE
        resultPjSearchingAndroidVisibilityViewVISIBLEViewGONE = ((resultNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read result ? View.VISIBLE : View.GONE
        resultPjSearchingAndroidVisibilityViewVISIBLEViewGONE2 = ((resultNot) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Mask 0x6 is bit 1 or bit 2, so a change to result alone leaves the text untouched.
    if ((dirtyFlags & 0x6L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView1, wifi);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // The two visibilities are always set together, and exactly one of the two views ends
        // VISIBLE.
        this.pjSearchList.setVisibility(resultPjSearchingAndroidVisibilityViewVISIBLEViewGONE2);
        this.pjSearching.setVisibility(resultPjSearchingAndroidVisibilityViewVISIBLEViewGONE);
    }
  }

  // dirty flags: bit 0 = result, bit 1 = wifi, bit 2 = invalidate all
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
