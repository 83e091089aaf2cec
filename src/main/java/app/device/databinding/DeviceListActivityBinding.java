/*
 * Concrete binding for the device list layout that turns the empty-state flag into view
 * visibility. Construction maps the inflated tree into eight slots, keeps the root and the empty
 * container itself, hands the other views to the parent class, and then marks everything dirty.
 * setDeviceEmpty, reached directly or through setVariable, raises bit 0x1 and asks for a rebind.
 * executeBindings later takes and clears the bits under the object lock. When bit 0x1 or 0x2 is
 * set, it shows either the empty container or the list views, never both.
 */
package app.device.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelmebex.projection.BR;

import com.ixrirel.model.device.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DeviceListActivityBinding extends ActivityDeviceListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id go into slots 4 to 7. These numbers must match the casts in the
        // three-argument constructor, or the casts pick up the wrong view.
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.btn_add_device, 6);
        sViewsWithIds.put(R.id.btn_add_device_bottom, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout emptyContainer;

    public DeviceListActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The eight slots are indices 0 to 7, as read below. sIncludes is null because this layout
        // has no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DeviceListActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable objects are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RTextView) bindings[6]
            , (com.ruffian.library.widget.RTextView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.ixrirel.model.libbase3d.components.CommonTitleBar) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each captured view has its tag cleared so the tag is free once mapping is done.
        this.rootLayout.setTag(null);
        this.emptyContainer = (android.widget.LinearLayout) bindings[2];
        this.emptyContainer.setTag(null);
        this.listLayout.setTag(null);
        this.deviceList.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first binding pass applies visibility even if setDeviceEmpty is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the flags rather than ORing into them, so a pending
                // 0x1 is replaced. Both bits fall under the 0x3 mask, so the views still update.
                mDirtyFlags = 0x2L;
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
        // Only the deviceEmpty id is accepted. Any other id returns false, telling the caller that
        // this layout has no such variable.
        if (BR.deviceEmpty == variableId) {
            setDeviceEmpty((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceEmpty(@Nullable Boolean DeviceEmpty) {
        this.mDeviceEmpty = DeviceEmpty;
        synchronized(this) {
            // Bit 0x1 is flag 0, deviceEmpty, in the mapping at the end of the class.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.deviceEmpty);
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
            // Snapshotting and resetting together under the lock means a setter that runs
            // meanwhile leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean DeviceEmptyJavaLangObjectNull = mDeviceEmpty;
        boolean deviceEmpty = false;
        int deviceEmptyViewGONEViewVISIBLE = 0;
        int deviceEmptyViewVISIBLEViewGONE = 0;

        // Example: a null flag unboxes to false, so emptyContainer gets GONE while listLayout and
        // deviceList get VISIBLE. A value of true gives the reverse.
        if ((dirtyFlags & 0x3L) != 0) {



                // read deviceEmpty
                deviceEmpty = ViewDataBinding.safeUnbox(DeviceEmptyJavaLangObjectNull);
            if((dirtyFlags & 0x3L) != 0) {
                if(deviceEmpty) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read deviceEmpty ? View.GONE : View.VISIBLE
                deviceEmptyViewGONEViewVISIBLE = ((deviceEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read deviceEmpty ? View.VISIBLE : View.GONE
                deviceEmptyViewVISIBLEViewGONE = ((deviceEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only these three views follow the flag; the refresh layout, the buttons and the
            // title bar are left as they are.
            this.emptyContainer.setVisibility(deviceEmptyViewVISIBLEViewGONE);
            this.listLayout.setVisibility(deviceEmptyViewGONEViewVISIBLE);
            this.deviceList.setVisibility(deviceEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceEmpty
        flag 1 (0x2L): null
    flag mapping end*/
}
