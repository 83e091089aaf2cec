/*
 * Lets the user change their nickname: the field is filled from the cached profile, a counter
 * shows the current length against 20, and the title bar's right-hand text submits the value.
 * Submitting sends an UpdateInfoResp that carries only the nickname through PersonalVm.updateInfo.
 * On success the cached profile is updated, "personal_info_event" is posted so the profile screen
 * redraws from the cache, and this screen closes.
 */
package com.ixrirel.model.personal.setting

import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.activity.viewModels
import com.ixrirel.model.personal.PersonalVm
import com.ixrirel.model.personal.R
import com.pelmebex.base.base.BaseActWithCutOut as BaseAct
import com.pelmebex.base.base.SimpleTextWatcher
import com.pelmebex.base.bean.CommonEvent
import com.pelmebex.base.bean.UpdateInfoResp
import com.pelmebex.base.config.UserConfig
import com.pelmebex.beauty.Toast.ToastHelper
import dagger.hilt.android.AndroidEntryPoint
import app.personal.databinding.NickSettingBinding
import bus.EventBus
import app.util.getStringRes

@AndroidEntryPoint
class PersonalInfoNickSettingAct : Hilt_PersonalInfoNickSettingAct<NickSettingBinding>() {
    private val mPersonalVm by viewModels<PersonalVm>()

    override fun setLayoutId(): Int {
        return R.layout.personal_act_nick_setting
    }

    override fun setTopView(): View? {
        return null
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // If there is no cached profile or nickname, the field starts empty and the counter reads
        // 0/20.
        mDataBind.nicknameEdit.setText(UserConfig.getPersonalInfo()?.nickname ?: "")
        mDataBind.countText.text = "${mDataBind.nicknameEdit.text.toString().length}/20"
        // Recounts after every edit, so typing "Alex" shows 4/20; this code only displays the
        // length and does not limit input.
        mDataBind.nicknameEdit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                mDataBind.countText.text = "${mDataBind.nicknameEdit.text.toString().length}/20"
            }
        })
        mDataBind.titleBar.onRightTextClickListener = setOnRightTextClickListener@{
            val nicknameStr = mDataBind.nicknameEdit.text.toString()
            // Empty text is rejected with a toast before any request is made; text made only of
            // spaces passes this check.
            if (nicknameStr.isEmpty()) {
                ToastHelper.getHelper().showText(getStringRes(R.string.personal_nick_empty))
                return@setOnRightTextClickListener
            }
            val userInfo = UpdateInfoResp()
            userInfo.nickname = nicknameStr
            showLoading()
            // The loading indicator is hidden on both outcomes; on failure the screen stays open
            // with the typed text kept.
            mPersonalVm.updateInfo(userInfo) {
                hideLoading()
                if (it) {
                    // The cache is written only after the server confirms, so a failed update
                    // leaves the old nickname shown everywhere.
                    UserConfig.getPersonalInfo()?.nickname = userInfo.nickname
                    EventBus.getDefault().with("personal_info_event", CommonEvent::class.java)
                        .postValue(CommonEvent())
                    ToastHelper.getHelper()
                        .showText(getStringRes(R.string.personal_modify_success))
                    finish()
                }
            }
        }
    }
}
