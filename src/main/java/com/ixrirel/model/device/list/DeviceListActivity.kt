/*
 * Shows the user's printer devices in a refreshable list and sends taps to device detail,
 * work-order info, device switching or a purchase flow. All reloads go through
 * deviceConnectVm.queryDeviceList, started by onResume, pull-to-refresh, a successful switch and
 * each device info change event. Results come back through the observed deviceInfoList, whose
 * handler hides the loading indicator, ends the refresh and either fills the adapter or shows the
 * empty state. Connect taps show loading first and leave it to the view-model callbacks to hide
 * it. Detail and work-order pages open as Flutter routes through the injected FlutterApi.
 */
package com.ixrirel.model.device.list

import adapter.DeviceAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.device.databinding.DeviceListActivityBinding
import app.util.getStringRes
import app.util.isNotEmptyCollection
import app.util.isNotNullOrEmpty
import bus.EventBus
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.ixrirel.model.device.R
import com.ixrirel.model.device.guide.connect.DeviceConnectVm
import com.ixrirel.model.libbase3d.common.CommonVm
import com.pelmebex.base.bean.CommonEvent
import com.pelmebex.base.bean.PrinterDeviceResp
import com.pelmebex.beauty.Toast.ToastHelper
import com.pelmebex.bridge.bridge.FlutterApi
import com.pelmebex.bridge.config.RouteParseConfig
import com.pelmebex.bridge.platform.FlutterRoute
import javax.inject.Inject
import router.NavigationRouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeviceListActivity : Hilt_DeviceListActivity<DeviceListActivityBinding>() {
    /**
     * Injected by Hilt; because of the safe calls below, Flutter navigation does nothing while
     * this is null.
     */
    @Inject
    @JvmField
    var flutterApi: FlutterApi? = null

    private val deviceConnectVm: DeviceConnectVm by viewModels()
    private val commonVm: CommonVm by viewModels()

    // 适配器
    private val adapter = DeviceAdapter()



    override fun setLayoutId(): Int {
        return R.layout.device_list_activity
    }

    override fun setTopView(): View? {
        return null
    }

    /**
     * Only wires up views and observers; the list itself is requested by onResume and the later
     * refresh triggers.
     */
    override fun loadData(savedInstanceState: Bundle?) {
        // 初始化RecyclerView
        initRecyclerView()

        // 初始化点击事件
        initListeners()

        // 订阅ViewModel数据
        observeViewModels()

        // The indicator stays up until deviceInfoList emits and onDeviceListChanged hides it.
        showLoading()
    }

    private fun initListeners() {
        mDataBind.titleBar.onBackClickListener = {
           closeActivity()
        }
        adapter.onItemClick = {
            openDeviceDetail(it)
        }
        adapter.onConnectClick = {
            handleConnect(it)
        }

        adapter.onPrintItemClick = {
            openWorkInfo(it)
        }

        mDataBind.btnAddDevice.setOnClickListener { view: View -> onAddDeviceClick(view) }

        mDataBind.btnAddDeviceBottom.setOnClickListener { view: View -> onAddDeviceFabClick(view) }

        mDataBind.refreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout -> onRefresh(refreshLayout) }

    }

    fun closeActivity(){
        finish()
    }

    // 跳转设备详情
    fun openDeviceDetail(device: PrinterDeviceResp) {
        flutterApi?.goFlutterMain(mContext, FlutterRoute.deviceDetail.path, device.sn)
    }

    fun handleConnect(device: PrinterDeviceResp) {
        // The flag is compared with true, so both null and false lead to switching the device.
        if (device.showGotoBuy == true) {
            // 需要购买，调用购买接口
            showLoading()
            // A null purchase result becomes an empty string, which handleGotoBuyResult treats as
            // nothing to navigate to.
            commonVm.gotoBuy { it -> handleGotoBuyResult(this, it ?: "")  }
        } else {
            showLoading()
            // The callback reports only success or failure, and handleConnectResult hides the
            // loading indicator in both cases.
            deviceConnectVm.switchCurDevice(device) { success -> handleConnectResult(this, success) }
        }
    }

    fun handleGotoBuyResult(context: DeviceListActivity, res: String){
        context.hideLoading()
        if (res.isNotNullOrEmpty()) {
            RouteParseConfig.navigateToRoute(
                context,
                RouteParseConfig.parseRoute(res)
            )
        }
    }

    fun handleConnectResult(context: DeviceListActivity, success: Boolean){
        if (success) {
            context.processMain {
                ToastHelper.getHelper()
                    .showText(R.string.device_switch_success.getStringRes())
                // Starting the layout's refresh calls onRefresh, which reloads the list so the
                // newly current device is shown.
                context.mDataBind.refreshLayout.autoRefresh()
            }
            context.hideLoading()
        } else {
            context.hideLoading()
        }
    }

    // 跳转工单信息
    fun openWorkInfo(device: PrinterDeviceResp) {
        // Insertion order is kept, so the JSON passed to the Flutter route lists deviceSn before
        // printSn. Missing values are sent as empty strings; for example, a device without print
        // info gives an empty printSn.
        val header: MutableMap<String?, String?> = LinkedHashMap<String?, String?>()
        header.put("deviceSn", device.sn?:"")
        header.put("printSn", device.devicePrintInfo?.printSn?:"")
        flutterApi?.goFlutterMain(
            ActivityUtils.getTopActivity(),
            FlutterRoute.deviceWorkInfo.path, GsonUtils.toJson(header)
        )
    }

    // 启动添加设备原生页面
    fun onAddDeviceClick(view: View?) {
        // Both add-device buttons open this same route, and the clicked view is not used.
        NavigationRouter.build("/device/add_act").navigation()
    }

    fun onAddDeviceFabClick(view: View?) {
        NavigationRouter.build("/device/add_act").navigation()
    }

    fun onRefresh(refreshLayout: RefreshLayout) {
        // The refresh is not finished here; onDeviceListChanged calls finishRefresh once the new
        // list arrives.
        deviceConnectVm.queryDeviceList()
    }

    private fun initRecyclerView() {
        mDataBind.deviceList.adapter = adapter
        mDataBind.deviceList.layoutManager = LinearLayoutManager(mDataBind.deviceList.context)
    }

    /**
     * 订阅 ViewModel 数据
     */
    fun observeViewModels(){
        // Both subscriptions are tied to this activity as lifecycle owner.
        deviceConnectVm.deviceInfoList.observe(this) { it ->
            onDeviceListChanged(this, it)
        }

        // 订阅设备信息变更事件
        EventBus.getDefault().getChannel("device_info_change_event", CommonEvent::class.java)
            .observe(this) { it ->
                onDeviceInfoChanged(this,it)
            }
    }

    fun onDeviceListChanged(context: DeviceListActivity, deviceList: List<PrinterDeviceResp>){
        context.hideLoading()
        context.mDataBind.refreshLayout.finishRefresh()
        // 设置空状态
        if (deviceList.isNotEmptyCollection()) {
            // setData runs only for a non-empty list; an empty result only switches the binding to
            // its empty state.
            context.adapter.setData(deviceList)
            context.mDataBind.setDeviceEmpty(false)
        } else {
            context.mDataBind.setDeviceEmpty(true)
        }
    }

    fun onDeviceInfoChanged(context: DeviceListActivity, event: CommonEvent){
        // The event payload is ignored, so any event on the channel triggers a full reload.
        deviceConnectVm.queryDeviceList()
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the page comes back to the foreground, for example after returning
        // from the add-device page.
        deviceConnectVm.queryDeviceList()
    }
}
