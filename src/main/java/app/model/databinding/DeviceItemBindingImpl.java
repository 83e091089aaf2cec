/*
 * Concrete binding for a device-status layout that finds twelve views by id and passes them to
 * DeviceStatusBinding's constructor. The View constructor maps the views into a 13-slot array, and
 * the array constructor casts and forwards them. invalidateAll then marks the binding dirty until
 * executeBindings clears the flag. There are no variables or observed fields, so dirtyFlags is the
 * only mutable state.
 */
package app.model.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixrirel.model.model.R;
import com.pelmebex.beauty.textview.IconTextView;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;

public class DeviceItemBindingImpl extends DeviceStatusBinding {

    //没有包含的布局
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    //视图id到绑定数组下标的映射
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.iv_device_net_signal, 1);
        viewIds.put(R.id.iv_device_icon_bg, 2);
        viewIds.put(R.id.iv_device_icon, 3);
        viewIds.put(R.id.ll_device_name, 4);
        viewIds.put(R.id.tv_device_name, 5);
        viewIds.put(R.id.tv_device_status, 6);
        viewIds.put(R.id.iv_add_device, 7);
        viewIds.put(R.id.group_had_printer, 8);
        viewIds.put(R.id.iv_search_icon, 9);
        viewIds.put(R.id.cl_notification_icon, 10);
        viewIds.put(R.id.iv_notification, 11);
        viewIds.put(R.id.tv_message_count, 12);
    }
    //这里是根节点
    @NonNull
    public final ConstraintLayout root;
    //待处理的绑定标记
    public long dirtyFlags = -1L;

    //先映射视图，再创建绑定
    public DeviceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots are the root plus the 12 ids in viewIds. For example, tv_message_count is
        // put at 12, so bindings[12] becomes the last constructor argument.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIds));
    }
    //参数 bindings 是映射出的视图数组
    public DeviceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order; slot 10
        // (cl_notification_icon) goes first and slot 1 (iv_device_net_signal) sixth. A view whose
        // type differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.Group) bindings[8]
                , (IconTextView) bindings[7]
                , (RImageView) bindings[3]
                , (RView) bindings[2]
                , (ImageView) bindings[1]
                , (ImageView) bindings[11]
                , (AppCompatImageView) bindings[9]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[5]
                , (RTextView) bindings[6]
                , (RTextView) bindings[12]
        );
        this.root = (ConstraintLayout) bindings[0];
        // The root's plain tag is cleared first, and setRootTag then attaches this binding to the
        // root, so code holding only the root view can recover the binding.
        this.root.setTag(null);
        setRootTag(root);
        //使无效
        invalidateAll();
    }

    //重写方法
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The write is done under the lock because long writes are not atomic in Java.
            // requestRebind is called after the lock is released.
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
        // Returning false tells the base class that no rebind is needed. Since a local field count
        // of 0 was passed to super, this class registers nothing for observation.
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
            // Only resets the flag to 0; no view is written. hasPendingBindings then reports false
            // until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
}
