/*
 * Concrete binding for the model list fragment that drives two containers' visibility from
 * modelLoading and modelEmpty. The short constructor maps the tree into seven slots. The array
 * constructor hands slots 3 to 6 to the base class, keeps the root, empty and loading containers
 * itself, then marks everything dirty. Each setter stores its value, ORs its bit into dirtyFlags
 * under the lock, notifies observers and requests a rebind. executeBindings later snapshots the
 * bits, converts each changed Boolean to VISIBLE or GONE, and applies only the changed ones.
 */
package app.model.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmebex.projection.BR;

import com.ixrirel.model.model.R;
import com.pelmebex.event.expose.ExposeRecyclerView;
import com.pelmebex.loading.AVLoadingIndicatorView;

/**
 * Dirty bits: 0x1 modelLoading, 0x2 modelEmpty, 0x4 invalidate all; 0x8 to 0x40 record which
 * branch each ternary took.
 */
public class ModelHomeModelListFragmentBindingImpl extends ModelHomeModelListFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots 0 to 2 hold the unnamed root, empty and loading containers; slots 3 to 6 hold the
        // views exposed by the base class, so mapBindings is given 7.
        viewsWithIds.put(R.id.rv_models, 3);
        viewsWithIds.put(R.id.ivEmpty, 4);
        viewsWithIds.put(R.id.loading, 5);
        viewsWithIds.put(R.id.tv_loading, 6);
    }
    // views
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final RelativeLayout loadingLayout;

    public long dirtyFlags = -1L;

    public ModelHomeModelListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The returned array is used only by the next constructor, which picks the seven views out
        // of it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    public ModelHomeModelListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order (ivEmpty, loading, rvModels, tvLoading),
        // so slot 4 comes first and slot 3 third. If the layout changes any of these view types,
        // the casts throw.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[4]
                        , (AVLoadingIndicatorView) bindings[5]
                        , (ExposeRecyclerView) bindings[3]
                        , (TextView) bindings[6]
                );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // Slot 1 is the container whose visibility tracks modelEmpty in executeBindings.
        this.emptyLayout = (LinearLayout) bindings[1];
        this.emptyLayout.setTag(null);
        // Slot 2 is the container whose visibility follows modelLoading.
        this.loadingLayout = (RelativeLayout) bindings[2];
        this.loadingLayout.setTag(null);

        setRootTag(root);
        // Replaces the initial -1 with 0x4. The first rebind then sets both containers from their
        // current values, which are still null and so yield GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 sits in both masks 0x5 and 0x6, so a full invalidate refreshes both
            // visibilities.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value covers both the initial -1 and any bit left by a setter.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Passing a non Boolean for either id throws ClassCastException.
        if (BR.modelLoading == variableId) {
            setModelLoading((Boolean) variable);
        }
        else if (BR.modelEmpty == variableId) {
            setModelEmpty((Boolean) variable);
        }
        else {
            // Unknown ids are left untouched and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelEmpty(@Nullable Boolean ModelEmpty) {
        this.modelEmpty = ModelEmpty;
        // Flags are changed under the lock because setters and executeBindings may run on
        // different threads.
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Property-change callbacks on this binding are notified here, separately from the view
        // update that requestRebind schedules.
        notifyPropertyChanged(BR.modelEmpty);
        super.requestRebind();
    }
    @Override
    public void setModelLoading(@Nullable Boolean ModelLoading) {
        this.modelLoading = ModelLoading;
        synchronized(this) {
            // Bit 0x1 belongs to modelLoading. Setting both variables before a rebind leaves 0x3,
            // and one executeBindings pass updates both containers.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.modelLoading);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock so a setter racing this pass sets fresh bits and
        // schedules another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are read after the flags and outside the lock. A setter that stores a new
        // value after this read also sets its bit and requests a rebind, so the next pass picks
        // the value up.
        Boolean modelLoading = this.modelLoading;
        Boolean modelEmpty = this.modelEmpty;

        // These defaults are only applied when their mask bit is set, so the false and 0 of an
        // unchanged variable never reach a view.
        boolean androidxDatabindingViewDataBindingSafeUnboxModelLoading = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelEmpty = false;
        int modelEmptyViewVISIBLEViewGONE = 0;
        int modelLoadingViewVISIBLEViewGONE = 0;

        // Mask 0x5 means modelLoading changed or a full invalidate; safeUnbox turns null into
        // false, giving GONE.
        if ((dirtyFlags & 0x5L) != 0) {
        // read androidx.databinding.ViewDataBinding.safeUnbox(modelLoading)
            androidxDatabindingViewDataBindingSafeUnboxModelLoading = ViewDataBinding.safeUnbox(modelLoading);
        if((dirtyFlags & 0x5L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxModelLoading) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(modelLoading) ? View.VISIBLE : View.GONE
            modelLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxModelLoading) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x6 is the same check for modelEmpty.
        if ((dirtyFlags & 0x6L) != 0) {
        // read androidx.databinding.ViewDataBinding.safeUnbox(modelEmpty)
            androidxDatabindingViewDataBindingSafeUnboxModelEmpty = ViewDataBinding.safeUnbox(modelEmpty);
        if((dirtyFlags & 0x6L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxModelEmpty) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(modelEmpty) ? View.VISIBLE : View.GONE
            modelEmptyViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxModelEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        // Views are only touched when their bit is set, so changing one variable leaves the other
        // view alone.
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: setting modelEmpty to TRUE gives flags 0x2. Only this call runs, with
            // VISIBLE, and loadingLayout is left as it was.
            this.emptyLayout.setVisibility(modelEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // After a full invalidate with modelLoading still null, the flags are 0x4, safeUnbox
            // yields false, and the loading container is set to GONE.
            this.loadingLayout.setVisibility(modelLoadingViewVISIBLEViewGONE);
        }
    }
}
