package com.ixrirel.model.personal.setting

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.g_2
import com.blankj.utilcode.util.w1_2
import com.ixrirel.model.personal.R
import com.pelmebex.base.base.BaseAct
import dagger.hilt.android.AndroidEntryPoint
import app.personal.databinding.MessageDndSettingBinding

@AndroidEntryPoint
class PersonalMessageDndSettingAct : BaseAct<MessageDndSettingBinding>() {
    override fun setLayoutId(): Int {
        return R.layout.personal_act_message_dnd_setting
    }

    override fun setTopView(): View? {
        return null
    }

    override fun loadData(savedInstanceState: Bundle?) {
        g_2.t(this, 0)
        bindSwitch()
    }

    private fun bindSwitch() {
        // Defaults to on when the key has never been stored.
        val messageNdn: Boolean = w1_2.getInstance().e("key_message_ndn", true)
        mDataBind.itemMessagePrintDnd.setRightSwitch(messageNdn)
        mDataBind.itemMessagePrintDnd.setArrowVisible(false)
        // Each toggle is persisted at once under the same key; there is no save step or server
        // call.
        mDataBind.itemMessagePrintDnd.setOnCheckedChangeListener { buttonView, isChecked ->
            w1_2.getInstance().D("key_message_ndn", isChecked)
        }
    }
}
