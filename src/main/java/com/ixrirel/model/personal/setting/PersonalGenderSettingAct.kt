package com.ixrirel.model.personal.setting

import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import com.ixrirel.model.personal.PersonalVm
import dagger.hilt.android.AndroidEntryPoint

/**
 * 性别设置页面
 */
@AndroidEntryPoint
internal class PersonalGenderSettingAct: BaseComposeAct() {

    private val mPersonalVm: PersonalVm by viewModels()

    @Composable
    override fun ContentPage() {
        // The callback closes this page once the selection screen reports that it is done.
        GenderSelectionScreen(mPersonalVm) {
            finish()
        }
    }
}
