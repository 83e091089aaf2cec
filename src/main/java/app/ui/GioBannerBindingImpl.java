/*
 * Fills in the views of GioBannerBinding and keeps them in step with isAd. setIsAd stores the
 * value, sets a dirty bit under the object lock and asks for a rebind. executeBindings later takes
 * and clears the dirty bits and sets the visibility of bannerContainer and adsIcon. invalidateAll
 * forces the same work for a full refresh, and the constructor calls it once.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelmebex.bridge.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmebex.projection.BR;

public class GioBannerBindingImpl extends GioBannerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // adsLayout is found by its view id rather than by a binding tag; this entry maps that id
        // to slot 3 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.base_item_gio_banner_ads_ll, 3);
    }

    public GioBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns four views: slots 0 to 2 come from
        // binding tags and slot 3 from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public GioBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The binding tags were only needed for the lookup, so they are cleared here; adsLayout,
        // found by id, is left alone.
        this.bannerContainer.setTag(null);
        this.adsIcon.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial value of mDirtyFlags with the invalidate-all bit, so
        // the first executeBindings writes both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the invalidate-all bit, which
                // executeBindings treats the same as a changed isAd.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false so the caller knows this layout has no such
        // variable; a non-Boolean value here throws ClassCastException.
        if (BR.isAd == variableId) {
            setIsAd((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsAd(@Nullable java.lang.Boolean IsAd) {
        this.mIsAd = IsAd;
        synchronized(this) {
            // Setting the bit under the lock keeps the change from being lost if executeBindings
            // runs on another thread: a bit set after its snapshot is picked up on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isAd);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isAd = mIsAd;
        int isAdBaseItemGioBannerRlGONEViewVISIBLE = 0;
        boolean isAdValue = false;
        int isAdBaseItemGioBannerAdsIconGONEViewVISIBLE = 0;

        // 0x3 covers isAd (0x1) and invalidate all (0x2). safeUnbox turns null into false, so a
        // true isAd shows bannerContainer and hides adsIcon with GONE, while false or null does
        // the reverse.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read safeUnbox(isAd)
                    isAdValue = androidx.databinding.ViewDataBinding.safeUnbox(isAd);
            if((dirtyFlags & 0x3L) != 0) {
                if(isAdValue) {
                        // Bits 0x4 to 0x20 only record which branch was taken, in the local copy;
                        // nothing below reads them.
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                            // read (safeUnbox(isAd)) ? (View.GONE) : (View.VISIBLE)
                            isAdBaseItemGioBannerAdsIconGONEViewVISIBLE = ((isAdValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                            // read (safeUnbox(isAd)) ? (View.VISIBLE) : (View.GONE)
                            isAdBaseItemGioBannerRlGONEViewVISIBLE = ((isAdValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.bannerContainer.setVisibility(isAdBaseItemGioBannerRlGONEViewVISIBLE);
            this.adsIcon.setVisibility(isAdBaseItemGioBannerAdsIconGONEViewVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isAd
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
