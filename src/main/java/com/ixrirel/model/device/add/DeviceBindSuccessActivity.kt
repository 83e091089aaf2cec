/*
 * Shows the screen that follows a bound device: an underlined blind-box prompt, an animated GIF
 * and three actions. The blind-box link closes this screen before routing to the blind-box page.
 * The share button passes only the current printer's serial number to the share dialog. The home
 * button navigates to the main activity and leaves this screen open.
 */
package com.ixrirel.model.device.add

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.SpanUtils
import com.ixrirel.model.device.R
import com.ixrirel.model.device.guide.connect.DeviceConnectVm
import com.pelmebex.base.bean.ShareBean
import com.pelmebex.base.config.UserConfig
import com.pelmebex.base.glide.GlideImageLoader
import com.pelmebex.bridge.bridge.FlutterApi
import com.pelmebex.bridge.extension.setThrottledClick as setOnSingleClickListener
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import app.device.databinding.DeviceBindSuccessActivityBinding
import javax.inject.Inject
import router.NavigationRouter

/**
 *@desc 设备绑定成功页面
 **/
@AndroidEntryPoint
class DeviceBindSuccessActivity :
    Hilt_DeviceBindSuccessActivity<DeviceBindSuccessActivityBinding>() {

    @Inject
    @JvmField
    var flutterApi: FlutterApi? = null

    private val deviceConnectVm by viewModels<DeviceConnectVm>()

    fun prepareData() {

    }

    override fun setTopView(): View? {
        return null
    }

    override fun setLayoutId(): Int {
        return R.layout.device_bind_success_activity
    }


    override fun loadData(bundle: Bundle?) {
        prepareData()
        initViews()
    }

    fun initViews() {
        // The underline applies to the appended text, and create() writes the styled result into
        // the text view.
        SpanUtils.with(mDataBind.tvPrintBlindBox)
            .append("神秘盲盒，打印你的第一件作品")
            .setUnderline().create()


        GlideImageLoader.get().loadGifResource(
            mActivity,
            com.ixrirel.model.device.R.mipmap.device_ic_bling_animal,
            mDataBind.ivStartupBling
        )


        mDataBind.llPrintBlindBox.setOnClickListener {
            // finish() runs before navigation, so this screen is not left behind the blind-box
            // page.
            finish()
            TheRouter.build("/device/blind_box").navigation(mActivity)
        }
        mDataBind.tvToShare.setOnSingleClickListener {
            // If no printer is stored, sn is null and the ShareBean goes out with a null deviceSn.
            val printerDevice = UserConfig.printerDevice
            val sn = printerDevice?.sn
            val bean = ShareBean()

            //表示只分享当前设备
            bean.deviceSn = sn
            TheRouter.build("/base/ShowResShareDialogAct").withParcelable("key_share_bean", bean).navigation()
        }

        mDataBind.tvGoHome.setOnClickListener {
            NavigationRouter.build("/model/MainActivity").navigate()
        }
    }
}
