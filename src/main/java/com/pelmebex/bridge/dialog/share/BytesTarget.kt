/*
 * Turns a Glide bitmap load into a byte-array callback. A loaded bitmap is encoded with
 * ImageUtils.bitmap2Bytes and handed to onSuccess, and a failed load hands it null. The view model
 * is used only to log whether the bitmap is over its size limit.
 */
package com.pelmebex.bridge.dialog.share

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import log.Logger

class BytesTarget(
    val vm:ShareResVm,
    private val onSuccess: (ByteArray?) -> Unit
) : CustomTarget<Bitmap>() {

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        onSuccess(null)
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val byte2K = resource.byteCount
        Logger.e("url2ImgArray byte2K:${vm.isBitmapOverSize(byte2K)}")
        val bytes = ImageUtils.bitmap2Bytes(resource)
        Logger.e("url2ImgArray bytes:${bytes.size}")
        onSuccess(bytes)
    }
}
