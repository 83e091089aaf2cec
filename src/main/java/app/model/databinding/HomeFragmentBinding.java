/*
 * Declares the home-screen binding: thirty-one view references, one bindable Boolean named
 * modelEmpty, and static factories tied to model_home_fragment. The constructor here only stores
 * views; HomeFragmentBindingImpl finds them and implements setModelEmpty. Callers inflate or bind
 * through the static methods, which reach ViewDataBinding.inflateInternal or its static bind,
 * using DataBindingUtil's default component when none is given. They then read views from the
 * public fields and pass modelEmpty through setModelEmpty or setVariable.
 */
package app.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * The class is abstract because setModelEmpty has no body here. HomeFragmentBindingImpl is the
 * subclass in this document that supplies it.
 */
public abstract class HomeFragmentBinding extends androidx.databinding.ViewDataBinding {

    // 使用 @Bindable 注解，表示可以通过数据绑定框架设置,Boolean 类型
    @androidx.databinding.Bindable
    public Boolean modelEmpty ;

    //添加了注解@NonNull，表示AppBarLayout不能为null
    @NonNull
    public final AppBarLayout appBarLayout;
    /**
     * HomeFragmentBindingImpl fills this from slot 7 (horizontalScrollView). listModelSeries, of
     * the same type, comes from slot 22 (list_model_series).
     */
    @NonNull
    public final DampingHorizontalScrollView horizontalScrollView;
    @NonNull
    public final ImageView ivBackTop;
    @NonNull
    public final ImageView ivBgMiddle;
    /**
     * HomeFragmentBindingImpl fills this from slot 29, the ivModelWish id.
     */
    @NonNull
    public final ImageView llModelWishNormal;
    @NonNull
    public final ImageView ivMoreModelSeries;
    @NonNull
    public final ImageView ivTopBarBg;
    /**
     * Fed from slot 12 (layout_doodle_modeling). tvImageModelingNormal and tvModelImport come from
     * slots 10 and 11.
     */
    @NonNull
    public final ImageView tvDoodleEditNormal;
    @NonNull
    public final ImageView tvImageModelingNormal;
    @NonNull
    public final ImageView tvModelImport;
    /**
     * Fed from slot 18 (layout_model_import_check). tvSignBoardSecond, tvFunStampSecond,
     * layoutNewLearnCheck and tvModelRecord likewise come from the _check ids in slots 17 to 21.
     */
    @NonNull
    public final ImageView tvModelImportSecond;
    /**
     * Fed from slot 23 (layout_model_series).
     */
    @NonNull
    public final LinearLayout llBgSeries;
    @NonNull
    public final ImageView layoutNewLearn;
    @NonNull
    public final ImageView layoutNewLearnCheck;
    @NonNull
    public final ImageView tvSignBoard;
    @NonNull
    public final ImageView tvSignBoardSecond;
    @NonNull
    public final ImageView tvModelRecord;
    @NonNull
    public final ImageView tvTextModelingNormal;
    @NonNull
    public final ImageView tvFunStamp;
    @NonNull
    public final ImageView tvFunStampSecond;
    @NonNull
    public final DampingHorizontalScrollView listModelSeries;
    /**
     * llCheck and llNormal come from slots 16 (ll_check) and 8 (ll_normal).
     */
    @NonNull
    public final LinearLayout llCheck;
    @NonNull
    public final LinearLayout llNormal;
    /**
     * The three device views come from slots 28, 31 and 27: model_device_poor_network,
     * model_device_print_status and model_print_process, in field order.
     */
    @NonNull
    public final DevicePoorNetworkView cvDeviceState;
    @NonNull
    public final DevicePrintStatusView cvPrintTask;
    @NonNull
    public final DevicePrintProcessView cvPrinterControlState;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * Fed from slot 2, the v_device_info id.
     */
    @NonNull
    public final DeviceStatusView clHeader;
    @NonNull
    public final View vSpaceTop;
    /**
     * Fed from slot 26 (view_pager).
     */
    @NonNull
    public final ViewPager2 vpContainer;

