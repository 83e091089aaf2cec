/*
 * Wraps Coil's AsyncImage so every image in the app falls back to one album icon. It adds two
 * short forms: an extension on any model, and a choice between two resource ids by a flag. The
 * JvmName gives Java callers the class name CoilImageComposables for these functions.
 */
@file:JvmName("CoilImageComposables")

package com.pelmebex.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import com.pelmebex.compose.R

/**
 * Coil's async image with the app's defaults: the album icon while loading, on error and for a
 * null model (unless painters are given), centred, cropped, fully opaque.
 */
@Composable
fun coilImage(
    model: Any?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    contentDescription: String? = null,
    error: Painter? = null,
    fallback: Painter? = error,
    onLoading: ((AsyncImagePainter.State.Loading) -> Unit)? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Crop,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
) {
    // Loaded on every composition and shared by all three slots, so with no painters given,
    // placeholder, error and fallback all show it. Because fallback defaults to error, passing
    // only error makes a null model show that error painter too.
    val album = painterResource(R.drawable.base_icon_album_white)
    AsyncImage(
        model = model,
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = placeholder ?: album,
        error = error ?: album,
        fallback = fallback ?: album,
        onLoading = onLoading,
        onSuccess = onSuccess,
        onError = onError,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
        filterQuality = filterQuality,
    )
}

/** [coilImage] of this model (a URL, a resource id, a file...). */
@Composable
fun Any?.coilImage(
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Crop,
) {
    // Only modifier, description and scale are passed on, so this form always gets the album icon
    // for all three states.
    coilImage(model = this, modifier = modifier, contentDescription = contentDescription, contentScale = contentScale)
}

/** The image firstResId when isFirst, else secondResId. */
@Composable
fun stateImageView(
    modifier: Modifier = Modifier,
    isFirst: Boolean = false,
    firstResId: Int,
    secondResId: Int,
) {
    // Coil treats an Int model as a drawable resource id, so the chosen image loads like any other
    // model, with the album icon until it is ready.
    coilImage(model = if (isFirst) firstResId else secondResId, modifier = modifier)
}
