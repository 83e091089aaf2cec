/*
 * Binds the modeling progress dialog layout. Its views are named for a text part and an image
 * part, each with a container, a progress bar and a label, plus a line view. The layout declares
 * no variables. mapBindings fills an 8-slot array from sViewsWithIds. The constructor passes the
 * views to ModelingProgressBinding image part first: slots 5 and 1 for the containers, 6 and 2 for
 * the bars, 7 and 3 for the labels, then slot 4.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.R;

/**
 * Slots: 0 root (tag layout/app_dialog_modeling_progress_0), 1 ll_text_model, 2 pb_text_progress,
 * 3 tv_text_progress, 4 v_line, 5 ll_img_model, 6 pb_img_progress, 7 tv_img_progress. No variables.
 */
public class AppDialogModelingProgressBindingImpl extends ModelingProgressBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_text_model, 1);
    sViewsWithIds.put(R.id.pb_text_progress, 2);
    sViewsWithIds.put(R.id.tv_text_progress, 3);
    sViewsWithIds.put(R.id.v_line, 4);
    sViewsWithIds.put(R.id.ll_img_model, 5);
    sViewsWithIds.put(R.id.pb_img_progress, 6);
    sViewsWithIds.put(R.id.tv_img_progress, 7);
  }

  @NonNull
  public final View mboundView0;

  /**
   * Holds -1 until the constructor's invalidateAll replaces it with the one bit this layout uses.
   */
  public long mDirtyFlags = -1L;

  public AppDialogModelingProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 covers the root slot plus the seven ids listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public AppDialogModelingProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[1]
        , (ProgressBar) bindings[6]
        , (ProgressBar) bindings[2]
        , (TextView) bindings[7]
        , (TextView) bindings[3]
        , (View) bindings[4]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules a first binding pass. With no variables, that pass only clears the dirty flag.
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
      // Read under the same lock that invalidateAll and executeBindings use when they write the
      // flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
