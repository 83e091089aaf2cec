/*
 * Implements the download dialog binding by copying values from a ModelDownloadBean into the
 * dialog's views. setDownloadBean or invalidateAll sets a bit in the mDirtyFlags bitmask and
 * requests a rebind. executeBindings later takes and clears those bits under the object lock,
 * reads all eight bean values at once, and applies visibility, progress and text. Bit 0x1 comes
 * from setDownloadBean and bit 0x2 from invalidateAll. Both are tested with the mask 0x3, so
 * either one causes the same full refresh.
 */
package app.model.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrirel.model.model.R;
import com.ixrirel.model.model.download.ModelDownloadBean;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

import com.pelmebex.projection.BR;

public class ModelDialogDownloadBindingImpl extends ModelDialogDownloadBinding  {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		// Views that have ids but no binding expression get fixed slots in the bindings array: the
		// close image goes to slot 11 and the buttons row to slot 12.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.layout_close_model, 11);
		sViewsWithIds.put(R.id.ll_buttons, 12);
	}
	// views
	@NonNull
	public final RConstraintLayout mboundView0;

	// dirty flag bits: 0x1 downloadBean, 0x2 invalidate all
	public long mDirtyFlags = -1L;
	public ModelDialogDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Asks mapBindings for 13 slots, indexes 0 to 12, which matches the highest slot used by
		// the constructor below.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}
	public ModelDialogDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the base constructor's order, not the slot numbers: for example slot 9
		// becomes cancelButton and slot 7 becomes downloadButton. The 0 means no observable fields
		// are watched, which is why onFieldChange has nothing to handle.
		super(bindingComponent, root, 0
			, (RTextView) bindings[9]
			, (RTextView) bindings[7]
			, (RTextView) bindings[8]
			, (RTextView) bindings[10]
			, (ImageView) bindings[1]
			, (ImageView) bindings[2]
			, (ImageView) bindings[11]
			, (LinearLayout) bindings[12]
			, (ProgressBar) bindings[5]
			, (TextView) bindings[3]
			, (TextView) bindings[4]
			, (TextView) bindings[6]
			);
		// Clears the tags that the library uses to locate bound views. closeButton and
		// buttonsLayout are not cleared because they are found by id instead.
		this.cancelButton.setTag(null);
		this.downloadButton.setTag(null);
		this.retryButton.setTag(null);
		this.shareButton.setTag(null);
		this.downloadIcon.setTag(null);
		this.successIcon.setTag(null);
		this.mboundView0 = (RConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.progressBar.setTag(null);
		this.progressText.setTag(null);
		this.statusText.setTag(null);
		this.fileNameText.setTag(null);
		// setRootTag ties this binding to the root view so the library can find it again for that
		// view. invalidateAll then schedules the first full refresh.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Assigns the flags instead of OR-ing them, because the invalidate-all bit on its
				// own already satisfies the 0x3 mask.
				mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Reports true from construction onward, because mDirtyFlags starts at -1. It stays
			// true until executeBindings sets the flags to 0.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Only the downloadBean id is accepted, and any other id returns false with nothing
		// changed. A value that is not a ModelDownloadBean fails the cast with ClassCastException.
		if (BR.downloadBean == variableId) {
			setDownloadBean((ModelDownloadBean) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setDownloadBean(@Nullable ModelDownloadBean DownloadBean) {
		// The bean is stored before the dirty bit is raised and the rebind requested, so the
		// refresh that follows reads the new value.
		this.mDownloadBean = DownloadBean;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		// notifyPropertyChanged tells observers of this binding that downloadBean changed; the
		// rebind request then leads to executeBindings.
		notifyPropertyChanged(BR.downloadBean);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copying and clearing the flags under the same lock the setters use means a change
			// that arrives during the refresh sets a fresh bit and is kept for the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ModelDownloadBean downloadBean = mDownloadBean;
		java.lang.String downloadBeanDisplayStatusText = null;
		// With a null bean these defaults are applied as they are: every visibility is 0, which
		// equals View.VISIBLE, the progress is 0, and all three texts are null.
		int downloadBeanDownloadIconVisibility = 0;
		int downloadBeanDownloadButtonsVisibility = 0;
		int downloadBeanShareButtonVisibility = 0;
		java.lang.String downloadBeanDisplayProgressText = null;
		int downloadBeanSuccessIconVisibility = 0;
		int androidxDatabindingViewDataBindingSafeUnboxDownloadBeanProgress = 0;
		java.lang.String downloadBeanFileName = null;

		if ((dirtyFlags & 0x3L) != 0) {



				if (downloadBean != null) {
					// read downloadBean.downloadIconVisibility
					downloadBeanDownloadIconVisibility = downloadBean.getDownloadIconVisibility();
					// read downloadBean.downloadButtonsVisibility
					downloadBeanDownloadButtonsVisibility = downloadBean.getDownloadButtonsVisibility();
					// read downloadBean.shareButtonVisibility
					downloadBeanShareButtonVisibility = downloadBean.getShareButtonVisibility();
					// read downloadBean.displayProgressText
					downloadBeanDisplayProgressText = downloadBean.getDisplayProgressText();
					// read downloadBean.successIconVisibility
					downloadBeanSuccessIconVisibility = downloadBean.getSuccessIconVisibility();
					// read downloadBean.progress
					androidxDatabindingViewDataBindingSafeUnboxDownloadBeanProgress = downloadBean.getProgress();
					// read downloadBean.displayStatusText
					downloadBeanDisplayStatusText = downloadBean.getDisplayStatusText();
					// read downloadBean.fileName
					downloadBeanFileName = downloadBean.getFileName();
				}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			// The cancel and download buttons share the downloadButtonsVisibility value, while the
			// retry and share buttons both take shareButtonVisibility.
			this.cancelButton.setVisibility(downloadBeanDownloadButtonsVisibility);
			this.downloadButton.setVisibility(downloadBeanDownloadButtonsVisibility);
			this.retryButton.setVisibility(downloadBeanShareButtonVisibility);
			this.shareButton.setVisibility(downloadBeanShareButtonVisibility);
			this.downloadIcon.setVisibility(downloadBeanDownloadIconVisibility);
			this.successIcon.setVisibility(downloadBeanSuccessIconVisibility);
			// The bean's progress goes straight to the bar, so it is drawn against the bar's
			// configured maximum.
			this.progressBar.setProgress(androidxDatabindingViewDataBindingSafeUnboxDownloadBeanProgress);
			// TextViewBindingAdapter.setText leaves the view alone when the new text equals the
			// current one, so repeated refreshes with unchanged text cost little.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressText, downloadBeanDisplayProgressText);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, downloadBeanDisplayStatusText);

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileNameText, downloadBeanFileName);
		}
	}

	/**
	 * Always returns false because the local field count is 0, so no observed field can ever mark
	 * this binding dirty.
	 */
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

}
