/*
 * Binds an image-item layout to ModelItemWishImageBinding. Three views are found by id, cast and
 * passed to the parent constructor, and then the binding marks itself dirty. There are no
 * variables, so dirtyFlags alone tracks whether a binding pass is pending, and executeBindings
 * only clears it.
 */
package app.model.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixrirel.model.model.R;
import com.pelmebex.beauty.image.RoundAngleImageView;

public class ImageItemBindingImpl extends ModelItemWishImageBinding {

    //没有包含的布局
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    //视图id到绑定数组下标的映射
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.iv_image, 1);
        viewIds.put(R.id.iv_add, 2);
        viewIds.put(R.id.iv_delete, 3);
    }
    //这里是根节点
    @NonNull
    public final ConstraintLayout root;
    //待处理的绑定标记
    public long dirtyFlags = -1L;

    //先映射视图，再创建绑定
    public ImageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, then iv_image, iv_add and iv_delete at 1 to 3. An id absent from
        // the layout leaves its slot null.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    //参数 bindings 是映射出的视图数组
    public ImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in parent order 2, 3, 1. iv_add and iv_delete come before iv_image, whose slot is
        // cast to RoundAngleImageView.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (RoundAngleImageView) bindings[1]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        //使无效
        invalidateAll();
    }

    //重写方法
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    //重写方法
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // dirtyFlags starts at -1 from its initializer, and the constructor's invalidateAll
            // sets it to 1. A new binding therefore reports pending work until executeBindings
            // runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    //重写方法，空置，流程有触发，但是无任何作用
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False means the base class schedules no rebind. The local field count of 0 given to
        // super means nothing is observed here.
        return false;
    }
    //重写方法，空置，总是返回true
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    //重写方法，清除待处理标记
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
