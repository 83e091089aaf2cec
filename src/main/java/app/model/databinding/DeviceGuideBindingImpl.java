/*
 * Concrete binding for the device-guide layout. The View constructor finds the root and two views
 * by id, passes them to DeviceGuideBinding and then marks the binding dirty. There are no bindable
 * variables, so dirtyFlags is the only state: invalidateAll sets it, hasPendingBindings reads it
 * and executeBindings clears it, each under the instance lock.
 */
package app.model.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixrirel.model.model.R;
import com.pelmebex.beauty.textview.IconTextView;

public class DeviceGuideBindingImpl extends DeviceGuideBinding {

    // 没有包含的布局
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    // 视图id到绑定数组下标的映射
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.iv_add_device, 1);
        viewIds.put(R.id.iv_next, 2);
    }
    // 添加了注解@NonNull，表示根节点不能为空
    @NonNull
    public final ConstraintLayout root;
    // 待处理的绑定标记
    public long dirtyFlags = -1L;

    //先映射视图，再创建绑定
    public DeviceGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3. Slot 0 is the root, and slots 1 and 2 follow viewIds
        // (iv_add_device, iv_next). An id not found under root leaves its slot null.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    //参数 bindings 是映射出的视图数组
    public DeviceGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (IconTextView) bindings[1]
                , (ImageView) bindings[2]
        );
        this.root = (ConstraintLayout) bindings[0];
        // Clears the plain tag on the root. setRootTag then stores this binding on the root view,
        // so the binding can be found from that view later.
        this.root.setTag(null);
        setRootTag(root);
        // 使无效
        invalidateAll();
    }
    //重写方法
    @Override
    public void invalidateAll() {
        // The lock keeps this 64-bit write from tearing against a read in hasPendingBindings on
        // another thread. A long field is not written atomically without it.
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    //重写方法
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    //重写方法，空置，流程有触发，但是无任何作用
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
