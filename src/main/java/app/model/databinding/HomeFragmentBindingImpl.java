/*
 * Completes HomeFragmentBinding. The View constructor maps 31 ids plus the root into a 32-slot
 * array, and the array constructor casts each slot in the parent's field order. modelEmpty can be
 * set through setModelEmpty or through setVariable with the matching id, and both only store the
 * value. dirtyFlags is set by invalidateAll, checked by hasPendingBindings and cleared by
 * executeBindings under the instance lock; executeBindings touches no view.
 */
package app.model.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixrirel.model.model.R;
import com.ixrirel.model.model.components.DevicePoorNetworkView;
import com.ixrirel.model.model.components.DevicePrintProcessView;
import com.ixrirel.model.model.components.DevicePrintStatusView;
import com.ixrirel.model.model.components.DeviceStatusView;
import com.ixrirel.model.model.home.DampingHorizontalScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    // 没有包含的布局
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    // 视图id到绑定数组下标的映射
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The array constructor indexes by these slot numbers: iv_top_bar_bg at 1 ends up in
        // ivTopBarBg, and model_device_print_status at 31 in cvPrintTask. Renumbering an entry
        // means changing the matching bindings[] index too.
        viewIds.put(R.id.iv_top_bar_bg, 1);
        viewIds.put(R.id.v_device_info, 2);
        viewIds.put(R.id.refreshLayout, 3);
        viewIds.put(R.id.appBarLayout, 4);
        viewIds.put(R.id.iv_bg_middle, 5);
        viewIds.put(R.id.v_space_top, 6);
        viewIds.put(R.id.horizontalScrollView, 7);
        viewIds.put(R.id.ll_normal, 8);
        viewIds.put(R.id.layout_new_learn, 9);
        viewIds.put(R.id.layout_image_model, 10);
        viewIds.put(R.id.layout_model_import, 11);
        viewIds.put(R.id.layout_doodle_modeling, 12);
        viewIds.put(R.id.layout_text_stamp, 13);
        viewIds.put(R.id.layout_placard_model, 14);
        viewIds.put(R.id.layout_text_model, 15);
        viewIds.put(R.id.ll_check, 16);
        viewIds.put(R.id.layout_new_learn_check, 17);
        viewIds.put(R.id.layout_model_import_check, 18);
        viewIds.put(R.id.layout_text_stamp_check, 19);
        viewIds.put(R.id.layout_placard_model_check, 20);
        viewIds.put(R.id.layout_record_model_check, 21);
        viewIds.put(R.id.list_model_series, 22);
        viewIds.put(R.id.layout_model_series, 23);
        viewIds.put(R.id.ivMoreModelSeries, 24);
        viewIds.put(R.id.tab_layout, 25);
        viewIds.put(R.id.view_pager, 26);
        viewIds.put(R.id.model_print_process, 27);
        viewIds.put(R.id.model_device_poor_network, 28);
        viewIds.put(R.id.ivModelWish, 29);
        viewIds.put(R.id.ivBackTop, 30);
        viewIds.put(R.id.model_device_print_status, 31);
    }
    //添加了注解@NonNull，表示根节点不能为null
    @NonNull
    public final ConstraintLayout root;
    //待处理的绑定标记
    public long dirtyFlags = -1L;

    //先映射视图，再创建绑定
    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is one root slot plus the 31 ids above. An id missing under root leaves its slot
        // null, and that null is then stored in a @NonNull field.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 32, includes, viewIds));
    }

    //参数 bindingComponent 表示绑定组件
    //参数 root 表示根节点
    //参数 bindings 是映射出的视图数组
    public HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows HomeFragmentBinding's constructor, not slot order: the first argument is
        // bindings[4] (appBarLayout) and the last is bindings[26] (view_pager). A slot whose view
        // type does not match its cast throws ClassCastException while the binding is being built.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[4]
                , (DampingHorizontalScrollView) bindings[7]
                , (ImageView) bindings[30]
                , (ImageView) bindings[5]
                , (ImageView) bindings[29]
                , (ImageView) bindings[24]
                , (ImageView) bindings[1]
                , (ImageView) bindings[12]
                , (ImageView) bindings[10]
                , (ImageView) bindings[11]
                , (ImageView) bindings[18]
                , (LinearLayout) bindings[23]
                , (ImageView) bindings[9]
                , (ImageView) bindings[17]
                , (ImageView) bindings[14]
                , (ImageView) bindings[20]
                , (ImageView) bindings[21]
                , (ImageView) bindings[15]
                , (ImageView) bindings[13]
                , (ImageView) bindings[19]
                , (DampingHorizontalScrollView) bindings[22]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[8]
                , (DevicePoorNetworkView) bindings[28]
                , (DevicePrintStatusView) bindings[31]
                , (DevicePrintProcessView) bindings[27]
                , (SmartRefreshLayout) bindings[3]
                , (TabLayout) bindings[25]
                , (DeviceStatusView) bindings[2]
                , (View) bindings[6]
                , (ViewPager2) bindings[26]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // After the plain tag is cleared, setRootTag attaches this binding to the root view, so
        // the binding can be looked up from that view.
        setRootTag(root);
        // 使无效
        invalidateAll();
    }

    //重写方法：使无效
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses 2 where the other bindings in this document use 1. Only zero versus nonzero
            // matters to hasPendingBindings and executeBindings.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    //重写方法：如果挂起的变量有更新，则返回true，否则返回false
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

    //重写方法：设置变量的值，找到并设置了变量时返回true
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and becomes false for any other id, so the result tells the caller whether
        // this binding knows the variable. For example, the modelEmpty id with Boolean.TRUE stores
        // it and returns true, while a non-Boolean value throws ClassCastException and null is
        // accepted.
        boolean variableSet = true;
        if (com.pelmebex.projection.BR.modelEmpty == variableId) {
            setModelEmpty((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    //重写方法：保存modelEmpty的值
    @Override
    public void setModelEmpty(@Nullable Boolean modelEmpty) {
        // Only assigns the field. dirtyFlags and requestRebind are not touched, so this call alone
        // does not change what hasPendingBindings reports.
        this.modelEmpty = modelEmpty;
    }
    //重写方法，清除待处理标记
    @Override
    public void executeBindings() {
        // Resets to 0 without reading modelEmpty. A pending state therefore ends here whatever
        // value was set.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
