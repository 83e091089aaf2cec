/*
 * Draws one full-screen step of the device setup guide. A background image sits behind a column
 * that holds a title bar, a four-step indicator, an optional title banner, the caller's content
 * and an optional next button. The caller passes in the step index, the callbacks and the content,
 * and the layout keeps no state of its own. The skip action in the title bar runs the caller's
 * onSkipClick when one is given and otherwise calls skipGuideAndEnterMain.
 */
package device.guide.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.zIndex

import app.keys.themeBlue
import app.keys.dp15
import app.keys.dp16
import app.keys.dp20
import app.keys.dp23
import app.keys.dp38
import app.keys.dp5
import app.keys.dp60
import app.keys.sp16
import app.keys.sp17

import com.blankj.utilcode.util.ActivityUtils
import com.ixrirel.model.device.R
import com.pelmebex.base.config.UserConfig
import com.pelmebex.compose.widgets.TitleBar
import com.pelmebex.event.data.RTEvtAecName
import com.pelmebex.event.data.RTEvtTypeFirstPage
import com.pelmebex.event.data.reportClickEvent

import router.NavigationRouter

/**
 * nextText's default is read from string resources during composition, so it follows the current
 * locale. titleStyle only picks which banner image sits behind the title.
 */
@Composable
fun StepGuideContainer(
    stepIndex: Int,
    title: String,
    showTitle: Boolean = true,
    onBackClick: () -> Unit,
    onNextClick: () -> Unit,
    showNextButton: Boolean = true,
    nextEnabled: Boolean = true,
    titleStyle: Int = 0,
    isGrayBack: Boolean = false,
    nextText: String = stringResource(R.string.device_btn_next),
    onSkipClick: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {

    // The background draws at zIndex 0 and the column at zIndex 1, so the content always sits
    // above the image. FillBounds stretches the image to the box without keeping its aspect ratio.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Image(
            painter = painterResource(
                if (isGrayBack) R.mipmap.device_ic_back_gray_bg else R.mipmap.device_ic_back_bg
            ),
            modifier = Modifier.fillMaxSize().zIndex(0f),
            contentScale = ContentScale.FillBounds,
            contentDescription = null,
        )

        Column(
            modifier = Modifier.fillMaxSize().zIndex(1f),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // If onSkipClick is null, the safe call gives null and the elvis falls through to
            // skipGuideAndEnterMain. If it is set, invoke returns Unit, which is not null, so the
            // default skip is not run.
            TitleBar(
                stringResource(R.string.device_guide_title),
                showBack = true,
                bgColor = Color.Transparent,
                rightText = stringResource(R.string.device_guide_jump),
                onRightClick = { onSkipClick?.invoke() ?: skipGuideAndEnterMain() },
                onBackClick = onBackClick
            )

            // The step count is fixed at 4 here, and stepIndex is passed on as given with no range
            // check in this function.
            StepIndicator(
                stepCount = 4, activeStep = stepIndex,
                modifier =
                    Modifier.padding(horizontal = dp16, vertical = dp5)
            )

            Box(
                modifier = Modifier
                    .padding(top = dp20, bottom = dp15)
                    .align(Alignment.CenterHorizontally), contentAlignment = Alignment.TopStart
            ) {
                // When showTitle is false the box stays in the layout with its top and bottom
                // padding, so the space above the content is kept.
                if (showTitle) {
                    // The banner image is aligned to the bottom centre of the box. The Text comes
                    // after it, so the title draws on top of the banner.
                    Image(
                        painter = painterResource(when (titleStyle) {
                            // A titleStyle of 1 or 2 picks a different banner, and any other
                            // value, including the default 0, gets the standard one.
                            1 -> R.mipmap.device_ic_bg_simple_title
                                2 -> R.mipmap.device_ic_bg_long_title
                                else -> R.mipmap.device_ic_bg_title
                        }), contentDescription = "", modifier = Modifier.align(Alignment.BottomCenter)
                    )
                    Text(
                        title,
                        fontSize = sp17, fontWeight = FontWeight.Bold,
                        color = colorResource(R.color.bd_dark_2d)
                    )
                }
            }

            // Because of the weight, this box takes all the height left over after the header, and
            // the button and spacer when they are shown.
            Box(
                modifier = Modifier
                    .weight(1f) // 自适应剩余空间
                    .fillMaxWidth(), contentAlignment = Alignment.TopStart
            ) {
                content()
            }

            // When the button is hidden its bottom spacer is left out too, so the content area
            // reaches the bottom of the screen.
            if (showNextButton) {
                Button(
                    onClick = onNextClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dp23)
                        .height(dp38),
                    enabled = nextEnabled,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = themeBlue,
                        disabledContainerColor = Color.Gray.copy(alpha = 0.5f)
                    ),
                    content = {
                        Text(
                            nextText,
                            color = Color.White, fontSize = sp16
                        )
                    }
                )

                Spacer(modifier = Modifier.height(dp60))
            }
        }
    }
}

/**
 * Runs in this order: it finishes whatever activity is on top, sets the new-user-guide flag to
 * true, reports the skip click event, and then opens the main screen by its route path.
 */
fun skipGuideAndEnterMain() {
    ActivityUtils.getTopActivity()
        .finish()
    UserConfig.setNewUserGuide(true)

    //上报相关埋点
    reportClickEvent(
        RTEvtTypeFirstPage.Guide,
        RTEvtAecName.Skip
    )
    NavigationRouter.build("/model/MainActivity")
        .navigate()
}
