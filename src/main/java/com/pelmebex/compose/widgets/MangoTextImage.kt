/*
 * Draws an image and a text label inside a white ConstraintLayout, with gravity choosing which
 * side of the text the image takes. The image is constrained to the parent first. The text is then
 * linked to the image's facing edge, with spacing as the gap, so where the text lands always
 * follows from where the image was placed.
 */
package com.pelmebex.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.constraintlayout.compose.ConstraintLayout
import app.keys.dp9
import app.keys.sp12
import com.pelmebex.compose.R

/**
 * The colorResource defaults can be read here because they are evaluated inside this composable
 * call. image is passed on unchanged as coilImage's model, so the kinds of value it accepts are
 * set by that function.
 */
@Composable
fun MangoTextImage(
    modifier: Modifier = Modifier,
    gravity: TextImageGravity = TextImageGravity.BOTTOM_IMG,
    image: Any = R.mipmap.base_3d_ic_app_logo,
    text: String = "Acme",
    textSize: TextUnit = sp12,
    textColor: Color = colorResource(id = R.color.base_dark_36),
    spacing: Dp = dp9,
) {
    ConstraintLayout(
        modifier = modifier.background(colorResource(id = R.color.base_white)),
    ) {
        val (textRef, imageRef) = createRefs()
        // The image is centred on the cross axis; the text is placed next to it.
        coilImage(
            model = image,
            modifier = Modifier
                .constrainAs(imageRef) {
                    // Only one axis is centred. On the other axis, TOP_IMG and LEFT_IMG add no
                    // link, so the image rests at the parent's top or start edge, while BOTTOM_IMG
                    // and RIGHT_IMG pin it to the bottom or end edge.
                    when (gravity) {
                        TextImageGravity.TOP_IMG, TextImageGravity.BOTTOM_IMG -> {
                            centerHorizontallyTo(parent)
                            if (gravity == TextImageGravity.BOTTOM_IMG) bottom.linkTo(parent.bottom)
                        }

                        TextImageGravity.LEFT_IMG, TextImageGravity.RIGHT_IMG -> {
                            centerVerticallyTo(parent)
                            if (gravity == TextImageGravity.RIGHT_IMG) end.linkTo(parent.end)
                        }
                    }
                },
        )

        Text(
            text = text,
            modifier = Modifier
                .constrainAs(textRef) {
                    // Each case links a single text edge to the opposite image edge, so the text
                    // is constrained on one axis only. For example, with BOTTOM_IMG the image sits
                    // on the parent's bottom, and the text's bottom sits spacing above the image's
                    // top.
                    when (gravity) {
                        TextImageGravity.TOP_IMG -> {
                            top.linkTo(imageRef.bottom, spacing)
                        }

                        TextImageGravity.LEFT_IMG -> {
                            start.linkTo(imageRef.end, spacing)
                        }

                        TextImageGravity.BOTTOM_IMG -> {
                            bottom.linkTo(imageRef.top, spacing)
                        }

                        TextImageGravity.RIGHT_IMG -> {
                            end.linkTo(imageRef.start, spacing)
                        }
                    }
                },
            color = textColor,
            fontSize = textSize,
        )
    }
}

@Preview
@Composable
fun MangoTextImagePreview() {
    // Stacks one instance for each gravity value so all four arrangements appear together in one
    // preview.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        MangoTextImage(gravity = TextImageGravity.TOP_IMG)
        MangoTextImage(gravity = TextImageGravity.LEFT_IMG)
        MangoTextImage(gravity = TextImageGravity.BOTTOM_IMG)
        MangoTextImage(gravity = TextImageGravity.RIGHT_IMG)
    }
}
