/*
 * Gathers view helpers: TextView compound-drawable setters, visibility and size setters, a
 * throttled click listener, aspect-ratio fitting, Glide photo downloads into the temp photo
 * directory, APNG playback, and a quick-tap detector for HorizontalScrollView. The download
 * helpers block on Glide's submit().get(), so they run on the IO dispatcher or on TaskExecutor,
 * and they check whether an Activity is finishing or destroyed. loadApngFromUrl fetches a file and
 * passes its path to loadApngFile.
 */
package com.pelmebex.bridge.extension

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.util.Consumer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.StorageDirs
import app.device.DisplayUtils
import handler.AppHandler as HandlerProvider
import storage.AppStorage
import app.task.TaskExecutor
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.penfeizhou.animation.apng.decode.APNGDecoder
import com.pelmebex.base.glide.GlideImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

fun TextView.setDrawableBottomRes(res: Int) {
    this.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, res)
}

fun TextView.setDrawableBottom(drawable: Drawable?) {
    this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable)
}

fun TextView.setDrawableLeftRes(res: Int) {
    this.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0)
}

fun TextView.setDrawableLeft(drawable: Drawable?) {
    this.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
}

fun TextView.setDrawableRight(drawable: Drawable?) {
    setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
}

fun TextView.setDrawableRightRes(res: Int) {
    setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0)
}

fun TextView.setDrawableTop(drawable: Drawable?) {
    this.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
}

fun TextView.setDrawableTopRes(res: Int) {
    this.setCompoundDrawablesWithIntrinsicBounds(0, res, 0, 0)
}

fun RecyclerView.setVerticalLayout(vertical: Boolean) {
    if (vertical) {
        this.layoutManager = LinearLayoutManager(this.context)
    } else {
        this.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
    }
}

/**
 * lastClickTime lives in the listener closure, one per call, and starts at 0 so the first click
 * always passes. For example, with 500 ms, clicks at t=1000 and t=1300 run only the first. A click
 * at t=1600 then runs, since 600 > 500.
 */
fun View.setThrottledClick(intervalMs: Long = 500L, onClick: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > intervalMs) {
            lastClickTime = now
            onClick(it)
        }
    }
}

/**
 * A null or empty string makes the view GONE; otherwise the view is made visible and given the
 * text.
 */
fun TextView.setTextOrHide(str: String?) {
    if (str.isNullOrEmpty()) {
        this.setGone()
    } else {
        this.setVisible()
        this.text = str
    }
}

/**
 * Here a null or empty value makes the view INVISIBLE, so it keeps its layout space.
 */
fun TextView.setTextOrGone(str: CharSequence?) {
    if (str.isNullOrEmpty()) {
        this.setInvisible()
    } else {
        this.setVisible()
        this.text = str
    }
}

fun View.setGone() {
    this.visibility = View.GONE
}

fun View.setInvisible() {
    this.visibility = View.INVISIBLE
}

fun View.setVisible() {
    this.visibility = View.VISIBLE
}

fun View.setHiddenIf(hidden: Boolean) {
    this.setVisibleOrHide(!hidden)
}

fun View.setVisibleOrHide(visible: Boolean) {
    if (visible) {
        this.setVisible()
    } else {
        this.setGone()
    }
}

fun View.setVisibleOrInvisible(visible: Boolean) {
    if (visible) {
        this.setVisible()
    } else {
        this.setInvisible()
    }
}

fun ImageView.setAspectRatioFromFile(filePath: String) {
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(filePath, options)
    val coverW = options.outWidth
    val coverH = options.outHeight
    setAspectRatio(coverW.toFloat()/coverH.toFloat())
}

fun ImageView.setAspectRatio(aspectRatio: Float) {
    // The work is posted so the view's measured width and height are used, and the result fits
    // inside that box. A 400x200 view (ratio 2) with image ratio 1 becomes 200x200. A 200x400 view
    // (0.5) with ratio 1 takes the else branch and also becomes 200x200.
    post {
        val viewAspectRatio = width.toFloat() / height.toFloat()
        val lp = layoutParams
        if (viewAspectRatio > aspectRatio) {
            lp.width = (height * aspectRatio).toInt()
            lp.height = height
        } else {
            lp.height = (width / aspectRatio).toInt()
            lp.width = width
        }
        layoutParams = lp
    }
}

/**
 * 支持Activity和Fragment（通过Fragment.requireContext()）都可安全同步下载
 *
 * @param context 一般传 this（Activity/Fragment 均可），Fragment请传 requireContext()
 */
