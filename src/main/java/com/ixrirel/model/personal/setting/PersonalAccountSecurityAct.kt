/*
 * Shows the account-and-security menu, with items for changing the phone, binding WeChat and
 * closing the account, and keeps the phone and WeChat texts in step with UserConfig.personalInfo.
 * loadData fills the items and observes "personal_info_change_event" to redraw them. Each onResume
 * registers a fresh local receiver for the two WeChat actions, and onStop releases it. When a
 * login broadcast carries a code, the receiver calls personalVm.bindWx. A non-null result stores
 * the nickname and posts the change event, which loops back to the observer and redraws the WeChat
 * item.
 */
package com.ixrirel.model.personal.setting

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixrirel.model.personal.PersonalVm
import com.ixrirel.model.personal.R
import com.ixrirel.model.personal.widgets.PersonalVerifyPhoneDialog
import com.pelmebex.base.bean.CommonEvent
import com.pelmebex.base.config.UserConfig
import com.pelmebex.bridge.extension.maskPhone
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import app.personal.databinding.AccountSecurityBinding
import bus.EventBus
import log.Logger

/**
 * 账户与安全
 */
@AndroidEntryPoint
internal class PersonalAccountSecurityAct : Hilt_PersonalAccountSecurityAct<AccountSecurityBinding>() {

    companion object {
        const val TAG = "--PersonalAccountSecurityAct--"
    }

    private val personalVm: PersonalVm by viewModels()

    /**
     * Non-null only between registration in onResume and release; releaseWeChatReceiver relies on
     * null meaning nothing is registered.
     */
    private var wechatReceiver: WeChatReceiver? = null
    private var intentFilter: IntentFilter? = null

    override fun setLayoutId(): Int = R.layout.personal_act_account_security

    override fun setTopView(): View? = null

    override fun loadData(savedInstanceState: Bundle?) {
        setupMenuItems()
        // The observer is tied to this activity's lifecycle and fires after a successful bindWx
        // posts this event.
        val event = EventBus.getDefault().with("personal_info_change_event", CommonEvent::class.java)
        event.observe(this) {
            // Here the phone is set masked, the same as setupMenuItems shows it.
            mDataBind.itemModifyPhone.setRightText((UserConfig.personalInfo?.phone ?: "").maskPhone())
            updateWeChatItem()
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.e("$TAG onResume")
        // onResume can run again after onPause without an onStop in between, so the previous
        // receiver is released first to keep one registration.
        releaseWeChatReceiver()
        val receiver = WeChatReceiver()
        wechatReceiver = receiver
        val filter = IntentFilter()
        intentFilter = filter
        filter.addAction("we_chat_action_login")
        filter.addAction("we_chat_action_login_cancel")
        // 动态注册
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter)
    }

    override fun onStop() {
        super.onStop()
        Logger.e("$TAG onStop chatReceiver=$wechatReceiver")
        releaseWeChatReceiver()
    }

    private fun setupMenuItems() {
        // 修改手机号
        mDataBind.itemModifyPhone.setOnClickListener { _ ->
            PersonalVerifyPhoneDialog().setOnDismissCallback {
                                navigateToModifyPhone()
            }.show(supportFragmentManager, "mPersonalVerifyPhoneDialog")
        }
        // A null personalInfo or phone becomes an empty string before masking.
        mDataBind.itemModifyPhone.setRightText((UserConfig.personalInfo?.phone ?: "").maskPhone())
        // 微信绑定/解绑
        updateWeChatItem()
        // 注销帐号
        mDataBind.itemCloseAccount.setRightText(R.string.personal_close_account_hint)
        mDataBind.itemCloseAccount.setOnClickListener {
            TheRouter.build("/setting/account_cancel_confirm").navigation()
        }
    }

    private fun navigateToModifyPhone() {
        TheRouter.build("/setting/modify_phone").navigation()
    }

    private fun updateWeChatItem() {
        val weInfo = UserConfig.personalInfo
        // A null personalInfo or a null or empty nickname counts as unbound; only then does a
        // click reach personalVm.postEvent().
        if (weInfo?.wxNickName.isNullOrEmpty()) {
            mDataBind.itemWx.setRightText(R.string.personal_wechat_unbind)
            mDataBind.itemWx.setOnClickListener { personalVm.postEvent() }
        } else {
            mDataBind.itemWx.setRightText(weInfo?.wxNickName ?: "")
            mDataBind.itemWx.setOnClickListener(null)// 移除该条目的点击事件
        }
    }

    /**
     * 释放广播接收器
     */
    private fun releaseWeChatReceiver() {
        // Unregisters, then sets destory so that a broadcast already being dispatched is dropped;
        // both fields are cleared either way.
        wechatReceiver?.let {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(wechatReceiver!!)
            it.destory = true
        }
        wechatReceiver = null
        intentFilter = null
    }

    /**
     * Inner so it can reach personalVm and the activity's loading and tip helpers.
     */
    internal inner class WeChatReceiver : BroadcastReceiver() {
        /**销毁标识符*/
        var destory = false

        override fun onReceive(context: Context?, intent: Intent?) {
            if (destory) {
                return
            }
            // The cancel action matches no branch here and falls through with no effect.
            if (TextUtils.equals("we_chat_action_login", intent?.action)) {
                // 收到通知，获取code值
                val code = intent?.getStringExtra("we_chat_code") ?: ""
                // A missing extra is turned into an empty string above, so both cases end with the
                // error tip and no request.
                if (TextUtils.isEmpty(code)) {
                    hideLoading()
                    tipSad(R.string.personalloginact_loginerror_wechat, false)
                    return
                }
                // 显示进度条
                showLoading()
                // 绑定微信
                Logger.e("$TAG WeChatReceiver code received")
                // A null result leaves the stored info unchanged; only a non-null one updates the
                // nickname and posts the event handled in loadData.
                personalVm.bindWx(code) {
                    hideLoading()
                    if (it != null) {
                        UserConfig.personalInfo?.wxNickName = it.wxNickName
                        // 通知个人信息被修改
                        EventBus.getDefault().with("personal_info_change_event", CommonEvent::class.java).postValue(CommonEvent())
                    }
                }
            }
        }
    }
}
