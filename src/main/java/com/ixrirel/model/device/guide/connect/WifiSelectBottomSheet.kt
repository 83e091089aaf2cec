/*
 * Shows a modal bottom sheet that lists WiFi networks and lets the user pick one, refresh the list
 * or close the sheet. It holds no state of its own: the caller decides visibility and supplies the
 * list and all callbacks. Each row is drawn by WifiItem. Tapping a row reports the chosen
 * WifiData2 through onWifiSelected and then asks the caller to dismiss.
 */
package com.ixrirel.model.device.guide.connect

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.keys.dp12
import app.keys.dp16
import app.keys.dp24
import app.keys.dp4
import app.keys.dp8
import app.keys.sp14
import app.keys.sp16
import app.keys.sp18
import com.ixrirel.model.device.R
import com.pelmebex.bridge.model.WifiData2

// WiFi信号Item组件（带点击回调）
@Composable
private fun WifiItem(
    data: WifiData2,
    onClick: () -> Unit
) {
    // clickable is applied before padding, so the whole padded row area responds to taps, not just
    // the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = dp12, vertical = dp16),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A null name shows as an empty string. weight(1f) takes all free width, which pushes the
        // icon to the right edge.
        Text(
            text = data.name ?: "",
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.bd_dark_2d),
            fontSize = sp16
        )
        // The same fixed icon is drawn for every network; nothing in data changes it.
        Image(
            painter = painterResource(R.mipmap.device_ic_wifi),
            contentDescription = "WiFi信号",
            modifier = Modifier.size(dp24)
        )
    }
}

/**
 * Stateless sheet driven entirely by the caller. Swiping down, tapping the scrim and tapping the
 * close icon all go through onDismiss. The sheet only disappears when the caller responds by
 * passing visible = false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WifiSelectBottomSheet(
    visible: Boolean,
    wifiList: List<WifiData2>,
    onDismiss: () -> Unit,
    onWifiSelected: (WifiData2) -> Unit,
    onRefresh: () -> Unit
) {
    // When visible is false, nothing is composed at all.
    if (visible) {
        // The empty dragHandle lambda replaces the default handle, so no handle is drawn. The
        // scrim is black at 50% alpha.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            containerColor = Color.White,
            scrimColor = Color.Black.copy(alpha = 0.5f),
            // 拖动条（不显示）
            dragHandle = {
            }
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // 标题栏
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dp16, vertical = dp16),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // clickable comes after size, so the touch target is only the 12dp icon
                    // itself.
                    Image(
                        painter = painterResource(R.mipmap.device_ic_gray_delete),
                        contentDescription = "关闭",
                        modifier = Modifier
                            .size(dp12)
                            .clickable(onClick = onDismiss)
                    )
                    // weight(1f) gives the title the space between the close icon and the refresh
                    // text. Because those two differ in width, the centred title is not exactly
                    // centred on the sheet.
                    Text(
                        text = stringResource(R.string.device_wifi_select_title),
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = dp8),
                        color = colorResource(R.color.bd_dark_2d),
                        fontSize = sp18,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    // Refresh only calls onRefresh. The rows change only when the caller
                    // recomposes this sheet with a new wifiList.
                    Text(
                        text = "刷新",
                        modifier = Modifier
                            .clickable(onClick = onRefresh)
                            .padding(dp4),
                        color = colorResource(R.color.base_blue_157),
                        fontSize = sp16,
                        fontWeight = FontWeight.Medium
                    )
                }
                // 提示行
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(R.color.base_blue_157).copy(alpha = 0.08f))
                        .padding(vertical = dp12),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = "该设备仅支持2.4G WiFi网络",
                        modifier = Modifier.padding(start = dp12),
                        color = colorResource(R.color.base_blue_157),
                        fontSize = sp14
                    )
                }
                // WiFi列表
                LazyColumn(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // No key is given, so rows are tracked by position in wifiList.
                    items(wifiList) { data ->
                        WifiItem(data) {
                            // The selection is reported before the dismiss request, so the caller
                            // has the chosen network by the time it hides the sheet.
                            onWifiSelected(data)
                            onDismiss()
                        }
                        // A divider is drawn under every row except the last. For 3 items, indices
                        // 0 and 1 get one and index 2 does not. indexOf returns the first equal
                        // element, so with [A, B, A] the final A finds index 0 and still gets a
                        // divider.
                        if (wifiList.indexOf(data) < wifiList.size - 1) {
                            Divider(
                                modifier = Modifier.padding(horizontal = dp8),
                                thickness = 1.dp,
                                color = colorResource(R.color.bd_gray_ebeb)
                            )
                        }
                    }
                }
                // 预留底部空间
                Spacer(modifier = Modifier.height(dp24))
            }
        }
    }
}
