/*
 * Shows the message notification settings screen, with three switches for message reminders and
 * print success and failure alerts, plus two items that open other screens. loadData wires every
 * listener first, then asks PersonalVm for the stored config; its callback sets all three switches
 * while switchListenerEnabled is false, so filling them in is not saved back as a user change.
 * After that, each toggle builds a full MessageConfigResp from the changed value and the other two
 * switches' current states, and hands it to saveConfig.
 */
package com.ixrirel.model.personal.setting

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.BarUtils
import com.ixrirel.model.personal.PersonalVm
import com.ixrirel.model.personal.R
import com.pelmebex.base.bean.MessageConfigResp
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import app.personal.databinding.MessageSettingBinding

@AndroidEntryPoint
class PersonalMessageSettingAct : Hilt_PersonalMessageSettingAct<MessageSettingBinding>() {
    /**
     * The single view model behind this screen: it supplies the stored config through
     * queryMsgConfig and receives every change through saveMsgConfig.
     */
    private val mPersonVm: PersonalVm by viewModels()

    // 为false时开关回调不保存配置
    private var switchListenerEnabled = true

    override fun setLayoutId(): Int {
        return R.layout.personal_act_message_setting
    }

    override fun setTopView(): View? {
        return null
    }

    override fun loadData(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarColor(this, 0)

        // 子视图基本初始化
        setupListeners()

        // 从 ViewModel 加载保存的配置
        mPersonVm.queryMsgConfig { config ->
            // 进入页面时，全部设置监听器为false，然后显示数据后，再设置true恢复监听器
            switchListenerEnabled = false

            // `!= false` treats a null config or a null field as true, so missing data shows the
            // switch on; e.g. config == null turns all three switches on, and printFailMsg ==
            // false turns only that one off.
            mDataBind.switchMsgReminder.setRightSwitch(config?.msgReminder != false)
            mDataBind.switchPrintSuccessAlert.setRightSwitch(config?.printSuccessMsg != false)
            mDataBind.switchPrintFailAlert.setRightSwitch(config?.printFailMsg != false)

            // The flag is restored only after all three switches are set, so no partly filled
            // state can reach saveConfig; any toggle after this is saved.
            switchListenerEnabled = true
        }
    }

    private fun setupListeners() {
        // Set distraction-free mode
        mDataBind.settingSystemMessageDnd.setOnClickListener {
            // Opens the do-not-disturb screen by its TheRouter path; the route string must match
            // the one registered for that screen.
            val routerInstance =
                TheRouter.build("/setting/set_system_message_dnd")
            routerInstance.navigation()
        }

        // Open system notification settings
        mDataBind.settingSystemMessageNotify.setOnClickListener {
            openNotificationSettings()
        }

        // Listen for changes in message reminder, print success alert, and print failure alert
        mDataBind.switchMsgReminder.setArrowVisible(false)
        // Each save carries all three flags, reading the other two from the switches' current
        // state; e.g. turning reminders off while success is on and fail is off sends (false,
        // true, false).
        mDataBind.switchMsgReminder.setOnCheckedChangeListener { _, isChecked ->
            if (switchListenerEnabled)
                saveConfig(
                    MessageConfigResp(
                        msgReminder = isChecked,
                        printSuccessMsg = mDataBind.switchPrintSuccessAlert.getRightSwitchCheck(),
                        printFailMsg = mDataBind.switchPrintFailAlert.getRightSwitchCheck(),
                    )
                )
        }
        mDataBind.switchPrintSuccessAlert.setArrowVisible(false)
        mDataBind.switchPrintSuccessAlert.setOnCheckedChangeListener { _, isChecked ->
            if (switchListenerEnabled) {
                // The two other switches are read at the moment of the change, so the saved config
                // matches what the screen shows.
                val printFailMsg = mDataBind.switchPrintFailAlert.getRightSwitchCheck()
                val msgReminder = mDataBind.switchMsgReminder.getRightSwitchCheck()
                saveConfig(
                    MessageConfigResp(
                        msgReminder = msgReminder,
                        printSuccessMsg = isChecked,
                        printFailMsg = printFailMsg,
                    )
                )
            }
        }
        mDataBind.switchPrintFailAlert.setArrowVisible(false)
        mDataBind.switchPrintFailAlert.setOnCheckedChangeListener { _, isChecked ->
            if (switchListenerEnabled) {
                val printSuccessMsg = mDataBind.switchPrintSuccessAlert.getRightSwitchCheck()
                val msgReminder = mDataBind.switchMsgReminder.getRightSwitchCheck()
                saveConfig(
                    MessageConfigResp(
                        msgReminder = msgReminder,
                        printSuccessMsg = printSuccessMsg,
                        printFailMsg = isChecked,
                    )
                )
            }
        }
    }

    // Open system notification permission settings
    fun openNotificationSettings() {
        val intent = Intent()
        // Android 8.0 (API 26) and above can open the app's own notification page, keyed by
        // package name through EXTRA_APP_PACKAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // For Android 8.0 and above, use the open notification settings action
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        } else {
            // For versions below Android 8.0, open the app's detailed settings
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // Older versions open the app details page, which takes the package as a "package:"
            // URI rather than as an extra.
            intent.data = Uri.fromParts("package", packageName, null)
        }
        startActivity(intent)
    }

    // Save user configuration via ViewModel
    fun saveConfig(msgConfig: MessageConfigResp) {
        // Any persistence or network work is up to PersonalVm; this method only forwards the
        // config.
        mPersonVm.saveMsgConfig(msgConfig)
    }
}
