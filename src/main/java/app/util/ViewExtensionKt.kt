/*
 * Helpers for views: they attach a drag-and-swipe ItemTouchHelper to a RecyclerView, render a
 * WebView into a Bitmap, fetch images through Glide, play APNG animations and set selection or
 * tint state. Glide is used in two ways. The synchronous downloads block the calling thread in
 * submit().get(), so they must run off the main thread. The asynchronous loaders deliver into a
 * view, a file or a callback. Most Glide helpers return before starting a request when the context
 * is null, the url is empty, or the context is an Activity that is finishing or destroyed.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.webkit.WebView
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.flexbox.FlexboxLayout
import com.pelmebex.base.R
import com.pelmebex.base.glide.GlideImageLoader
import com.pelmebex.base.work.AppLogTask

import java.io.File

import app.core.StorageDirs
import app.drag.DragCallbacks
import app.drag.DragSwipeCallback
import app.list.BindingListAdapter
import app.list.ListAdapter
import log.Logger
import storage.AppStorage

fun RecyclerView.attachDragHelper(
    callbacks: DragCallbacks? = null,
    maskDrawable: Drawable? = null
){
    // With one of the two list adapters and no callbacks, a default DragCallbacks supplies only
    // maskDrawable. Otherwise callbacks is passed as given, possibly null, and maskDrawable is
    // then ignored.
    val callbackList=if((adapter is BindingListAdapter<*> || adapter is ListAdapter<*>)&& callbacks==null){
        object :DragCallbacks{
            override fun getDragMaskDrawable(): Drawable? {
                return maskDrawable
            }
        }
    }else{
        callbacks
    }

    val dragSwipeCallback=DragSwipeCallback(callbackList)
    ItemTouchHelper(dragSwipeCallback).attachToRecyclerView(this)
}

/**
 * The bitmap takes the captured Picture's size in ARGB_4444. A picture with zero width or height
 * makes createBitmap throw, and nothing here catches it.
 */
fun WebView.capturePictureBitmap(): Bitmap{
    val target=capturePicture()
    val source= Bitmap.createBitmap(target.width,target.height, Bitmap.Config.ARGB_4444)
    val canvas=Canvas(source)
    target.draw(canvas)
    return source
}

/**
 * WebView 生成长图
 */
fun WebView.webViewToBitmap(offsetHeight: Int = 0,isARGB8888:Boolean=false): Bitmap {
    // RGB_565 uses 2 bytes per pixel and has no alpha. ARGB_8888 keeps alpha at 4 bytes per pixel.
    val config=if(isARGB8888) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
    return try {
        // The height is the scaled content height minus offsetHeight. For example, contentHeight
        // 2000, scale 2.0 and offset 100 give a bitmap 3900 px tall and as wide as the view. A
        // non-positive size makes createBitmap throw into the catch below.
        val bitmap = Bitmap.createBitmap(width, (contentHeight * scale - offsetHeight).toInt(), config)
        val canvas = Canvas(bitmap)
        draw(canvas)
        Logger.e("convert2Bitmap convert2Bitmap picture contentHeight=$contentHeight, height=$height, longImage=${bitmap.height}, scale=${scale}")
        AppLogTask.get().pushEventLog("WebView.convert2BitmapReduceHeight", "转图成功，图片宽高 = ${bitmap.width} x ${bitmap.height}，图片大小 = ${bitmap.byteCount / 1024}KB")
        bitmap
    } catch (e: Exception) {
        e.printStackTrace()
        AppLogTask.get().pushEventLog("WebView.convert2BitmapReduceHeight", "转图失败，创建一个空的bitmap")
        // The fallback is a blank bitmap using the unscaled contentHeight minus the offset, kept
        // at least 1 px tall. For example, contentHeight 50 with offset 100 gives 1.
        Bitmap.createBitmap(
            measuredWidth,
            ((0 + contentHeight) - offsetHeight).coerceAtLeast(1),
            config
        )
    }
}

