/*
 * Builds a title bar binding on top of BaseDataBinding from an inflated view tree and tracks
 * pending rebinds. The first constructor has mapBindings fill eleven slots: the LinearLayoutCompat
 * root at 0 and the ten ids in viewsWithIds at 1 to 10. The second constructor casts them and
 * hands all eleven to the superclass. invalidateAll raises dirtyFlags and schedules a rebind,
 * hasPendingBindings tests it, and executeBindings only clears it, each under this binding's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TitleBarBindingImpl extends BaseDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // The slot number of each id decides its position in the superclass call; for example, the
        // right image id is slot 10 and goes second.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.base_title_ll, 1);
        viewsWithIds.put(R.id.base_title_ll_left, 2);
        viewsWithIds.put(R.id.base_title_iv_left, 3);
        viewsWithIds.put(R.id.base_title_tv_letf, 4);
        viewsWithIds.put(R.id.base_title_ll_middle, 5);
        viewsWithIds.put(R.id.base_title_tv_middle, 6);
        viewsWithIds.put(R.id.base_title_ll_right, 7);
        viewsWithIds.put(R.id.base_title_tv_right, 8);
        viewsWithIds.put(R.id.base_title_tv_right_printset, 9);
        viewsWithIds.put(R.id.base_title_iv_right, 10);
    }

    public long dirtyFlags;

    public TitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, includedLayouts, viewsWithIds));
    }

    public TitleBarBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Views are passed in the superclass's parameter order, not slot order: images 3 and 10,
        // linear layouts 1, 2 and 5, the relative layout 7, the root 0, then texts 4, 6, 8 and 9.
        super(bindingComponent, view, 0
                , (ImageView) objArr[3]
                , (ImageView) objArr[10]
                , (LinearLayout) objArr[1]
                , (LinearLayout) objArr[2]
                , (LinearLayout) objArr[5]
                , (RelativeLayout) objArr[7]
                , (LinearLayoutCompat) objArr[0]
                , (TextView) objArr[4]
                , (TextView) objArr[6]
                , (TextView) objArr[8]
                , (TextView) objArr[9]);
        this.dirtyFlags = -1L;
        ((LinearLayoutCompat) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
