/*
 * Binds each PrinterDeviceResp to a device_item row: name, image, a colored status line, a
 * current-device badge, an admin-only settings row and an optional print-job panel. bindItem fills
 * the row and hands the print-job panel and the switch/buy button label to bindWorkInfo, so the
 * button's visibility is set in bindItem while its text is set in bindWorkInfo. Row, button and
 * print-panel taps go to three nullable callbacks set by the owner, and do nothing while unset.
 * Knob-settings and sharing taps open a web page or a routed dialog directly, keyed by the device
 * sn.
 */
package adapter

import android.view.View
import app.device.databinding.DeviceItemBinding
import app.list.BaseAdapter
import app.util.getStringRes
import app.util.isNotNullOrEmpty
import coil.load
import com.ixrirel.model.device.R
import com.pelmebex.base.bean.DeviceStatus
import com.pelmebex.base.bean.PrinterDeviceResp
import com.pelmebex.base.bean.ShareBean
import com.pelmebex.base.config.UserConfig
import com.pelmebex.beauty.Toast.ToastHelper
import com.pelmebex.bridge.config.AppData2Set
import com.pelmebex.bridge.config.WebLinkConfig
import com.pelmebex.bridge.extension.setGone
import com.pelmebex.bridge.extension.setThrottledClick as setSafeClickListener
import com.pelmebex.bridge.extension.setVisible
import com.therouter.TheRouter

class DeviceAdapter : BaseAdapter<PrinterDeviceResp, DeviceItemBinding>() {

    /**
     * Invoked from btnChange, whose label is "switch" or "go to buy" depending on showGotoBuy.
     */
    var onConnectClick: ((PrinterDeviceResp) -> Unit)? = null
    var onItemClick: ((PrinterDeviceResp) -> Unit)? = null
    var onPrintItemClick: ((PrinterDeviceResp) -> Unit)? = null
    override fun getLayoutId(viewType: Int): Int = R.layout.device_item

    /**
     * If the holder's binding is not a DeviceItemBinding, nothing is bound. Every listener is set
     * again on each bind, so a recycled row always acts on its current item.
     */
    override fun bindItem(holder: BaseAdapter.ViewHolder<*>, item: PrinterDeviceResp, position: Int) {
        val binding = holder.binding as? DeviceItemBinding
        val context = holder.itemView.context

        binding?.apply {
            if (item.name.isNotNullOrEmpty()) {
                tvDeviceName.text = item.name
            } else {
                tvDeviceName.text = getStringRes(R.string.device_unknown)
            }

            ivDevice.load(item.deviceImage)

            // A null title falls back to the unknown-status string, still behind the bullet
            // prefix.
            tvDeviceDesc.text = "\u2022 " + (item.printStatusTitle ?: getStringRes(R.string.device_status_unknown))
            // statusColor is taken as hex without '#', e.g. "FF0000" becomes "#FF0000". A value
            // parseColor rejects, such as "red", throws and is caught, and the default color is
            // used instead.
            val statusColorHex = item.statusColor ?: "999999"
            runCatching {
                val color = android.graphics.Color.parseColor("#$statusColorHex")
                tvDeviceDesc.setTextColor(color)
            }.onFailure {
                // 如果解析失败，使用默认颜色
                tvDeviceDesc.setTextColor(android.graphics.Color.parseColor("#999999"))
            }

            bindWorkInfo(this, item)

            root.setOnClickListener {
                onItemClick?.invoke(item)
            }
            btnChange.setOnClickListener {
                onConnectClick?.invoke(item)
            }
            // Only selected == 1 marks the current device. INVISIBLE keeps the button's space so
            // the row layout does not shift. Other rows always show the button.
            if (item.selected == 1) {
                tvCurrentDevice.visibility = View.VISIBLE
                if (item.showGotoBuy == true) {
                    btnChange.visibility = View.VISIBLE
                } else {
                    btnChange.visibility = View.INVISIBLE
                }
            } else {
                tvCurrentDevice.visibility = View.INVISIBLE
                btnChange.visibility = View.VISIBLE
            }

            // The settings row needs both checks, and GONE removes its space entirely.
            if (UserConfig.isAdminRole(item.roleType) && UserConfig.isEp3Device(item.deviceType)) {
                vDeviceSetting.setVisible()
                llDeviceSetting.setVisible()
            } else {
                vDeviceSetting.setGone()
                llDeviceSetting.setGone()
            }

            itvDeviceKnobSettings.setSafeClickListener {
                // Both sides are uppercased, so the comparison ignores case. A null status never
                // equals OFFLINE, so the page still opens.
                val deviceStatus = item.deviceStatus?.uppercase()
                if (deviceStatus == DeviceStatus.OFFLINE.toString().uppercase()) {
                    //设备离线，不允许查看
                    ToastHelper.getHelper().showText(getStringRes(R.string.device_offline_hint))
                } else {
                    // A null sn is sent as an empty deviceSn parameter.
                    val deviceSn = item.sn.orEmpty()
                    val url = WebLinkConfig.run { LINK_WEB_KNOB_SETTING.appendQueryParam("deviceSn", deviceSn) }
                    //打开旋钮设置页面
                    AppData2Set.openWebPage(url)
                }
            }
            itvDeviceSharing.setSafeClickListener {
                val shareBean = ShareBean().apply {
                    this.deviceSn = item.sn.orEmpty()
                }
                TheRouter.build("/base/ShowResShareDialogAct")
                    .withParcelable("key_share_bean", shareBean)
                    .navigation()
            }
        }
    }

    /**
     * The panel is shown only when printSn is non-null. A progress of 42 shows "42%". A null
     * progress or null text fields show empty text.
     */
    fun bindWorkInfo(binding: DeviceItemBinding, item: PrinterDeviceResp) {
        val devicePrintInfo = item.devicePrintInfo
        if (devicePrintInfo?.printSn != null) {
            binding.apply {
                vDeviceWorkInfo.setVisible()
                llDeviceWorkInfo.setVisible()
                tvPrintJobName.text = devicePrintInfo.printJobName ?: ""
                val printProgress = devicePrintInfo.printProgress
                if (printProgress == null) {
                    layoutTextProgressModel.text = ""
                } else {
                    layoutTextProgressModel.text = (printProgress.toString() + "%")
                }
                layoutTextTime.text = devicePrintInfo.remainingDurationFormatted ?: ""
                // Only stepType "slice" opens the gcode preview. Any other value, including null,
                // goes to onPrintItemClick.
                if (devicePrintInfo.stepType == "slice") {
                    llDeviceWorkInfo.setSafeClickListener {
                        // printSn is read again from the item at tap time, not from the captured
                        // local value.
                        TheRouter.build("/model/model_print_gcode_preview_act")
                            .withString("key_args_gcode_slice_sn", item.devicePrintInfo?.printSn)
                            .navigation()
                    }
                } else {
                    llDeviceWorkInfo.setSafeClickListener {
                        onPrintItemClick?.invoke(item)
                    }
                }
            }
        } else {
            binding.apply {
                vDeviceWorkInfo.setGone()
                llDeviceWorkInfo.setGone()
            }
        }
        // Only the label and the hint change here. Whether btnChange is visible was already
        // decided in bindItem.
        if (item.showGotoBuy == true) {
            binding.tvUseUpHint.setVisible()
            binding.btnChange.text = getStringRes(R.string.device_goto_buy)
        } else {
            binding.tvUseUpHint.setGone()
            binding.btnChange.text = getStringRes(R.string.device_switch)
        }
    }
}