@Deprecated(message = "请勿继续使用", replaceWith = ReplaceWith("GlideImageLoader.downloadPhoto"))
fun GlideImageLoader.downloadBitmapSync(activity: Activity, url: String?): Bitmap? {
    // Returns null for a finished Activity, and also for any exception thrown while waiting on
    // Glide's future, including a failed load.
    if (activity.isFinishing || activity.isDestroyed) {
        return null
    }
    return try {
        return Glide.with(activity).asBitmap().load(url).submit().get()
    } catch (e: Exception) {
        null
    }
}

/**
 * 下载图片
 */
fun GlideImageLoader.downloadPhotoToFile(context: Context, inUrl: String?,
                                         name: String = "IMG_" + System.currentTimeMillis() + ".jpg"): File {

    // The target path is built first so that every exit returns the same File, even when nothing
    // was written. Callers must check whether it exists.
    val targetFile = File(StorageDirs.getPhotoTempParent(), name)

    if (context is Activity && (context.isFinishing || context.isDestroyed)) {
        return targetFile
    }

    // When inUrl fails isNotNullOrEmpty, the untouched target is returned. The !! below relies on
    // that check having ruled out null.
    return if (!inUrl.isNotNullOrEmpty()) targetFile else {
        val url = inUrl!!.trim()
        try {
            // This blocks until Glide has the downloaded file in its cache. The file is then
            // copied into the photo temp directory under name.
            val tempFile = Glide.with(context).asFile().load(url).submit().get()
            AppStorage.getInstance().copyFile(tempFile.absolutePath, targetFile.absolutePath)
            // On success the returned file is targetFile, which holds a copy of Glide's cached file.
            targetFile
        } catch (e: Exception) {
            // On failure the error is logged and the same, possibly empty, targetFile is still
            // returned.
            AppLogTask.get().pushEventLog("ViewExtension", "downloadPhoto e=" + e.message)
            e.printStackTrace()
            targetFile
        }
    }
}


fun loadRoundedImage(context: Context?, url: String?,
                     imageView: ImageView, radius:Float=0F){
    context ?: return
    if(TextUtils.isEmpty(url)) return
    if(context is Activity && (context.isFinishing || context.isDestroyed)) return

    // setResource is overridden, so the default bitmap assignment of BitmapImageViewTarget is
    // replaced by the sizing logic below.
    Glide.with(context).asBitmap().load(url).into(object :BitmapImageViewTarget(imageView){
        override fun setResource(resource: Bitmap?) {
            if (resource==null) return

            val bitmapHeight=resource.height
            val bitmapWidth=resource.width

            // Posting defers the work until after layout, so imageView.width holds the measured
            // width rather than 0.
            imageView.post {
                val viewWidth = imageView.width
                val layoutParams = imageView.layoutParams
                val height = layoutParams.height //原始布局的高
                // The height keeps the bitmap's aspect ratio at the view's width. For example, a
                // 1080 px wide view and a 600x400 bitmap give 1080*400/600 = 720.
                val scaleHeight = (viewWidth * bitmapHeight).toFloat() / bitmapWidth
                val realHeight = scaleHeight.toInt() //需要调整的高
                // layoutParams are reassigned only when the height differs, which avoids a
                // needless layout request.
                if (height != realHeight) {
                    layoutParams.height = realHeight
                    imageView.layoutParams = layoutParams
                }
                // A radius of 0 shows the plain bitmap. Any other radius wraps it in a
                // RoundedBitmapDrawable with that corner radius.
                if (radius == 0f) {
                    imageView.setImageBitmap(resource)
                } else {
                    val resourceDrawable = androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(context.resources, resource)
                    resourceDrawable.setCornerRadius(radius)
                    imageView.setImageDrawable(resourceDrawable)
                }
            }
        }
    })
}

fun ImageView.loadRemoteAnimation(
    context: Context=this.context,
    link:String,
    loopLimit:Int=10
){
    // Glide fetches the link as a file. Once it is ready, playback goes through loadAnimatedFile
    // with the same loopLimit.
    Glide.with(context)
        .asFile()
        .load(link)
        .into(object : CustomTarget<File>(){
            override fun onLoadCleared(placeholder: Drawable?) {

            }

            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                this@loadRemoteAnimation.loadAnimatedFile(resource.absolutePath,loopLimit)
            }

        })
}
/**
 * 加载APK包中的动画
 */
