package com.pelmebex.compose.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.pelmebex.compose.R
import app.keys.sp14

/** 从弹窗的lambda表达式中提取而来，即：初始化的lambda是单例对象，仅初始化时创建一次 */
object CommonComposeTipDialogSingletons {
    /** 从弹窗中提取的函数Lambda，当作参数传递的lambda没有捕获它们的范围时，可以保证它们是 object 单例 */
    internal val lambda1: @Composable RowScope.() -> Unit =
        {
            Text(
                text = stringResource(R.string.dlg_i_know),
                color = colorResource(R.color.base_dark_36),
                maxLines = 1,
                fontSize = sp14
            )
        }
}