suspend fun GlideImageLoader.downloadPhotoSafe(
    context: Context,
    url: String?,
    name: String = "IMG_${System.currentTimeMillis()}.jpg",
): File = withContext(Dispatchers.IO) {
    // A finishing or destroyed Activity gets back the target File with no download or copy. Only
    // Activity contexts are checked.
    val photoTmpFile = File(StorageDirs.getPhotoTempParent(), name)
    // 生命周期检查：只对Activity有效
    if (context is Activity && (context.isFinishing || context.isDestroyed))
        return@withContext photoTmpFile
    // Blocks until Glide has the file, then copies it under name into the photo temp directory.
    // The default name gets its timestamp when the call is made.
    val file = Glide.with(context)
        .asFile()
        .load(url)
        .submit()
        .get()
    AppStorage.getInstance().copyFile(file.absolutePath, photoTmpFile.absolutePath)
    photoTmpFile
}

/**
 * 支持Activity和Fragment（通过Fragment.requireContext()）都可安全异步下载图片
 *
 * @param context 一般传 this（Activity/Fragment 均可），Fragment请传 requireContext()
 * @param block 成功回调，返回图片文件
 */
fun GlideImageLoader.downloadPhotoAsync(
    context: Activity,
    url: String?,
    name: String = "IMG_${System.currentTimeMillis()}.jpg",
    block: (File) -> Unit
) {
    // The download and copy run on a TaskExecutor thread. block is posted through the app handler
    // and runs only if the Activity is still alive when the post executes.
    TaskExecutor.getInstance().execute {
        if (!context.isFinishing && !context.isDestroyed) {
            val file = Glide.with(context)
                .asFile()
                .load(url)
                .submit()
                .get()
            val photoTmpFile = File(StorageDirs.getPhotoTempParent(), name)
            AppStorage.getInstance().copyFile(file.absolutePath, photoTmpFile.absolutePath)
            HandlerProvider.getHandler().post {
                if (!context.isFinishing && !context.isDestroyed){
                    block(photoTmpFile)
                }
            }
        }
    }
}

fun ImageView.loadApngFile(link: String, filePath: String, loopCount: Int = 10, onApngFinish: Consumer<Boolean>?) {
    val apngDrawable = com.github.penfeizhou.animation.apng.APNGDrawable.fromFile(filePath)
    this.setImageDrawable(apngDrawable)
    apngDrawable.setLoopLimit(loopCount)
    apngDrawable.registerAnimationCallback(object : androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback() {
        override fun onAnimationStart(drawable: Drawable?) {
            super.onAnimationStart(drawable)
        }

        // On end, the frame count is read from the decoder. Only when it is zero or below is the
        // image cleared and onApngFinish given true, so no callback happens while frames remain.
        override fun onAnimationEnd(drawable: Drawable?) {
            super.onAnimationEnd(drawable)
            val drawType = apngDrawable.frameSeqDecoder as APNGDecoder
            val frameCount = drawType.frameCount
            if (frameCount <= 0) {
                this@loadApngFile.setImageDrawable(null)
                if (onApngFinish != null){
                    onApngFinish.accept(true)
                }
            }
        }
    })
}

fun ImageView.loadApngFromUrl(context: Context = this.context, link: String, loopCount: Int = 10, onApngFinish: Consumer<Boolean>?) {
    if (context is Activity && (context.isFinishing || context.isDestroyed)) return

    // The link is fetched as a file and its path passed to loadApngFile. onLoadCleared does
    // nothing because the target holds no resource to release.
    Glide.with(context)
        .asFile()
        .load(link)
        .into(object : CustomTarget<File>() {
            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                val apngPath = resource.absolutePath
                loadApngFile(link, apngPath, loopCount, onApngFinish)
            }
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
}

fun View.setHeightDp(heightDp: Int) {
    val lp = this.layoutParams
    // Requires the view to already have layout params. The dp value is converted to pixels, and
    // the view is also made visible.
    lp.height = DisplayUtils.dp2px(heightDp).toInt()
    this.layoutParams = lp
    this.visibility = View.VISIBLE
}

fun View.setSize(width: Int, height: Int) {
    val lp = this.layoutParams
    lp.width = width
    lp.height = height
    this.layoutParams = lp
    this.visibility = View.VISIBLE
}

/**
 * These are shared by every HorizontalScrollView given setScrollTouchListener, so touches on two
 * such views overwrite each other's start time.
 */
private var touchDownTime = 0L
private var touchDownScrollX = 0

@SuppressLint("ClickableViewAccessibility")
fun HorizontalScrollView.setScrollTouchListener(time : Int = 1500, callback : (() -> Unit)? = null) {
    this.setOnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            touchDownTime = System.currentTimeMillis()
            touchDownScrollX = scrollX
        } else if (event.action == MotionEvent.ACTION_UP) {
            val currentTime = System.currentTimeMillis()
            // This test is the same as elapsed < time. With time 1500, a down at 10000 and an up
            // at 11000 give 9500 < 10000, so the callback runs. Any other action, such as a move,
            // resets the start to 0, after which the following up fails the test.
            if ((currentTime - time) < touchDownTime) {
                callback?.invoke()
            }
            touchDownTime = 0L
            touchDownScrollX = 0
        } else {
            touchDownTime = 0L
            touchDownScrollX = 0
        }
        // Returning false leaves the event to the scroll view, so scrolling works as usual.
        false
    }
}
