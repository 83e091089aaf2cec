/*
 * Shows an image through a Compose AsyncImage, using a Coil loader whose animated decoder is
 * chosen by API level. The loader is kept across recompositions. The request is rebuilt only when
 * model changes, so changing width or height alone keeps the old request.
 */
package com.pelmebex.compose.widgets

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.ComponentRegistry
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Precision

@Composable
fun CoilGifImage(
  model: Any,
  contentDescription: String?,
  modifier: Modifier = Modifier,
  contentScale: ContentScale = ContentScale.Fit,
  width: Int? = null,
  height: Int? = null,
) {
  val context = LocalContext.current
  // With no keys, the loader built from the first context is reused for as long as this composable
  // stays in the composition.
  val imageLoader = remember {
    ImageLoader.Builder(context).apply {
      val componentRegistry = ComponentRegistry.Builder()
      // ImageDecoder is only available from API 28; older devices use the GIF decoder
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        componentRegistry.add(ImageDecoderDecoder.Factory())
      } else {
        componentRegistry.add(GifDecoder.Factory())
      }
      components(componentRegistry.build())
    }.build()
  }

  val imageRequest = remember(model) {
    ImageRequest.Builder(context).apply {
      data(model)
      memoryCachePolicy(CachePolicy.DISABLED)
      diskCachePolicy(CachePolicy.ENABLED)
      precision(Precision.EXACT)
      allowHardware(false)
      width?.let { _width ->
        size(Dimension.Pixels(_width), height?.let { Dimension.Pixels(it) } ?: Dimension.Undefined)
      }
      // This runs after the width block and replaces its size when both are given. Width 200 alone
      // gives 200 by Undefined, height 100 alone gives Undefined by 100, and neither leaves the
      // size unset.
      height?.let { _height ->
        size(width?.let { Dimension.Pixels(it) } ?: Dimension.Undefined, Dimension.Pixels(_height))
      }
    }.build()
  }

  AsyncImage(
      model = imageRequest,
      imageLoader = imageLoader,
      contentDescription = contentDescription,
      modifier = modifier,
      contentScale = contentScale
  )

}
