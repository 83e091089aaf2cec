/*
 * Draws a horizontal step bar in Compose. One loop emits a fixed-size numbered circle for each
 * step and, after every step but the last, a line. The lines share the row's free width equally.
 * Colour comes only from comparing each step with activeStep, so the composable keeps no state and
 * redraws when its arguments change.
 */
package device.guide.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.keys.dp2
import app.keys.dp24
import app.keys.sp12
import app.keys.themeBlue

/**
 * Progress of the new-user guide: numbered circles 1..[stepCount] joined by lines; the steps up to
 * [activeStep] (1-based) are blue, the later ones grey.
 */
@Composable
fun StepIndicator(stepCount: Int, activeStep: Int, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A stepCount of 0 or less gives an empty range and an empty row; activeStep 0 greys every
        // step, and an activeStep of stepCount or more makes all blue.
        for (step in 1..stepCount) {
            val reached = step <= activeStep
            Box(
                modifier = Modifier
                    .size(dp24)
                    .clip(CircleShape)
                    .background(if (reached) themeBlue else Color.LightGray),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = step.toString(),
                    color = Color.White,
                    fontSize = sp12,
                    fontWeight = FontWeight.Bold
                )
            }
            if (step < stepCount) {
                // The line after step n is blue only when step n+1 is reached too: with stepCount
                // 3 and activeStep 2, circles 1 and 2 and the first line are blue, while the
                // second line and circle 3 are grey.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(dp2)
                        .background(
                            if (step < activeStep) themeBlue else Color.LightGray,
                            RoundedCornerShape(dp2)
                        )
                )
            }
        }
    }
}