    /**
     * Parameter order is the contract with HomeFragmentBindingImpl, which passes thirty-one casts
     * in exactly this order. Many neighbouring parameters share the ImageView type, so a shifted
     * argument would compile and still store the wrong view.
     */
    public HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBarLayout
            , DampingHorizontalScrollView horizontalScrollView
            , ImageView ivBackTop
            , ImageView ivBgMiddle
            , ImageView llModelWishNormal
            , ImageView ivMoreModelSeries
            , ImageView ivTopBarBg
            , ImageView tvDoodleEditNormal
            , ImageView tvImageModelingNormal
            , ImageView tvModelImport
            , ImageView tvModelImportSecond
            , LinearLayout llBgSeries
            , ImageView layoutNewLearn
            , ImageView layoutNewLearnCheck
            , ImageView tvSignBoard
            , ImageView tvSignBoardSecond
            , ImageView tvModelRecord
            , ImageView tvTextModelingNormal
            , ImageView tvFunStamp
            , ImageView tvFunStampSecond
            , DampingHorizontalScrollView listModelSeries
            , LinearLayout llCheck
            , LinearLayout llNormal
            , DevicePoorNetworkView cvDeviceState
            , DevicePrintStatusView cvPrintTask
            , DevicePrintProcessView cvPrinterControlState
            , SmartRefreshLayout refreshLayout
            , TabLayout tabLayout
            , DeviceStatusView clHeader
            , View vSpaceTop
            , ViewPager2 vpContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.horizontalScrollView = horizontalScrollView;
        this.ivBackTop = ivBackTop;
        this.ivBgMiddle = ivBgMiddle;
        this.llModelWishNormal = llModelWishNormal;
        this.ivMoreModelSeries = ivMoreModelSeries;
        this.ivTopBarBg = ivTopBarBg;
        this.tvDoodleEditNormal = tvDoodleEditNormal;
        this.tvImageModelingNormal = tvImageModelingNormal;
        this.tvModelImport = tvModelImport;
        this.tvModelImportSecond = tvModelImportSecond;
        this.llBgSeries = llBgSeries;
        this.layoutNewLearn = layoutNewLearn;
        this.layoutNewLearnCheck = layoutNewLearnCheck;
        this.tvSignBoard = tvSignBoard;
        this.tvSignBoardSecond = tvSignBoardSecond;
        this.tvModelRecord = tvModelRecord;
        this.tvTextModelingNormal = tvTextModelingNormal;
        this.tvFunStamp = tvFunStamp;
        this.tvFunStampSecond = tvFunStampSecond;
        this.listModelSeries = listModelSeries;
        this.llCheck = llCheck;
        this.llNormal = llNormal;
        this.cvDeviceState = cvDeviceState;
        this.cvPrintTask = cvPrintTask;
        this.cvPrinterControlState = cvPrinterControlState;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.clHeader = clHeader;
        this.vSpaceTop = vSpaceTop;
        this.vpContainer = vpContainer;
    }
    /**
     * An implementation decides whether a new value also requests a rebind.
     * HomeFragmentBindingImpl's version only stores it.
     */
    public abstract void setModelEmpty(@Nullable Boolean modelEmpty);

    @Nullable
    public Boolean getModelEmpty() {
        return modelEmpty;
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the two-argument overload, which inflates model_home_fragment with no parent
        // and no attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the tree is added to root. With false, root only supplies layout
        // parameters.
        return (HomeFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.model_home_fragment, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (HomeFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.model_home_fragment, null, false, bindingComponent);
    }
    public static HomeFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The (component, view, layout id) order picks ViewDataBinding's static bind rather than
        // this method. A binding of another type makes the cast throw ClassCastException.
        return (HomeFragmentBinding)bind(bindingComponent, view, R.layout.model_home_fragment);
    }


}
