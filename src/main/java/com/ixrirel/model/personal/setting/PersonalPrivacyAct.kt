/*
 * Shows the privacy screen: one item opens the permission screen by route, two open the privacy
 * policy and user agreement web pages, and a switch turns personalized recommendations on or off.
 * The recommendation flag is kept locally through SPUtils under PERSONALIZED_KEY. It is read when
 * the screen loads and written on every toggle.
 */
package com.ixrirel.model.personal.setting

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.blankj.utilcode.util.SPUtils
import com.ixrirel.model.personal.R
import com.pelmebex.bridge.config.AppData2Set
import com.pelmebex.bridge.config.WebLinkConfig
import com.pelmebex.bridge.extension.setThrottledClick as setDebouncedClick
import dagger.hilt.android.AndroidEntryPoint
import app.personal.databinding.PersonalPrivacyBinding
import router.NavigationRouter

// 隐私设置页：权限设置、隐私政策、用户协议、个性化推荐
@AndroidEntryPoint
class PersonalPrivacyAct : Hilt_PersonalPrivacyAct<PersonalPrivacyBinding>() {
    override fun setLayoutId(): Int = R.layout.personal_act_privacy
    override fun setTopView(): View? = null

    override fun loadData(savedInstanceState: Bundle?) {
        // 权限设置
        mDataBind.itemSystemPermissionManager.setDebouncedClick { openPermissionSettings(it) }

        // 隐私政策、用户协议
        mDataBind.itemPrivacyPolicy.setRightText(R.string.personal_personal_agreed)
        // Both document items show the same "agreed" text on the right.
        mDataBind.itemUserAgreement.setRightText(R.string.personal_personal_agreed)
        mDataBind.itemPrivacyPolicy.setDebouncedClick { openPrivacyPolicy(it) }
        mDataBind.itemUserAgreement.setDebouncedClick { openUserAgreement(it) }

        // 个性化推荐
        val isPersonalizedEnabled = SPUtils.getInstance().getBoolean(
            PERSONALIZED_KEY,
            true
        )
        // A missing key reads as true, so recommendations appear on until the user turns them off.
        mDataBind.personalizedRecommendationSwitch.setRightSwitch(isPersonalizedEnabled)
        mDataBind.personalizedRecommendationSwitch.setArrowVisible(false)
        // The listener is attached only after the initial value is set, so showing the stored
        // value cannot trigger onRecommendationChanged. The method reference matches the
        // (CompoundButton, Boolean) listener signature.
        mDataBind.personalizedRecommendationSwitch.setOnCheckedChangeListener(::onRecommendationChanged)
    }

    fun openPermissionSettings(view: View) {
        // Navigates by route path; the string must match the one registered for the permission
        // screen.
        NavigationRouter.build("/setting/set_system_permission")
            .navigation()
    }

    fun openPrivacyPolicy(view: View) {
        AppData2Set.openWebPage(WebLinkConfig.LINK_WEB_PRIVACY_POLICY)
    }

    fun openUserAgreement(view: View) {
        AppData2Set.openWebPage(WebLinkConfig.LINK_WEB_USER_PROTOCOL)
    }

    fun onRecommendationChanged(view: CompoundButton, isChecked: Boolean) {
        // Writes each toggle straight away under the same key loadData reads, so the next visit
        // shows the last choice.
        SPUtils.getInstance().put(
            PERSONALIZED_KEY,
            isChecked
        )
    }

    companion object {
        /**
         * The one key shared by the read in loadData and the write in onRecommendationChanged.
         */
        private const val PERSONALIZED_KEY = "key_personalized_recommendation"
    }
}
