/*
 * Builds Compose widgets that draw text, a text button and an image inside rounded corners, with
 * defaults from the app's color and string resources and shared size constants. Each function adds
 * the corner shape to the caller's modifier, so the caller's own modifiers run first, and then
 * passes everything on to a Material3 or image composable. The preview stacks all three with
 * spacers between them.
 */
package com.pelmebex.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import coil.compose.AsyncImagePainter
import com.pelmebex.compose.R
import app.keys.dp16
import app.keys.dp4
import app.keys.dp8
import app.keys.sp12

@Composable
fun CornerComposeText(
    modifier: Modifier = Modifier,
    backgroundColor: Color = colorResource(id = R.color.base_orange_ff94),
    cornerRadius: Dp = dp16,
    contentPadding: Dp = dp8,
    text: String = stringResource(id = R.string.base_app_name),
    fontSize: TextUnit = sp12,
    textColor: Color = colorResource(id = R.color.base_white)
) {
    // Background comes before padding, so the rounded fill covers the padded area and the text
    // sits contentPadding inside the shape; with the order swapped the fill would shrink to the
    // text's own bounds.
    Text(
        text = text,
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(cornerRadius))
            .padding(contentPadding),
        color = textColor,
        fontSize = fontSize
    )
}

@Composable
fun CornerComposeButton(
    modifier: Modifier = Modifier,
    containerColor: Color = colorResource(id = R.color.base_orange_ff94),
    cornerRadius: Dp = dp16,
    contentPadding: Dp = dp8,
    text: String = stringResource(id = R.string.base_app_name),
    fontSize: TextUnit = sp12,
    textColor: Color = colorResource(id = R.color.base_white),
    onClick: () -> Unit = {}
) {
    // The fill comes from the modifier rather than the button's colors, and contentPadding stacks
    // with the padding TextButton already gives its content.
    TextButton(
        onClick = onClick,
        modifier = modifier
            .background(containerColor, RoundedCornerShape(cornerRadius))
            .padding(contentPadding)
    ) {
        Text(
            text = text,
            color = textColor,
            fontSize = fontSize
        )
    }
}

/**
 * Every parameter except cornerRadius is passed unchanged to coilImage; fallback defaults to the
 * error painter, so one painter covers both cases unless the caller gives a separate fallback.
 */
@Composable
fun CornerComposeImage(
    model: Any?,
    modifier: Modifier = Modifier,
    cornerRadius: Dp = dp16,
    placeholder: Painter? = null,
    contentDescription: String? = null,
    error: Painter? = null,
    fallback: Painter? = error,
    onLoading: ((AsyncImagePainter.State.Loading) -> Unit)? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Crop,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality
) {
    // The clip is added after the caller's modifier, so whatever size the caller sets is cut to
    // the rounded shape; without it, Crop-scaled content would keep square corners.
    coilImage(
        model = model,
        modifier = modifier.clip(RoundedCornerShape(cornerRadius)),
        placeholder = placeholder,
        contentDescription = contentDescription,
        error = error,
        fallback = fallback,
        onLoading = onLoading,
        onSuccess = onSuccess,
        onError = onError,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
        filterQuality = filterQuality
    )
}

@Composable
@Preview
fun PreviewCornerView() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CornerComposeText()

        CommonSpacerHorizontal(height = dp8)

        CornerComposeButton()

        CommonSpacerHorizontal(height = dp8)

        // A local mipmap resource id serves as the model, with a smaller radius than the default.
        CornerComposeImage(model = R.mipmap.base_3d_ic_app_logo, cornerRadius = dp4)
    }
}
