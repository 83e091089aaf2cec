/*
 * Shows the factory automated test run: a list of test items, each with a status indicator, with
 * retry and success buttons below. All state lives in the view model and is read through the
 * delegated testItems, running, showRetryButton and showSuccessButton. The screen calls
 * vm.startAutoTest once, sends retry taps to vm.retryFailedTests and success taps to
 * onSuccessClick, and recomposes as the vm updates those values. TestItemRow and TestStatusIcon
 * draw each row, and formatWithSeparator is a standalone string helper.
 */
package com.ixrirel.model.device.debug

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import app.keys.dp12
import app.keys.dp16
import app.keys.dp2
import app.keys.dp20
import app.keys.dp24
import app.keys.dp48
import app.keys.sp16
import com.pelmebex.compose.R
import com.pelmebex.compose.widgets.TitleBar

/**
 * 工厂检测界面
 *
 * @param vm 工厂检测 ViewModel
 * @param onConnectClick 标题栏按钮的点击回调
 * @param onSuccessClick 检测成功后的按钮点击回调
 */
@Composable
fun FactoryTestScreen(
    vm: FactoryTestVm = hiltViewModel(),
    onConnectClick: () -> Unit = {},
    onSuccessClick: () -> Unit = {}
) {
    // Each by-delegate reads its state's value during composition, so any write to these vm states
    // recomposes the screen.
    val testItems by vm.testItems
    val running by vm.running
    val showRetryButton by vm.showRetryButton
    val showSuccessButton by vm.showSuccessButton


    // Keyed on Unit, so the automatic test starts once when the screen enters composition and is
    // not restarted by recomposition.
    LaunchedEffect(Unit) {
        vm.startAutoTest()
    }

    // A gray page under a title bar whose back arrow is wired to onConnectClick, so leaving the
    // screen is up to the caller.
    Column(
        Modifier.fillMaxSize()
            .background(colorResource(R.color.base_gray_f5)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title bar's setting action is routed to onConnectClick.
        TitleBar(
            title = "设备连接",
            bgColor = Color.Transparent,
            showBack = true,
            onBackClick = onConnectClick
        )

        // Inner white sheet with rounded top corners sits on the gray page background below the
        // title bar.
        Column(
            Modifier.fillMaxSize()
                .background(Color.White, RoundedCornerShape(topStart = dp16, topEnd = dp16)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A 24dp gap between the sheet's rounded top edge and the first row.
            Spacer(Modifier.height(dp24))
            // weight(1f) lets the list take the remaining height, keeping the button column pinned
            // at the bottom of the sheet.
            LazyColumn(
                modifier = Modifier.fillMaxWidth().weight(1f).padding(horizontal = dp16),
                verticalArrangement = Arrangement.spacedBy(dp20)
            ) {
                // The items have no key, so rows are tracked by position; reordering the list
                // recomposes rows in place rather than moving them.
                items(items = testItems) { item ->
                    TestItemRow(item)
                }
            }

            // The button column sits below the list with 16dp padding and 12dp between the buttons
            // when both show.
            Column(
                Modifier.fillMaxWidth().padding(dp16),
                verticalArrangement = Arrangement.spacedBy(dp12),
                horizontalAlignment = Alignment.Start
            ) {
                // Retry and success buttons are driven by separate ViewModel flags; both, either
                // or neither may show.
                if (showRetryButton) {
                    // Disabled while a run is in progress so a retry cannot be started on top of
                    // tests still running.
                    Button(
                        onClick = { vm.retryFailedTests() },
                        modifier = Modifier.fillMaxWidth().height(dp48),
                        enabled = !running,
                        shape = RoundedCornerShape(dp24),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(R.color.base_blue_157)
                        )
                    ) {
                        Text("重新检测")
                    }
                }

                // Unlike retry, this button has no enabled condition and can be tapped while a run
                // is in progress.
                if (showSuccessButton) {
                    Button(
                        onClick = { onSuccessClick() },
                        modifier = Modifier.fillMaxWidth().height(dp48),
                        shape = RoundedCornerShape(dp24),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(R.color.base_blue_157)
                        )
                    ) {
                        Text("检测成功")
                    }
                }
            }
        }
    }
}


@Preview
@Composable
fun FactoryTestScreenPreview() {
    // Relies on hiltViewModel(), so the preview needs a Hilt-backed ViewModel available to render.
    FactoryTestScreen()
}


/**
 * Maps each of the four statuses to an indicator 20dp wide. The when has no else branch, so any
 * new TestStatus value must get a branch here.
 */
@Composable
fun TestStatusIcon(status: TestStatus) {
    when (status) {
        // Pending and failed use the same icon and red tint; only the content description differs.
        TestStatus.PENDING -> {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "待检测",
                modifier = Modifier.size(dp20),
                tint = colorResource(R.color.base_red_ff)
            )
        }

        // A spinner of the same 20dp size replaces the icon while an item is being tested, so row
        // layout does not shift.
        TestStatus.TESTING -> {
            // No progress value is passed, so the spinner is indeterminate and keeps turning until
            // the status changes.
            CircularProgressIndicator(
                modifier = Modifier.size(dp20),
                color = colorResource(R.color.base_blue_157),
                strokeWidth = dp2
            )
        }

        // Success is the only state drawn in green with a check mark.
        TestStatus.SUCCESS -> {
            Icon(
                imageVector = Icons.Filled.CheckCircle,
                contentDescription = "检测成功",
                modifier = Modifier.size(dp20),
                tint = colorResource(R.color.base_green_15c)
            )
        }

        TestStatus.FAILED -> {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "检测失败",
                modifier = Modifier.size(dp20),
                tint = colorResource(R.color.base_red_ff)
            )
        }
    }
}

@Composable
fun TestItemRow(testItem: TestItem) {
    // Each row is full width, with the icon first and 12dp before the name; vertical centring
    // lines up a one-line name with the 20dp icon.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(dp12),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The indicator is 20dp in every state, so every name starts at the same horizontal
        // position.
        TestStatusIcon(testItem.status)
        // weight(1f) lets long names take the remaining width next to the fixed-size status icon.
        Text(
            text = testItem.name,
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.base_black_2d),
            fontSize = sp16

        )
    }
}

/**
 * 每两个字符插入一个分隔符，例如 "AABBCC" -> "AA:BB:CC"
 */
fun formatWithSeparator(input: String, separator: String = ":"): String {
    // Empty input returns at once with no separator; a one-character input yields that character
    // unchanged.
    if (input.isEmpty()) {
        return ""
    }
    // The result's length is the input's length plus one separator between each pair of chunks: 6
    // characters give 3 chunks and 2 separators, 8 characters in all.
    val builder = StringBuilder()
    // Walks start offsets 0, 2, 4… up to the last index; an odd-length input leaves a final
    // one-character chunk, e.g. "AABBC" -> "AA:BB:C".
    for (i in 0..input.length - 1 step 2) {
        // minOf keeps the end index within the string so the last short chunk does not throw.
        builder.append(input.substring(i, minOf(i + 2, input.length)))
        // A separator is written only when another chunk follows, so the result never ends with
        // one; "AABB" gives "AA:BB", not "AA:BB:".
        if (i + 2 < input.length) {
            builder.append(separator)
        }
    }
    // A separator longer than one character is inserted whole, so "AABB" with "-:" gives "AA-:BB".
    return builder.toString()
}