fun ImageView.loadAnimatedAsset(
    context: Context=this.context,
    assetPath:String,
    loopLimit:Int=10
){
    // The drawable is set on the view before the loop limit is applied. The registered callback
    // only calls super, so it adds no behavior. The file and resource variants below follow the
    // same steps.
    val animatedDrawable=com.github.penfeizhou.animation.apng.APNGDrawable.fromAsset(context,assetPath)

    this.setImageDrawable(animatedDrawable)
    animatedDrawable.setLoopLimit(loopLimit)

    animatedDrawable.registerAnimationCallback(object : androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback(){
        override fun onAnimationStart(drawable: Drawable?) {
            super.onAnimationStart(drawable)
        }
    })
}
fun ImageView.loadAnimatedFile(
    filePath:String,
    loopLimit:Int=10
){
    val animatedDrawable=com.github.penfeizhou.animation.apng.APNGDrawable.fromFile(filePath)

    this.setImageDrawable(animatedDrawable)
    animatedDrawable.setLoopLimit(loopLimit)

    animatedDrawable.registerAnimationCallback(object : androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback(){
        override fun onAnimationStart(drawable: Drawable?) {
            super.onAnimationStart(drawable)
        }
    })
}

fun ImageView.loadAnimatedResource(
    context: Context=this.context,
    resourceId:Int,
    loopLimit:Int=10
){
    val animatedDrawable=com.github.penfeizhou.animation.apng.APNGDrawable.fromResource(context,resourceId)

    this.setImageDrawable(animatedDrawable)
    animatedDrawable.setLoopLimit(loopLimit)

    animatedDrawable.registerAnimationCallback(object : androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback(){
        override fun onAnimationStart(drawable: Drawable?) {
            super.onAnimationStart(drawable)
        }
    })
}

/**
 * result fires only on success or on a load failure. The early returns below never invoke it, so
 * callers get no callback for a null context, an empty url or a dead Activity.
 */
fun loadBitmapWithCallback(context: Context?,
                           url: String?,
                           result: (isOk:Boolean,width:Int,height:Int)-> Unit){
    context ?: return
    if(TextUtils.isEmpty(url)) return
    if(context is Activity && (context.isFinishing || context.isDestroyed)) return

    Glide.with(context)
        .asBitmap()
        .load(url)
        .into( object : CustomTarget<Bitmap>(){
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // Only the dimensions are reported. The bitmap itself is not kept.
                result.invoke(true,resource.width,resource.height)
            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }

            // A failure reports false with both dimensions set to 0.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                result.invoke(false,0,0)
            }
        })
}

fun ImageView.loadImage(source: Any?, placeholder:Int= R.drawable.base_img_placeholder_logo){
    // An Int is treated as a drawable resource id and set directly, without Glide.
    if(source is Int){
        this.setImageResource(source)
        return
    }
    // A String goes through Glide, which shows placeholder both while loading and on error. Any
    // other type, including null, leaves the view unchanged.
    if(source is String){
        Glide.with(this.context)
            .load(source)
            .placeholder(placeholder)
            .error(placeholder)
            .into(this)
    }
}

fun FlexboxLayout.deselectAllChildren(){
    for(i in 0 until childCount){
        // getChildAt may return null, so the safe call skips such indexes.
        getChildAt(i)?.isSelected=false
    }
}

fun AppCompatImageView?.tintIcon(
    isSelected:Boolean,
    @androidx.annotation.ColorRes selectedColor:Int= R.color.base_yellow_ffc,
    @androidx.annotation.ColorRes normalColor:Int= R.color.base_dark_36
) {
    // A null receiver does nothing, so callers may pass a view that is not bound.
    if (this != null) {
        // mutate() keeps the tint from spreading to other drawables that share this resource's
        // constant state.
        val tinted = androidx.core.graphics.drawable.DrawableCompat.wrap(this.drawable).mutate()
        androidx.core.graphics.drawable.DrawableCompat.setTint(tinted,
            if(isSelected) androidx.core.content.ContextCompat.getColor(context, selectedColor) else androidx.core.content.ContextCompat.getColor(context, normalColor)
        )
    }
}
