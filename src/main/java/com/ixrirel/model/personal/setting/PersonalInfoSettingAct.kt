/*
 * Shows and edits the user's profile, with avatar, nickname, gender and region rows read from
 * UserConfig.getPersonalInfo(). The nickname and gender rows open other screens by route, and the
 * avatar row opens a photo chooser whose result comes back in onActivityResult under request code
 * 402. The region row opens a DynamicAddressPicker. Avatar and region changes go through
 * PersonalVm.updateInfo and, on success, write the cache and post "personal_info_event". This
 * screen observes that same event, so edits made here or in the nickname screen end in
 * refreshUserInfo redrawing every row from the cache.
 */
package com.ixrirel.model.personal.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.ixrirel.model.personal.PersonalVm
import com.ixrirel.model.personal.R
import com.pelmebex.base.base.BaseActWithCutOut as BaseAct
import com.pelmebex.base.bean.CommonEvent
import com.pelmebex.base.bean.UpdateInfoResp
import com.pelmebex.base.config.UserConfig
import com.pelmebex.beauty.Toast.ToastHelper
import com.pelmebex.bridge.extension.setThrottledClick
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import app.personal.databinding.InfoSettingBinding
import bus.EventBus
import app.util.getStringRes
import app.util.isNotNullOrEmpty
import java.util.regex.Pattern

@AndroidEntryPoint
class PersonalInfoSettingAct : Hilt_PersonalInfoSettingAct<InfoSettingBinding>() {
    private val mPersonalVm by viewModels<PersonalVm>()
    override fun setLayoutId(): Int {
        return R.layout.personal_act_info_setting
    }

    override fun setTopView(): View? {
        return null
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // 设置点击事件
        mDataBind.itemAvatar.setThrottledClick(onClick = {
            TheRouter.build("/ph/ChoosePhotoTransparentAct").navigation(this, 402)
        })
        mDataBind.itemNickname.setThrottledClick(onClick = {
            TheRouter.build("/setting/set_info_nick").navigation()
        })
        mDataBind.itemGender.setThrottledClick(onClick = {
            TheRouter.build("/setting/set_info_gender").navigation()
        })
        mDataBind.itemRegion.setThrottledClick(onClick = {
            showAddressPicker()
        })

        // 初始化用户信息显示
        refreshUserInfo()
        // Reloads the rows whenever any screen posts the profile event, including this screen
        // after its own updates.
        EventBus.getDefault().with("personal_info_event", CommonEvent::class.java).observe(this) {
            refreshUserInfo()
        }

    }

    fun showAddressPicker() {
        val addressDialog = DynamicAddressPicker(this, mPersonalVm)
        // The stored address is the names joined with no separator, for example "广东省" + "广州市" +
        // "天河区". The request itself carries only the three codes.
        addressDialog.setOnAddressPickedListener { province, city, district ->
            val fullAddress = "${province.name}${city.name}${district.name}"
            val userInfo = UpdateInfoResp().apply {
                provinceCode = province.code
                cityCode = city.code
                areaCode = district.code
            }
            updateAddress(fullAddress, userInfo)
        }

        // 设置已选地址
        UserConfig.getPersonalInfo()?.address?.let { address ->
            if (address.isNotNullOrEmpty()) {
                val province = parseAddress(address)
                addressDialog.setSelectedCodes(province.first, province.second, province.third)
            }
        }
        
        addressDialog.show()
    }

    /**
     * 主要作用是解析地址字符串，提取省市县信息
     */
    fun parseAddress(address: String): Triple<String?, String?, String?> {
        // Alternatives are tried in order. For "广东省广州市天河区", group 1 takes "广东省", group 2 takes
        // "广州市" and group 3 takes "天河区".
        val string =
            "^([^省]+省|.*自治区|.*特别行政区|.*市)?([^市]+市|.*自治州)?(.*)$" // 正则表达式匹配省市县
        val pattern = Pattern.compile(string)
        val matcher = pattern.matcher(address)
        // A part the regex does not match comes back as null. For "北京市朝阳区", group 1 takes "北京市",
        // group 2 matches nothing and becomes null, and group 3 takes "朝阳区".
        if (matcher.find()) {
            val province = matcher.group(1)
            val city = matcher.group(2)
            val county = matcher.group(3)
            return Triple(province, city, county)
        }
        return Triple(null, null, null)
    }


    fun refreshUserInfo() {
        // 显示昵称
        UserConfig.getPersonalInfo()?.nickname?.let {
            mDataBind.itemNickname.setRightText(it)
        }
        mDataBind.itemNickname.setRightText(
            when {
                UserConfig.getPersonalInfo()?.nickname != null -> UserConfig.getPersonalInfo()?.nickname!!
                else -> getStringRes(R.string.personal_user_nike)
            }
        )
        // 根据性别枚举值设置显示
        mDataBind.itemGender.setRightText(
            when (UserConfig.getPersonalInfo()?.gender) {
                1 -> "男"
                2 -> "女"
                else -> "请选择"
            }
        )
        // 设置地区信息
        UserConfig.getPersonalInfo()?.address?.let {
            if (it.isNotEmpty()) {
                mDataBind.itemRegion.setRightText(it)
            } else {
                mDataBind.itemRegion.setRightText(getStringRes(R.string.personal_not_set))
            }
        } ?: run {
            mDataBind.itemRegion.setRightText(getStringRes(R.string.personal_not_set))
        }

        // 加载头像
        UserConfig.getPersonalInfo()?.avatarUrl?.let {
            mDataBind.itemAvatar.setAvatar(url = it)
        }
    }

    fun updateAddress(address: String, userInfo: UpdateInfoResp) {
        showLoading()
        // The region row is set straight away on success, then the posted event makes
        // refreshUserInfo set it again from the cache.
        mPersonalVm.updateInfo(userInfo) { success ->
            hideLoading()
            if (success) {
                mDataBind.itemRegion.setRightText(address)
                UserConfig.getPersonalInfo()?.address = address
                EventBus.getDefault().with("personal_info_event", CommonEvent::class.java)
                    .postValue(CommonEvent())
                ToastHelper.getHelper().showText(getStringRes(R.string.personal_modify_success))
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 402 is the request code used by the avatar row; results for any other code are ignored.
        when (requestCode) {
            402 -> {
                if (resultCode != Activity.RESULT_OK) {
                    return
                }
                // The chooser's string result is used as a local file path, and only a non-empty
                // value starts an upload.
                val extraString = data?.getStringExtra("KEY_JS_AI_PHOTO_DATA")
                if (extraString.isNotNullOrEmpty()) {
                    uploadAvatar(extraString!!)
                }
            }

            else -> {}
        }
    }

    fun uploadAvatar(filePath: String) {
        showLoading()
        val userInfo = UpdateInfoResp()
        // The path is sent as avatarUrl and, on success, cached unchanged, so the refreshed avatar
        // row loads from that value.
        userInfo.avatarUrl = filePath
        mPersonalVm.updateInfo(userInfo) {
            hideLoading()
            if (it) {
                UserConfig.getPersonalInfo()?.avatarUrl = userInfo.avatarUrl
                EventBus.getDefault().with("personal_info_event", CommonEvent::class.java)
                    .postValue(CommonEvent())
                ToastHelper.getHelper().showText(getStringRes(R.string.personal_modify_success))
            }
        }
    }
}
