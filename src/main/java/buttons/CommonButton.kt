/*
 * Defines Compose buttons. CommonButton wraps a Material3 Button with a rounded shape,
 * caller-chosen colors and a centered label. DangerButton, PrimaryButton and SecondaryButton each
 * call CommonButton with fixed colors and a 16 sp Medium label, passing text, modifier, enabled
 * and onClick through unchanged.
 */
package buttons

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.pelmebex.compose.R
import app.keys.dp20
import app.keys.sp15

/**
 * The default containerColor is read from a color resource, so it is resolved within the caller's
 * composition. A null fontWeight is passed to Text as is.
 */
@Composable
fun CommonButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentColor: Color = Color.White,
    containerColor: Color = colorResource(R.color.base_blue_157),
    fontSize: TextUnit = sp15,
    fontWeight: FontWeight? = FontWeight.Normal,
    cornerRadius: Dp = dp20,
    onClick: () -> Unit,
) {
    // cornerRadius gives all four corners the same radius. When enabled is false, Button ignores
    // clicks and switches to the disabled container color.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(cornerRadius),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor, // 按钮背景色
            contentColor = contentColor, // 按钮文本颜色
            disabledContainerColor = Color.Gray, // 禁用时的背景色
            disabledContentColor = Color.White // 禁用时的文本颜色
        ),
    ) {
        // Centering matters when a long label wraps onto several lines.
        Text(
            text = text,
            color = contentColor,
            fontSize = fontSize,
            fontWeight = fontWeight,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Callers cannot change the colors or font here, and cornerRadius stays at CommonButton's default.
 */
@Composable
fun DangerButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    CommonButton(
        onClick = onClick,
        text = text,
        modifier = modifier,
        enabled = enabled,
        contentColor = Color.White,
        containerColor = Color(0xFFDC3545),
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
    )
}

@Composable
fun PrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    CommonButton(
        onClick = onClick,
        text = text,
        modifier = modifier,
        enabled = enabled,
        contentColor = Color.White,
        containerColor = Color(0xFF1A73E8),
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
    )
}

@Composable
fun SecondaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Unlike the other two variants, the label is not white; it uses the same color as
    // PrimaryButton's container.
    CommonButton(
        onClick = onClick,
        text = text,
        modifier = modifier,
        enabled = enabled,
        contentColor = Color(0xFF1A73E8),
        containerColor = Color(0xFFF1F3F4),
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
    )
}
