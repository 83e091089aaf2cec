/*
 * Lets the user pick a gender in a Compose screen and save it through PersonalVm.
 * GenderSelectionScreen holds the chosen code, 1 for the 男生 card and 2 for the 女生 card, plus a
 * submitting flag. The cards only change the code. The save button either leaves at once when
 * nothing changed or sends updateInfo with just the gender set. On success it writes the gender
 * into UserConfig, posts "personal_info_event", shows a toast and calls onBack, which the activity
 * maps to finish().
 */
package com.ixrirel.model.personal.setting

import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import com.ixrirel.model.personal.PersonalVm
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import bus.EventBus
import com.ixrirel.model.personal.R
import com.pelmebex.base.bean.CommonEvent
import com.pelmebex.base.bean.UpdateInfoResp
import com.pelmebex.base.config.UserConfig
import com.pelmebex.beauty.Toast.ToastHelper
import com.pelmebex.compose.widgets.TitleBar
import com.pelmebex.compose.widgets.LoadingDialog
import com.pelmebex.compose.widgets.stateImageView
import app.keys.dp100
import app.keys.dp20
import app.keys.dp215
import app.keys.dp28
import app.keys.dp40
import app.keys.dp58
import app.keys.dp67
import app.keys.dp68
import app.keys.dp82
import app.keys.sp16
import modifiers.noRippleClickable as appClickable
import app.util.getStringRes

/**
 * 性别设置页面
 */
@AndroidEntryPoint
internal class PersonalGenderSettingAct: Hilt_PersonalGenderSettingAct() {

    /**
     * Activity-scoped ViewModel handed into the composable, so the screen uses the activity's
     * instance.
     */
    private val mPersonalVm: PersonalVm by viewModels()

    @Composable
    override fun ContentPage() {
        // Both the title bar's back and a successful or unchanged save end here and close the
        // activity.
        GenderSelectionScreen(mPersonalVm) {
            finish()
        }
    }
}

/**
 * Stacks three layers in an 82dp-wide Box, placed by top padding: the 82dp icon, a 28dp check mark
 * at 67dp that overlaps the icon's bottom 15dp, and the title at 100dp. 67 + 28 = 95, so the title
 * starts 5dp below the mark.
 */
@Composable
fun GenderCard(
    iconRes: Int,
    title: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .width(dp82)
            .appClickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = title,
            modifier = Modifier.size(dp82)
        )
        stateImageView(
            Modifier
                .padding(top = dp67)
                .size(dp28)
                .align(Alignment.TopCenter),
            isSelected,
            R.mipmap.lg_ic_blue_white_circle_check,
            R.mipmap.personal_ic_blue_uncheck
        )
        Text(
            text = title,
            modifier = Modifier
                .padding(top = dp100)
                .align(Alignment.TopCenter),
            color = if (isSelected) colorResource(R.color.base_blue_157) else colorResource(R.color.base_dark_36),
            fontSize = sp16,
            fontWeight = FontWeight.Medium
        )
    }
}

@Composable
fun GenderSelectionScreen(
    personalVm: PersonalVm,
    onBack: () -> Unit = {}
) {
    // remember runs the initializer once, so later changes to UserConfig don't reset the choice; a
    // null info falls back to 0, which selects no card.
    var selectedGender by remember { mutableIntStateOf(UserConfig.getPersonalInfo()?.gender ?: 0) }
    // Drives both the loading dialog and the button's enabled state; dismissing the dialog only
    // clears the flag.
    var isSubmitting by remember { mutableStateOf(false) }

    LoadingDialog(isSubmitting, onDismiss = { isSubmitting = false })

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(com.pelmebex.compose.R.color.base_gray_f5)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleBar(
            title = "性别选择",
            bgColor = Color.Transparent,
            showBack = true,
            onBackClick = onBack
        )

        Spacer(modifier = Modifier.height(dp58))

        // Each card compares the shared code with its own value and writes that value on click, so
        // choosing one card deselects the other.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            GenderCard(
                iconRes = R.mipmap.personal_ic_man,
                title = "男生",
                isSelected = selectedGender == 1,
                onClick = { selectedGender = 1 }
            )

            GenderCard(
                iconRes = R.mipmap.personal_ic_woman,
                title = "女生",
                isSelected = selectedGender == 2,
                onClick = { selectedGender = 2 }
            )
        }

        Spacer(modifier = Modifier.height(dp68))

        Button(
            onClick = {
                val currentInfo = UserConfig.getPersonalInfo()
                if (currentInfo != null && selectedGender == currentInfo.gender) {
                    onBack()
                    return@Button
                }
                isSubmitting = true
                personalVm.updateInfo(
                    UpdateInfoResp().apply { gender = selectedGender }
                ) { success ->
                    isSubmitting = false
                    // On failure only the flag is cleared: the screen stays open with the choice
                    // kept and shows no toast.
                    if (success) {
                        // Updates the cached info so that a later read of UserConfig sees the
                        // saved value before any reload.
                        UserConfig.getPersonalInfo()?.gender = selectedGender
                        EventBus.getDefault()
                            .with("personal_info_event", CommonEvent::class.java)
                            .post(CommonEvent())
                        ToastHelper.getHelper().showToast(R.string.personal_modify_success.getStringRes())
                        onBack()
                    }
                }
            },
            modifier = Modifier
                .width(dp215)
                .height(dp40)
                .align(Alignment.CenterHorizontally),
            enabled = !isSubmitting && selectedGender != 0,
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(com.pelmebex.compose.R.color.base_blue_157)
            ),
            shape = RoundedCornerShape(dp20)
        ) {
            Text(
                text = "保存",
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}
