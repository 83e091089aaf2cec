/*
 * Wraps a Material 3 AlertDialog with a titled header, the caller's content as the body, a confirm
 * button and an optional cancel button, all clicked without a ripple.
 */
package com.pelmebex.compose.widgets

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.keys.dp10
import app.keys.sp16
import app.keys.sp19
import modifiers.noRippleClickable as noRippleClick

/**
 * Both buttons call onDismiss before their own callback, so either choice closes the dialog first.
 * When cancelable is false, the dismiss slot draws nothing, but an outside tap or back press still
 * calls onDismiss.
 */
@Composable
fun CommonDialog(
    modifier: Modifier = Modifier,
    title: String = "温馨提示",
    content: @Composable () -> Unit,
    confirmText: String = "确定",
    onConfirm: () -> Unit = {},
    cancelable: Boolean = true,
    cancelText: String = "取消",
    onCancel: () -> Unit = {},
    onDismiss: () -> Unit,
) = AlertDialog(
    onDismissRequest = { onDismiss() },
    confirmButton = {
        Text(text = confirmText, modifier = Modifier.noRippleClick { onDismiss();onConfirm() }, fontSize = sp16)
    },
    modifier = modifier,
    dismissButton = {
        if (cancelable) Text(
            text = cancelText,
            modifier = Modifier.noRippleClick { onDismiss();onCancel() },
            fontSize = 16.sp
        )
    },
    title = {
        Text(text = title, fontSize = sp19, fontWeight = FontWeight.Medium)
    },
    text = content,
    shape = RoundedCornerShape(dp10)
)
