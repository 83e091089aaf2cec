/*
 * Concrete binding that turns guidanceLoading and guidanceEmpty into the visibility of a loading
 * view and an empty view. Setters and setVariable set a dirty bit under the object lock and
 * request a rebind. executeBindings later takes and clears the bits and updates only the views
 * whose bits are set. The refresh layout and recycler view are found by id, while the root and the
 * two state views fill the remaining slots.
 */
package app.model.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.model.model.R;
import com.pelmebex.projection.BR;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Slots: 0 root, 1 loading view (tag binding_1), 2 empty view (tag binding_2), 3 refresh_layout,
 * 4 recycler_view. Dirty bits: 0x1 guidanceLoading, 0x2 guidanceEmpty, 0x4 invalidate all.
 */
public class ModelActGuidanceListBindingImpl extends ModelActGuidanceListBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The slot numbers here must match the bindings indexes cast in the constructor.
    sViewsWithIds.put(R.id.refresh_layout, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
  }

  @NonNull
  public final View mboundView0;
  @NonNull
  public final View loadingView;
  @NonNull
  public final View emptyView;

  public long mDirtyFlags = -1L;

  public ModelActGuidanceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots, 0 to 4, one more than the largest index, 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ModelActGuidanceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[4]
        , (SmartRefreshLayout) bindings[3]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    this.loadingView = (View) bindings[1];
    this.loadingView.setTag(null);
    this.emptyView = (View) bindings[2];
    this.emptyView.setTag(null);
    setRootTag(root);
    // Sets 0x4, which lies in both masks checked by executeBindings, so the first pass applies
    // both visibilities.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.guidanceLoading == variableId) {
      // A value that is not a Boolean throws ClassCastException here. Null passes and later reads
      // as false.
      setGuidanceLoading((Boolean) variable);
    } else if (BR.guidanceEmpty == variableId) {
      setGuidanceEmpty((Boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGuidanceLoading(@Nullable Boolean guidanceLoading) {
    this.mGuidanceLoading = guidanceLoading;
    synchronized(this) {
      // OR keeps the bits of other pending setters. For example, setting loading and then empty
      // before a rebind leaves 0x3, so one pass updates both views.
      mDirtyFlags |= 0x1L;
    }
    // Property-change callbacks on this binding are notified here. This is separate from the view
    // update that requestRebind schedules.
    notifyPropertyChanged(BR.guidanceLoading);
    super.requestRebind();
  }

  @Override
  public void setGuidanceEmpty(@Nullable Boolean guidanceEmpty) {
    this.mGuidanceEmpty = guidanceEmpty;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.guidanceEmpty);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The flags are taken and cleared in one locked step. A setter running during this pass
      // therefore leaves a fresh bit and schedules another rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x5 means loading changed or a full invalidate happened. For example, after only
    // setGuidanceEmpty the flags are 0x2, this test fails, and loadingView keeps its current
    // visibility.
    if ((dirtyFlags & 0x5L) != 0) {
      // safeUnbox turns null into false, so an unset variable hides the view.
      boolean loading = ViewDataBinding.safeUnbox(mGuidanceLoading);
      this.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // After a full invalidate with guidanceEmpty never set, the flags are 0x4, 0x4 & 0x6 is
      // nonzero, and empty is false, so emptyView becomes GONE.
      boolean empty = ViewDataBinding.safeUnbox(mGuidanceEmpty);
      this.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
  }
}
