/*
 * Draws a white top bar that sits below the status bar, with a back button on the left and a bold
 * centred title. The bar holds no state and does not navigate: it only forwards taps to
 * onBackClick. An outer Box supplies the background and the status-bar inset, and a fixed-height
 * Row inside lays out the button, title and spacers.
 */
package com.pelmebex.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun CustomTitleBar(
    title: String,
    onBackClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .statusBarsPadding()
    ) {
        // The 56dp height and 8dp padding apply inside the status-bar inset, so the whole bar is
        // 56dp plus that inset tall.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                onClick = onBackClick
            ) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = null
                )
            }

            Spacer(Modifier.width(8.dp))

            // Weight 1f gives the title all width left after the button and both spacers, so a
            // long title is squeezed rather than pushing the right spacer out of the row.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            // Balances the back button so the centred title sits near the bar's middle; the left
            // side also carries the 8dp spacer, so the two sides are not exactly equal.
            Spacer(Modifier.width(48.dp))
        }
    }
}
