/*
 * Keeps the dialog views in step with an UpdateStatusUi object and the five observables it
 * exposes: showIndicator, title, buttonTxt, status and progress. Each observable is registered
 * under a local field id from 0 to 4, so a change to it arrives in onFieldChange, sets that
 * field's dirty bit and triggers a rebind. setStatus sets bit 0x20 for a new object and
 * invalidateAll sets 0x40. executeBindings snapshots and clears the bits, re-reads only the parts
 * whose bits are set, then writes visibility and text to the views, with most visibility following
 * comparisons on the integer status.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.bridge.ui.update.UpdateStatusUi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelmebex.projection.BR;

public class UpdateAppImgTxtBindingImpl extends UpdateAppImgTxtBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view is found by binding tag, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public UpdateAppImgTxtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: slot 0 is the root LinearLayout and slots 1 to 10 are the views passed to
        // the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public UpdateAppImgTxtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local fields, matching the observable ids 0 to 4 that
        // onFieldChange switches on.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (com.zhpan.indicator.IndicatorView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.pelmebex.beauty.textview.CornersTextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.tipText.setTag(null);
        this.topImage.setTag(null);
        this.bgImage.setTag(null);
        this.indicator.setTag(null);
        this.progressText.setTag(null);
        this.failImage.setTag(null);
        this.titleText.setTag(null);
        this.buttonText.setTag(null);
        this.tipContentText.setTag(null);
        this.pager.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial value of mDirtyFlags with the invalidate-all bit, so
        // the first pass reads and writes everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit; every read block below tests a mask that
                // includes 0x40, so all parts are recomputed.
                mDirtyFlags = 0x40L;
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
        // Only BR.status is known here; any other id returns false, and a value of another type
        // throws ClassCastException.
        if (BR.status == variableId) {
            setStatus((com.pelmebex.bridge.ui.update.UpdateStatusUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable com.pelmebex.bridge.ui.update.UpdateStatusUi Status) {
        this.mStatus = Status;
        synchronized(this) {
            // A new status object dirties every part, since each mask below includes 0x20, and
            // executeBindings then moves the listeners onto the new object's observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration for that observable, for example 3
        // for status.status, so each case sets the matching dirty bit.
        switch (localFieldId) {
            case 0 :
                return onShowIndicatorChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onButtonTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onStatusChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onProgressChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onShowIndicatorChanged(androidx.databinding.ObservableBoolean Status, int fieldId) {
        // Only a whole-object notification (BR._all, as sent when an observable's value is set)
        // marks the bit. Returning true tells ViewDataBinding to schedule a rebind; false ignores
        // the event.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> Status, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onButtonTextChanged(androidx.databinding.ObservableField<java.lang.String> Status, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStatusChanged(androidx.databinding.ObservableInt Status, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onProgressChanged(androidx.databinding.ObservableField<java.lang.String> Status, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change reported while this method runs sets new
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UpdateStatusUi status = mStatus;
        ObservableBoolean statusShowIndicator = null;
        ObservableField<String> statusTitle = null;
        ObservableField<String> statusButtonTxt = null;
        ObservableInt statusStatus = null;
        ObservableField<String> statusProgress = null;
        boolean statusShowIndicatorGet = false;
        String statusTitleGet = null;
        String statusButtonTxtGet = null;
        String statusProgressGet = null;
        int statusStatusGet = 0;
        boolean statusLessThan2 = false;
        boolean statusEquals4 = false;
        boolean statusNotEquals1 = false;
        boolean statusEquals2 = false;
        boolean statusGreaterThan1 = false;
        boolean statusNotEquals2 = false;
        int indicatorVisibility = 0;
        int tipTextVisibility = 0;
        int topImageVisibility = 0;
        int bgImageVisibility = 0;
        int failImageVisibility = 0;
        int buttonVisibility = 0;
        int pagerVisibility = 0;
        int progressTextVisibility = 0;

        // 0x7f is all seven tracked bits; with none set, every later mask check fails too and no
        // view is touched.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 is showIndicator (0x1), the status object (0x20) and invalidate all (0x40).
            // Each observable below uses the same pattern: its own bit plus 0x60.
            if ((dirtyFlags & 0x61L) != 0) {
                if (status != null) {
                    // read status.showIndicator
                    statusShowIndicator = status.getShowIndicator();
                }
                // updateRegistration moves the listener for local field 0 to the current
                // observable, dropping the old one when status or its observable has changed.
                // Passing null only unregisters.
                updateRegistration(0, statusShowIndicator);
                if (statusShowIndicator != null) {
                    // read status.showIndicator.get()
                    statusShowIndicatorGet = statusShowIndicator.get();
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (statusShowIndicatorGet) {
                            // Bits from 0x80 up only note which branch was taken, in the local
                            // copy; of these, only 0x200000 is read later.
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read status.showIndicator.get() ? View.VISIBLE : View.INVISIBLE
                indicatorVisibility = statusShowIndicatorGet ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (status != null) {
                    // read status.title
                    statusTitle = status.getTitle();
                }
                updateRegistration(1, statusTitle);
                if (statusTitle != null) {
                    // read status.title.get()
                    statusTitleGet = statusTitle.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (status != null) {
                    // read status.buttonTxt
                    statusButtonTxt = status.getButtonTxt();
                }
                updateRegistration(2, statusButtonTxt);
                if (statusButtonTxt != null) {
                    // read status.buttonTxt.get()
                    statusButtonTxtGet = statusButtonTxt.get();
                }
            }
            // 0x68 covers status.status (0x8), the object and invalidate all. With no status
            // object or a null observable, the number stays 0.
            if ((dirtyFlags & 0x68L) != 0) {
                if (status != null) {
                    // read status.status
                    statusStatus = status.getStatus();
                }
                updateRegistration(3, statusStatus);
                if (statusStatus != null) {
                    // read status.status.get()
                    statusStatusGet = statusStatus.get();
                }
                // Example with status 2: the pager, tip text, button and tip content are
                // INVISIBLE, while the top image, fail image, background image, title and progress
                // text are VISIBLE. With status 0, the pager, top image, button and tip content
                // are VISIBLE and the rest are INVISIBLE.
                statusLessThan2 = statusStatusGet < 2;
                statusEquals4 = statusStatusGet == 4;
                statusNotEquals1 = statusStatusGet != 1;
                statusEquals2 = statusStatusGet == 2;
                statusGreaterThan1 = statusStatusGet > 1;
                statusNotEquals2 = statusStatusGet != 2;
                if ((dirtyFlags & 0x68L) != 0) {
                    if (statusLessThan2) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    if (statusEquals4) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    if (statusNotEquals1) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // Within this method, 0x200000 is set only in this else branch, that is, when the
                // status was read and is not 2; the statusEquals3 check below depends on that.
                if ((dirtyFlags & 0x68L) != 0) {
                    if (statusEquals2) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    if (statusGreaterThan1) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    if (statusNotEquals2) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                pagerVisibility = statusLessThan2 ? View.VISIBLE : View.INVISIBLE;
                tipTextVisibility = statusEquals4 ? View.VISIBLE : View.INVISIBLE;
                // Only the top image uses GONE, so for status 1 it gives up its space while the
                // other hidden views keep theirs.
                topImageVisibility = statusNotEquals1 ? View.VISIBLE : View.GONE;
                failImageVisibility = statusEquals2 ? View.VISIBLE : View.INVISIBLE;
                bgImageVisibility = statusGreaterThan1 ? View.VISIBLE : View.INVISIBLE;
                buttonVisibility = statusNotEquals2 ? View.VISIBLE : View.INVISIBLE;
            }
            // 0x70 covers status.progress (0x10), the object and invalidate all.
            if ((dirtyFlags & 0x70L) != 0) {
                if (status != null) {
                    // read status.progress
                    statusProgress = status.getProgress();
                }
                updateRegistration(4, statusProgress);
                if (statusProgress != null) {
                    // read status.progress.get()
                    statusProgressGet = statusProgress.get();
                }
            }
        }
        // the progress text is shown while the status is 2 or 3
        boolean statusEquals3 = (dirtyFlags & 0x200000L) != 0 && statusStatusGet == 3;
        // Example with status 3: statusEquals2 is false, so 0x200000 was set above and
        // statusEquals3 is true, making the progress text VISIBLE. With status 4 the same path
        // gives INVISIBLE.
        if ((dirtyFlags & 0x68L) != 0) {
            boolean progressTextShown = statusEquals2 ? true : statusEquals3;
            if ((dirtyFlags & 0x68L) != 0) {
                if (progressTextShown) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            progressTextVisibility = progressTextShown ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.tipText.setVisibility(tipTextVisibility);
            this.topImage.setVisibility(topImageVisibility);
            this.bgImage.setVisibility(bgImageVisibility);
            this.progressText.setVisibility(progressTextVisibility);
            this.failImage.setVisibility(failImageVisibility);
            // titleText reuses the status > 1 result of the background image, and tipContentText
            // below reuses the status != 2 result of the button.
            this.titleText.setVisibility(bgImageVisibility);
            this.buttonText.setVisibility(buttonVisibility);
            this.tipContentText.setVisibility(buttonVisibility);
            this.pager.setVisibility(pagerVisibility);
        }
        // The indicator is written under its own mask, so a showIndicator change does not touch
        // the status-driven views, and a status change does not touch the indicator unless the
        // object itself changed.
        if ((dirtyFlags & 0x61L) != 0) {
            this.indicator.setVisibility(indicatorVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // A null value, from a missing status object or observable, leaves the view showing
            // empty text.
            TextViewBindingAdapter.setText(this.progressText, statusProgressGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, statusTitleGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.buttonText, statusButtonTxtGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status.showIndicator
        flag 1 (0x2L): status.title
        flag 2 (0x4L): status.buttonTxt
        flag 3 (0x8L): status.status
        flag 4 (0x10L): status.progress
        flag 5 (0x20L): status
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
