/*
 * Implements the list fragment binding by turning its two Boolean flags into the visibility of two
 * RelativeLayout containers. Each setter stores its value, raises its own dirty bit and requests a
 * rebind. executeBindings then takes and clears the bits under the lock and updates only the
 * containers whose bit, or the invalidate-all bit 0x4, is set. mboundView1 follows modelEmpty and
 * mboundView2 follows modelLoading; each is VISIBLE when its flag is true and GONE when it is
 * false or null.
 */
package app.model.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.model.R;
import com.pelmebex.event.expose.ExposeRecyclerView;
import com.pelmebex.loading.AVLoadingIndicatorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.pelmebex.projection.BR;

public class ModelListFragmentBindingImpl extends ModelListFragmentBinding  {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		// Views that have ids but no expressions get fixed slots 3 to 8. Slots 0 to 2 are taken by
		// the refresh layout and the two containers assigned in the constructor.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.rv_models, 3);
		sViewsWithIds.put(R.id.ivEmpty, 4);
		sViewsWithIds.put(R.id.tvEmptyText, 5);
		sViewsWithIds.put(R.id.loading, 6);
		sViewsWithIds.put(R.id.tv_loading, 7);
		sViewsWithIds.put(R.id.ivBackTop, 8);
	}
	// views
	@NonNull
	public final RelativeLayout mboundView1;
	@NonNull
	public final RelativeLayout mboundView2;

	// dirty flag bits: 0x1 modelLoading, 0x2 modelEmpty, 0x4 invalidate all
	public long mDirtyFlags = -1L;
	public ModelListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Requests nine slots, indexes 0 to 8, which covers the highest slot mapped above.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}
	public ModelListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the base constructor's order: slot 8 becomes ivBackTop, slot 4 ivEmpty,
		// and slot 0 refreshLayout.
		super(bindingComponent, root, 0
			, (ImageView) bindings[8]
			, (AppCompatImageView) bindings[4]
			, (AVLoadingIndicatorView) bindings[6]
			, (SmartRefreshLayout) bindings[0]
			, (ExposeRecyclerView) bindings[3]
			, (TextView) bindings[5]
			, (TextView) bindings[7]
			);
		// The two containers have no field in the base class. They are kept here because
		// executeBindings changes their visibility.
		this.mboundView1 = (RelativeLayout) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView2 = (RelativeLayout) bindings[2];
		this.mboundView2.setTag(null);
		this.refreshLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Setting only 0x4 is enough, because both test masks, 0x5 and 0x6, include that
				// bit, so both containers refresh.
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
		// Only the modelLoading and modelEmpty ids are recognised, and any other id returns false.
		// A value that is not a Boolean fails the cast with ClassCastException.
		if (BR.modelLoading == variableId) {
			setModelLoading((Boolean) variable);
		}
		else if (BR.modelEmpty == variableId) {
			setModelEmpty((Boolean) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setModelLoading(@Nullable Boolean ModelLoading) {
		this.mModelLoading = ModelLoading;
		synchronized(this) {
			// Bit 0x1 belongs only to the mask 0x5, so a loading change refreshes mboundView2 and
			// leaves mboundView1 untouched.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.modelLoading);
		super.requestRebind();
	}

	@Override
	public void setModelEmpty(@Nullable Boolean ModelEmpty) {
		this.mModelEmpty = ModelEmpty;
		synchronized(this) {
			// Bit 0x2 belongs only to the mask 0x6, so an empty-state change refreshes mboundView1
			// alone.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.modelEmpty);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// The fields are read after the flags are cleared, so a setter that runs during this
		// refresh leaves its bit set for the next pass.
		Boolean modelLoading = mModelLoading;
		Boolean modelEmpty = mModelEmpty;
		int modelEmptyViewGONE = 0;
		int modelLoadingViewVISIBLEModel2ViewGONE = 0;

		if ((dirtyFlags & 0x5L) != 0) {
			// read safeUnbox(modelLoading)
			boolean modelLoadingUnboxModelLoading = safeUnbox(modelLoading);
			// read modelLoading ? View.VISIBLE : View.GONE
			modelLoadingViewVISIBLEModel2ViewGONE = modelLoadingUnboxModelLoading ? View.VISIBLE : View.GONE;

			if((dirtyFlags& 0x5L) != 0) {
				dirtyFlags |= modelLoadingUnboxModelLoading ? 0x10L : 0x8L;
			}

		}
		if ((dirtyFlags & 0x6L) != 0) {
			// read safeUnbox(modelEmpty)
			boolean modelEmptyUnboxModelEmpty = safeUnbox(modelEmpty);
			// read modelEmpty ? View.VISIBLE : View.GONE
			modelEmptyViewGONE = modelEmptyUnboxModelEmpty ? View.VISIBLE : View.GONE;

			if((dirtyFlags& 0x6L) != 0) {
				dirtyFlags |= modelEmptyUnboxModelEmpty ? 0x40L : 0x20L;
			}

		}
		// Visibility is written only when the matching mask hits, so a container whose flag did
		// not change keeps its current state.
		if ((dirtyFlags & 0x6L) != 0) {
			this.mboundView1.setVisibility(modelEmptyViewGONE);
		}
		if ((dirtyFlags & 0x5L) != 0) {
			this.mboundView2.setVisibility(modelLoadingViewVISIBLEModel2ViewGONE);
		}
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Always returns false because the local field count is 0, so no field change is ever
		// reported.
		return false;
	}

}
