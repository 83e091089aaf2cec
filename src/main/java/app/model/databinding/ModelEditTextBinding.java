/*
 * Connects a layout whose only mapped view, in slot 0, is an REditText to the ParameterEditBinding
 * base, which exposes it as editText. No variables or expressions are bound. The dirty flag only
 * records invalidation, and executeBindings clears it without touching the view.
 */
package app.model.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.REditText;

public class ModelEditTextBinding extends ParameterEditBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = null;

	// dirty flag bits: 0x1 invalidate all
	public long mDirtyFlags = -1L;
	public ModelEditTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Requests one slot, because the edit text at index 0 is the only view this binding
		// tracks.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}
	public ModelEditTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (REditText) bindings[0]
			);
		this.editText.setTag(null);
		setRootTag(root);
		// invalidateAll sets the single 0x1 bit, so hasPendingBindings stays true until the first
		// executeBindings runs.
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
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// With no values to copy into the view, clearing the flag is the entire refresh.
			mDirtyFlags = 0;
		}
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

}
