/*
 * Draws a step row and a thin vertical connector for a step list. StepItem puts the index inside a
 * circle beside the label, and both are styled by the selected flag. VerticalLine draws a
 * light-gray line whose height the caller chooses.
 */
package device.guide.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import app.keys.dp1
import app.keys.dp16
import app.keys.dp32
import app.keys.sp16
import app.keys.themeBlue

@Composable
fun StepItem(index: Int, text: String, selected: Boolean) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A selected step gets a themeBlue circle and any other step a light-gray one, while the
        // number stays white either way.
        Box(
            modifier = Modifier
                .size(dp32)
                .clip(CircleShape)
                .background(if (selected) themeBlue else Color.LightGray),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = index.toString(),
                color = Color.White,
                fontSize = sp16,
                fontWeight = FontWeight.Bold
            )
        }

        Spacer(modifier = Modifier.width(dp16))

        // The label follows the fixed-size circle and spacer, and selection switches it from gray
        // normal weight to black bold.
        Text(
            text = text,
            color = if (selected) Color.Black else Color.Gray,
            fontSize = sp16,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
        )
    }
}

@Composable
fun VerticalLine(height: Dp) {
    Box(
        modifier = Modifier
            .padding(start = dp16)
            .width(dp1)
            .height(height)
            .background(Color.LightGray)
    )
}
