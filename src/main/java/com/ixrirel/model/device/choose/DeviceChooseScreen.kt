/*
 * Shows a device-picking screen made from a fixed list of three DeviceChooseData entries, built
 * inline on every composition. DeviceChooseScreen stacks a gradient header strip under a
 * transparent TitleBar, then hands the list to DeviceListContent. DeviceListContent draws a white
 * panel with rounded top corners, a heading row and a two-column grid of DeviceItem cards. The
 * screen keeps no state of its own: the back button calls onBackClick, and tapping a card passes
 * that card's entry to onDeviceSelected.
 */
package com.ixrirel.model.device.choose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.ixrirel.model.device.R
import com.pelmebex.base.bean.DeviceChooseData
import com.pelmebex.compose.widgets.TitleBar
import app.keys.dp1
import app.keys.dp10
import app.keys.dp12
import app.keys.dp13
import app.keys.dp14
import app.keys.dp156
import app.keys.dp173
import app.keys.dp177
import app.keys.dp18
import app.keys.dp3
import app.keys.dp4
import app.keys.dp75
import app.keys.dp84
import app.keys.dp8
import app.keys.dp15
import app.keys.dp16
import app.keys.sp17
import app.util.isNotNullOrEmpty

/**
 * Entry composable: the caller supplies both callbacks and decides what happens after back or
 * after a choice, since this screen only reports events.
 */
@Composable
fun DeviceChooseScreen(
    onBackClick: () -> Unit,
    onDeviceSelected: (DeviceChooseData) -> Unit
) {
    // The list is rebuilt on each recomposition because it is not wrapped in remember. The order
    // of the additions is the order of the grid cells, filled left to right and then row by row.
    val list = mutableListOf<DeviceChooseData>()
    list += DeviceChooseData(
        "Explorer 3",
        "EP3",
        "https://cdn.example/three-dimension/image/lrrb_tm.png"
    )
    list += DeviceChooseData(
        "AD5M",
        "AD5M",
        "https://cdn.example/three-dimension/image/ad5m.png"
    )
    list += DeviceChooseData(
        "AD5X",
        "AD5X",
        "https://cdn.example/three-dimension/image/ad5x.png"
    )

    // Children of this Box are drawn in order. The gradient strip is painted first, and the Column
    // is painted over it, so the strip shows through the transparent TitleBar and the top gap of
    // the panel.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // 背景
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dp177)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(Color(0xFFD3E7FF), Color(0xFFECF0FE))
                    )
                )
        )

        // The title bar takes its natural height. The weighted Box below it then gets all of the
        // remaining height for the list.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 标题
            TitleBar(
                title = stringResource(R.string.device_choose_title),
                bgColor = Color.Transparent,
                showBack = true,
                onBackClick = onBackClick
            )

            // 设备选择列表内容区域
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .background(Color.Transparent),
                contentAlignment = Alignment.TopStart
            ) {
                // The caller's callback is passed through unchanged, so a tap on a card reaches
                // onDeviceSelected without any extra handling here.
                DeviceListContent(list, onDeviceSelected)
            }
        }
    }
}

// Composable for DeviceItem
@Composable
private fun DeviceItem(data: DeviceChooseData, onClick: () -> Unit) {
    // Each card has a fixed size of dp156 by dp173, and the whole card is the click target. The
    // container colour is transparent so that the gradient Box inside supplies the visible fill,
    // framed by the white border.
    Card(
        modifier = Modifier
            .width(dp156)
            .height(dp173)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(dp13),
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        elevation = CardDefaults.cardElevation(defaultElevation = dp4),
        border = BorderStroke(dp1, Color.White)
    ) {
        // The gradient is clipped to a rounded shape so that its corners follow the card outline
        // rather than showing square corners.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(Color(0xFFEAF2FF), Color(0xFFFFFFFF))
                    ),
                    shape = RoundedCornerShape(dp14)
                ),
            contentAlignment = Alignment.Center
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // The Explorer 3 picture uses a smaller frame
                Box(
                    modifier = Modifier.size(if (data.deviceType == "EP3") dp75 else dp84),
                    contentAlignment = Alignment.Center
                ) {
                    // When deviceIcon has content, the picture is loaded through Coil with a
                    // crossfade. Crop scales it to cover the square frame and trims whatever
                    // spills over. Otherwise the bundled printer icon is shown in its place.
                    if (data.deviceIcon.isNotNullOrEmpty()) {
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(data.deviceIcon)
                                .crossfade(true)
                                .build(),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    } else {
                        Icon(
                            painter = painterResource(id = R.mipmap.device_ic_printer),
                            contentDescription = null
                        )
                    }
                }
                // This fixed gap separates the picture frame from the name row beneath it.
                Spacer(modifier = Modifier.height(dp18))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The name is limited to one line with an ellipsis, so a long name is cut
                    // short instead of wrapping and pushing the card content out of its fixed
                    // height.
                    Text(
                        text = data.deviceName,
                        color = colorResource(id = R.color.base_black_2d),
                        fontSize = sp17,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.width(dp4))
                    // The small arrow sits after the name inside a centred row, so the name and
                    // arrow are centred together as one group.
                    Icon(
                        painter = painterResource(id = R.mipmap.device_ic_arrow_black),
                        contentDescription = null,
                        modifier = Modifier
                            .width(dp8)
                            .height(dp10)
                    )
                }
            }
        }
    }
}

// Composable for the main list content
@Composable
private fun DeviceListContent(
    list: List<DeviceChooseData>,
    onDeviceSelected: (DeviceChooseData) -> Unit
) {
    // Modifier order matters here. The top padding comes before clip and background, which leaves
    // a dp10 transparent gap where the header gradient shows. Clipping before the background
    // rounds the white fill's top corners. The horizontal padding comes last, so it insets the
    // content inside the white area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = dp10)
            .clip(RoundedCornerShape(topStart = dp10, topEnd = dp10))
            .background(Color.White)
            .padding(horizontal = dp16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // "请选择" 标题行
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dp16, bottom = dp4),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This is a thin vertical accent bar drawn with a gradient and rounded ends, placed
            // just before the heading text.
            Box(
                modifier = Modifier
                    .width(dp4)
                    .height(dp15)
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(Color(0xFF157AFF), Color(0xFF2FB2FF))
                        ),
                        shape = RoundedCornerShape(dp3)
                    )
            )
            // This gap separates the accent bar from the heading text.
            Spacer(modifier = Modifier.width(dp4))
            Text(
                text = stringResource(R.string.device_choose_please_select),
                color = colorResource(id = R.color.base_black_2d),
                fontSize = sp17,
                fontWeight = FontWeight.Medium
            )
        }
        // The grid uses exactly two columns, whatever the screen width, with 12 dp between rows
        // and between columns. The vertical content padding adds space above the first row and
        // below the last row.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(top = dp12, bottom = dp12),
            verticalArrangement = Arrangement.spacedBy(dp12),
            horizontalArrangement = Arrangement.spacedBy(dp12)
        ) {
            // No key is given, so items are tracked by position. Each card's click lambda captures
            // its own entry, so a tap reports the matching DeviceChooseData.
            items(list) { data ->
                DeviceItem(data) { onDeviceSelected(data) }
            }
        }
    }
}
