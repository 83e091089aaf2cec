/*
 * Turns the two Boolean flags into the visibility of the loading and empty containers. Each setter
 * records a bit in mDirtyFlags under the instance lock and requests a rebind. executeBindings
 * later takes the bits out under the same lock and updates only the containers whose bits are set.
 * invalidateAll sets the one bit that both update paths test, so the constructor's call forces a
 * first pass over both containers. The remaining views are found by id through sViewsWithIds and
 * take no bound values.
 */
package app.model.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.model.R;

import com.pelmebex.projection.BR;

public class CourseListFragmentBindingImpl extends CourseListFragmentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps view ids to slots in the bindings array. Slots 0 to 2 are not listed because those
    // views are found through their binding tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refresh_course, 3);
    sViewsWithIds.put(R.id.rv_courses, 4);
    sViewsWithIds.put(R.id.loading, 5);
    sViewsWithIds.put(R.id.tv_loading, 6);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final android.widget.LinearLayout loadingContainer;

  @NonNull
  public final android.widget.LinearLayout emptyContainer;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4 before any pass
   * runs.
   */
  public long mDirtyFlags = -1L;

  public CourseListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the slot count, indices 0 to 6, matching the highest id slot plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public CourseListFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local fields: neither flag is an observable, so onFieldChange never has anything to
    // handle.
    super(bindingComponent, root, 0

    
            
            , (com.pelmebex.loading.AVLoadingIndicatorView) bindings[5]
        
    
            
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
        
    
            
            , (com.pelmebex.event.expose.ExposeRecyclerView) bindings[4]
        
    
            
            , (android.widget.TextView) bindings[6]
        
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tag was only needed so mapBindings could find this view; it is cleared once the
    // reference is held.
    this.rootLayout.setTag(null);
    this.loadingContainer = (android.widget.LinearLayout) bindings[1];
    this.loadingContainer.setTag(null);
    this.emptyContainer = (android.widget.LinearLayout) bindings[2];
    this.emptyContainer.setTag(null);
    // Stores this binding on the root so that bind and DataBindingUtil.getBinding can find it
    // again.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 falls inside both the 0x5 and the 0x6 masks in executeBindings, so a full
        // invalidation refreshes both containers.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a setter or an invalidation has not yet been applied by executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // A value that is not a Boolean fails the cast with ClassCastException. Ids matching neither
    // flag return false, so the caller knows the variable is not handled here.
    if (BR.courseEmpty == variableId) {
      setCourseEmpty((Boolean) variable);
    }
    else if (BR.courseLoading == variableId) {
      setCourseLoading((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCourseEmpty(@Nullable Boolean CourseEmpty) {
    this.mCourseEmpty = CourseEmpty;
    synchronized(this) {
      // Bit 0x1 selects only the empty-state update; the loading container is left untouched.
      mDirtyFlags |= 0x1L;
    }
    // Observers of BR.courseEmpty are notified before the rebind is requested.
    notifyPropertyChanged(BR.courseEmpty);
    super.requestRebind();
  }
  @Override
  public void setCourseLoading(@Nullable Boolean CourseLoading) {
    this.mCourseLoading = CourseLoading;
    synchronized(this) {
      // Bit 0x2 selects only the loading-state update.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.courseLoading);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: no fields are observed, so no field change ever makes this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The bits are taken and cleared under the lock, so a setter running during this pass sets a
    // fresh bit and requests another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean courseEmpty = mCourseEmpty;
    java.lang.Boolean courseLoading = mCourseLoading;

    int courseEmptyViewVISIBLEViewGONE = 0;
    int courseLoadingViewVISIBLEViewGONE = 0;
    boolean courseEmptyJavaLangBooleanFalse = false;
    boolean courseLoadingJavaLangBooleanFalse = false;

    // 0x5 combines courseEmpty's bit 0x1 with the invalidation bit 0x4. safeUnbox turns a null
    // Boolean into false, so setCourseEmpty(true) gives VISIBLE, while setCourseEmpty(null) or
    // false gives GONE.
    if ((dirtyFlags & 0x5L) != 0) {



        // read ViewDataBinding.safeUnbox(courseEmpty)
        courseEmptyJavaLangBooleanFalse = ViewDataBinding.safeUnbox(courseEmpty);
      if((dirtyFlags & 0x5L) != 0) {
        if(courseEmptyJavaLangBooleanFalse) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
      }
        // read ViewDataBinding.safeUnbox(courseEmpty) ? View.VISIBLE : View.GONE
        courseEmptyViewVISIBLEViewGONE = ((courseEmptyJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // 0x6 combines courseLoading's bit 0x2 with the invalidation bit 0x4; here too null unboxes to
    // false and yields GONE.
    if ((dirtyFlags & 0x6L) != 0) {



        // read ViewDataBinding.safeUnbox(courseLoading)
        courseLoadingJavaLangBooleanFalse = ViewDataBinding.safeUnbox(courseLoading);
      if((dirtyFlags & 0x6L) != 0) {
        if(courseLoadingJavaLangBooleanFalse) {
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x20L;
        }
      }
        // read ViewDataBinding.safeUnbox(courseLoading) ? View.VISIBLE : View.GONE
        courseLoadingViewVISIBLEViewGONE = ((courseLoadingJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // Only the container's visibility changes here; the indicator and text views are not
      // touched.
      this.loadingContainer.setVisibility(courseLoadingViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // Example: after setCourseEmpty(true) alone, dirtyFlags is 0x1, so this runs while both 0x6
      // blocks above are skipped.
      this.emptyContainer.setVisibility(courseEmptyViewVISIBLEViewGONE);
    }
  }

  // dirty flag
  /* flag mapping
      flag 0 (0x1L): courseEmpty
      flag 1 (0x2L): courseLoading
      flag 2 (0x4L): null
      flag 3 (0x8L): ViewDataBinding.safeUnbox(courseEmpty) ? View.VISIBLE : View.GONE
      flag 4 (0x10L): ViewDataBinding.safeUnbox(courseEmpty) ? View.VISIBLE : View.GONE
      flag 5 (0x20L): ViewDataBinding.safeUnbox(courseLoading) ? View.VISIBLE : View.GONE
      flag 6 (0x40L): ViewDataBinding.safeUnbox(courseLoading) ? View.VISIBLE : View.GONE
  flag mapping end*/
}
