/*
 * Shows a modal consent dialog with a title, a paragraph containing two tappable links, a filled
 * agree button and an underlined disagree text. Tapping a link opens the matching web page through
 * AppData2Set.openLinkPage, and the dialog stays open. The two buttons only call the caller's
 * onAgree or onDisagree callbacks. The dialog never hides itself, so the caller decides when to
 * stop showing it.
 */
package renteza.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.window.Dialog
import androidx.compose.foundation.text.ClickableText
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import app.keys.dp12
import app.keys.dp15
import app.keys.dp160
import app.keys.dp19
import app.keys.dp21
import app.keys.dp25
import app.keys.dp30
import app.keys.dp42
import app.keys.sp14
import app.keys.sp15
import app.keys.sp17
import app.keys.sp22
import com.pelmebex.bridge.config.AppData2Set
import com.pelmebex.bridge.config.WebLinkConfig
import com.ixrirel.model.renteza.R

/**
 * Both callbacks are required, and they are the only ways out of the dialog.
 */
@Composable
fun PrivacyAgreementDialog(
    onAgree: () -> Unit,
    onDisagree: () -> Unit
) {
    // The empty dismiss handler means the back button and taps outside the dialog do nothing, so
    // the user has to pick one of the two choices.
    Dialog(onDismissRequest = {}) {
        // The clip comes before the background so the white fill follows the rounded corners, and
        // the padding comes after so the content sits inside that fill.
        Column(
            modifier = Modifier.clip(RoundedCornerShape(dp12))
                .background(Color.White)
                .padding(horizontal = dp30, vertical = dp19),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = stringResource(R.string.lg_privacy_agreement_title), fontSize = sp17,
                color = colorResource(R.color.base_black_2d), textAlign = TextAlign.Center, fontWeight = FontWeight.Bold,
                modifier = Modifier.fillMaxWidth())
            Spacer(modifier = Modifier.height(dp15))
            // The paragraph is built from several string resources, and the two link spans are
            // marked with string annotations so the click handler can find which span was tapped.
            val annotatedString = buildAnnotatedString {
                append(stringResource(R.string.lg_privacy_agreement_content_1))
                pushStringAnnotation(tag = "user_agreement", annotation = "user_agreement")
                withStyle(SpanStyle(color = colorResource(R.color.base_blue_157))) {
                    append(stringResource(R.string.lg_login_user_agreement))
                }
                // Calling pop ends the user_agreement annotation here, so the joining text and the
                // second link are not tagged as the first link.
                pop()
                append(stringResource(R.string.lg_login_and))
                pushStringAnnotation(tag = "privacy_policy", annotation = "privacy_policy")
                withStyle(SpanStyle(color = colorResource(R.color.base_blue_157))) {
                    append(stringResource(R.string.lg_login_privacy_policy_simple))
                }
                pop()
            }
            // The tapped character offset is looked up against each tag, using a range that starts
            // and ends at that offset. A tap on plain text matches neither tag and does nothing.
            // The two annotated ranges do not overlap, so at most one page opens per tap.
            ClickableText(text = annotatedString,
                style = TextStyle(color = colorResource(R.color.base_dark_36), fontSize = sp14,
                    textAlign = TextAlign.Start, lineHeight = sp22),
                modifier = Modifier.fillMaxWidth(), onClick = { offset ->
                    annotatedString.getStringAnnotations(tag = "user_agreement", start = offset, end = offset).firstOrNull()?.let {
                        AppData2Set.openLinkPage(WebLinkConfig.LINK_WEB_USER_PROTOCOL)
                    }
                    annotatedString.getStringAnnotations(tag = "privacy_policy", start = offset, end = offset).firstOrNull()?.let {
                        AppData2Set.openLinkPage(WebLinkConfig.LINK_WEB_PRIVACY_POLICY)
                    }
                })
            Spacer(modifier = Modifier.height(dp25))
            // The agree action is handed straight to the caller's onAgree.
            Button(
                onClick = onAgree,
                modifier = Modifier.width(dp160).height(dp42), // 调整按钮大小
                shape = RoundedCornerShape(dp21),
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.base_blue_157))
            ) {
                Text(text = stringResource(R.string.lg_agree), fontSize = sp15, color = Color.White)
            }
            Spacer(modifier = Modifier.height(dp15))
            // The disagree choice is plain underlined text rather than a button. Setting
            // indication to null removes the press ripple, and the remembered interaction source
            // is reused across recompositions.
            Text(text = stringResource(R.string.lg_disagree), fontSize = sp14,
                color = colorResource(R.color.base_gray_99), textDecoration = TextDecoration.Underline,
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onDisagree() }
                ))
        }
    }
}
