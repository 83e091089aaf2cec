/*
 * Binds the main activity layout, which has views but no variables. The static sViewsWithIds table
 * assigns each view with an id its slot in the array that mapBindings fills. The constructor hands
 * slots 2, 4 and 3 to the ActivityMainBinding constructor in that order. The dirty flag only
 * records that a pass is pending, and executeBindings just clears it because there is nothing to
 * bind.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ActivityMainBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixrirel.model.FloatingProgressButton;
import com.ixrirel.model.R;

/**
 * Slots: 0 root (tag layout/app_activity_main_0), 1 print_mainact_fl_content,
 * 2 bottom_navigation, 3 modeling_select_button, 4 floating_progress_button. No variables.
 */
public class AppActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.print_mainact_fl_content, 1);
    sViewsWithIds.put(R.id.bottom_navigation, 2);
    sViewsWithIds.put(R.id.modeling_select_button, 3);
    sViewsWithIds.put(R.id.floating_progress_button, 4);
  }

  @NonNull
  public final View mboundView0;

  /**
   * Starts at -1 so that every bit reads as dirty until the constructor's invalidateAll replaces
   * it with the single bit this layout uses.
   */
  public long mDirtyFlags = -1L;

  public AppActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the slot count: the root plus the four ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public AppActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (BottomNavigationView) bindings[2]
        , (FloatingProgressButton) bindings[4]
        , (View) bindings[3]
        );
    this.mboundView0 = (View) bindings[0];
    // The root's layout tag has already been used by mapBindings, so it is cleared here.
    // setRootTag then records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    // There are no variables, so every id is rejected with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
