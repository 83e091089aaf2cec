/*
 * Holds one switch row bound to the boolean "key_message_ndn" in SPUtils' default
 * SharedPreferences, which reads as true when it has never been set. Every toggle is written back
 * at once, so the screen needs no save step.
 */
package com.ixrirel.model.personal.setting

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.ixrirel.model.personal.R
import com.pelmebex.base.base.BaseActWithCutOut as BaseAct
import dagger.hilt.android.AndroidEntryPoint
import app.personal.databinding.MessageDndSettingBinding

@AndroidEntryPoint
class PersonalMessageDndSettingAct : Hilt_PersonalMessageDndSettingAct<MessageDndSettingBinding>() {
    override fun setLayoutId(): Int {
        return R.layout.personal_act_message_dnd_setting
    }

    override fun setTopView(): View? {
        return null
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // A colour int of 0 is fully transparent, so the status bar shows whatever is drawn
        // beneath it.
        BarUtils.setStatusBarColor(this, 0)
        bindSwitch()
    }

    private fun bindSwitch() {
        val messageNdn: Boolean = SPUtils.getInstance().getBoolean("key_message_ndn", true)
        mDataBind.itemMessagePrintDnd.setRightSwitch(messageNdn)
        mDataBind.itemMessagePrintDnd.setArrowVisible(false)
        // The listener is attached after the initial value is set, so loading that value is never
        // written back as a change.
        mDataBind.itemMessagePrintDnd.setOnCheckedChangeListener { buttonView, isChecked ->
            SPUtils.getInstance().put("key_message_ndn", isChecked)
        }
    }
}
