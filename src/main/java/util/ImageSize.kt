/*
 * Reads an image's pixel size by loading it as a bitmap. The answer comes through the callback,
 * never as a return value.
 */
package util

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.context.AppContextHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads the image at [url] (through Glide's cache) and answers its size in px on the main thread:
 * `callback(true, width, height)`, or `callback(false, 0, 0)` when it can't be loaded.
 */
fun loadImageSize(url: String?, callback: (Boolean, Int, Int) -> Unit) {
    // Null or empty URLs answer failure at once, on the caller's thread, without starting a load.
    if (url.isNullOrEmpty()) {
        callback(false, 0, 0)
        return
    }
    // Uses the application context, so the load is not tied to any screen's lifecycle.
    Glide.with(AppContextHolder.getConfig().applicationContext)
        .asBitmap()
        .load(url)
        .into(object : CustomTarget<Bitmap>() {
            // The no-argument target asks for the original size, so width and height are the
            // image's own.
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback(true, resource.width, resource.height)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback(false, 0, 0)
            }

            // Nothing is kept from the bitmap, so there is nothing to release when the load is
            // cleared.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
}
