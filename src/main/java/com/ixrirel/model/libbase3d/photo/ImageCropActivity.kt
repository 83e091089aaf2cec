/*
 * Lets the user crop the first image chosen in the picker and returns the cropped copy as the
 * activity result. loadData wires up the buttons and reads the selected list. It then starts an IO
 * coroutine that decodes the image and applies its EXIF rotation. Back on the main thread, the
 * coroutine shows the image with a default crop box inset by a tenth on each side. The decoded
 * bitmap and a copy of that default box are shared state: reset restores the box, rotate replaces
 * both, and confirm crops the bitmap to the bounding rectangle of the view's current points, saves
 * it to a temp directory and returns it in place of the selection.
 */
package com.ixrirel.model.libbase3d.photo

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.bitmap.BitmapLoader
import app.bitmap.BitmapUtils
import app.core.StorageDirs
import app.sysinfo.BrandChecker
import com.ixrirel.model.libbase3d.R
import com.pelmebex.base.work.AppLogTask
import com.pelmebex.imagepicker.bean.ImageItem
import dagger.hilt.android.AndroidEntryPoint
import com.pelmebex.imagepicker.ImagePickerConfig
import layoutbinding.ImageCropActBinding
import exif.ExifHelper
import storage.AppStorage
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 图片裁剪Activity
 */
@AndroidEntryPoint
class ImageCropActivity : Hilt_ImageCropActivity<ImageCropActBinding>() {

    companion object {
        /**
         * Log tag for every event this class pushes to AppLogTask.
         */
        const val TAG = "ImageCropActivity"

        const val EXTRA_IMAGE_PATH = "image_path"

        const val EXTRA_IMAGE_URI = "image_uri"
    }

    /**
     * Current decoded image, replaced on each rotation. It is null until loading finishes and
     * after onDestroy. While it is null, reset and rotate do nothing and confirm shows the
     * invalid-image toast.
     */
    private var bitmap: Bitmap? = null
    /**
     * Selected list from ImagePickerConfig; after a successful save it is cleared and refilled
     * with the single cropped item, then placed in the result intent.
     */
    private lateinit var imageItems: ArrayList<ImageItem>
    /**
     * Only assigned when the selection is non-empty. Its path or uri is the decode source, and its
     * name becomes the suffix of the cropped file name.
     */
    private lateinit var imageItem: ImageItem
    /**
     * Default box for the current bitmap, kept so resetCropPoints can restore it; built from new
     * Point objects so it shares no instances with the array handed to the view.
     */
    private var cropPoints: Array<Point>? = null

    /**
     * 裁剪图片
     */
    private fun cropBitmap(bitmap: Bitmap, points: Array<Point>): Bitmap? {
        // Reduces the points to their axis-aligned bounding rectangle, clamps it to the bitmap and
        // returns that sub-bitmap; returns null for an empty box or on any exception.
        try {
            // 计算裁剪区域的边界
            var minX = bitmap.width
            var minY = bitmap.height
            var maxX = 0
            var maxY = 0

            // Starting the minimums at the image size and the maximums at 0 makes an empty array
            // give width 0 - width, so it yields null. Example: points
            // (100,50),(400,50),(400,300),(100,300) on a 500x400 image give a box from x 100 to
            // 400 and y 50 to 300, that is 300x250.
            for (point in points) {
                minX = minX.coerceAtMost(point.x)
                minY = minY.coerceAtMost(point.y)
                maxX = maxX.coerceAtLeast(point.x)
                maxY = maxY.coerceAtLeast(point.y)
            }

            // 确保边界在图片范围内
            minX = minX.coerceAtLeast(0)
            // Points dragged off the image are pulled back: x -20 becomes 0, x 520 on width 500
            // becomes 500; maxX may equal the width because createBitmap takes a size, not an end
            // index.
            minY = minY.coerceAtLeast(0)
            maxX = maxX.coerceAtMost(bitmap.width)
            maxY = maxY.coerceAtMost(bitmap.height)

            val width = maxX - minX
            val height = maxY - minY

            // Collinear points, or points all beyond one edge, give a size of zero or less. For
            // example, all x at 600 on width 500 gives minX 600 and maxX 500, so width is -100 and
            // the method falls through to null.
            if (width > 0 && height > 0) {
                return Bitmap.createBitmap(bitmap, minX, minY, width, height)
            }
        } catch (e: Exception) {
            // Errors are logged, not rethrown, so the caller sees null and shows the crop-failed
            // toast.
            AppLogTask.get().pushEventLog(TAG, "裁剪图片失败: ${e.message}")
        }
        return null
    }

    /**
     * 加载图片到ImageView
     */
    private fun loadImageToView() {
        val imagePath = imageItem.path
        val imageUri = imageItem.uri
        try {
            // 使用协程在IO线程加载图片
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    // 加载图片
                    bitmap = if (BrandChecker.needsUriDecode() && imageUri != null)
                        BitmapLoader.getDefault().decodeUri(imageUri) else BitmapLoader.getDefault().decodeFile(imagePath)

                    // 检查并应用旋转
                    val rotation =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && imageUri != null) {
                            // Rotation uses its own condition, API 29 or later with a uri, so it
                            // may be read from a different source than the one that was decoded.
                            ExifHelper.getRotation(this@ImageCropActivity, imageUri)
                        } else {
                            ExifHelper.getRotationFromPath(imagePath)
                        }
                    if (rotation != 0) {
                        // If decoding gave null and the rotation is nonzero, the !! throws and the
                        // catch below closes the activity; with zero rotation a null bitmap just
                        // skips the display block.
                        bitmap = BitmapUtils.rotate(bitmap!!, rotation.toFloat())
                    }

                    // View calls must run on the main thread.
                    withContext(Dispatchers.Main) {
                        bitmap?.let {
                            // 设置原始图片
                            mDataBind.cropImageView.setImageBitmap(it)

                            // 初始化裁剪点
                            val width = it.width
                            val height = it.height
                            // Integer division rounds down: a 1000x800 image gives the box 100,80
                            // to 900,720, with corners ordered clockwise from top-left.
                            val left = width / 10
                            val top = height / 10
                            val right = width * 9 / 10
                            val bottom = height * 9 / 10
                            val points = arrayOf(
                                Point(left, top),
                                Point(right, top),
                                Point(right, bottom),
                                Point(left, bottom)
                            )
                            cropPoints = points.map { point -> Point(point.x, point.y) }.toTypedArray()

                            // 设置裁剪点到ImageView
                            mDataBind.cropImageView.setCropPoints(points, width, height)
                        }
                    }
                } catch (e: Exception) {
                    AppLogTask.get().pushEventLog(TAG, "加载图片失败: ${e.message}")
                    withContext(Dispatchers.Main) {
                        Toast.makeText(this@ImageCropActivity, getString(R.string.base3d_image_load_failed),
                            Toast.LENGTH_SHORT).show()
                        finish()
                    }
                }
            }
        } catch (e: Exception) {
            AppLogTask.get().pushEventLog(TAG, "加载图片异常: ${e.message}")
            Toast.makeText(this, getString(R.string.base3d_image_load_error),
                Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /**
     * Listeners are set first. An empty selection then toasts, finishes and returns before
     * imageItem is assigned, so loadImageToView never reads it uninitialised.
     */
    override fun loadData(bundle: Bundle?) {
        // 确认按钮
        mDataBind.btnConfirm.setOnClickListener {
            saveCroppedImage()
        }
        // 重置按钮
        mDataBind.btnReset.setOnClickListener {
            resetCropPoints()
        }
        // 旋转按钮
        mDataBind.btnRotate.setOnClickListener {
            rotateImage()
        }

        // 获取已选图片
        imageItems = ImagePickerConfig.getInstance().getSelectedImages()
        if (imageItems.isEmpty()) {
            Toast.makeText(this, getString(R.string.base3d_no_image_selected),
                Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        // Only the first selected image is cropped; on save the others are dropped from the result
        // because the list is cleared.
        imageItem = imageItems[0]

        // 加载图片
        loadImageToView()
    }

    /**
     * 重置裁剪点
     */
    private fun resetCropPoints() {
        // 恢复保存的裁剪点，没有时重置裁剪框
        bitmap?.let {
            // Restores the saved default box sized to the current bitmap; resetCrop is the
            // fallback when none was saved yet.
            if (cropPoints != null) {
                mDataBind.cropImageView.setCropPoints(cropPoints, it.width, it.height)
                return
            }
            mDataBind.cropImageView.resetCrop()
        }
    }

    /**
     * 旋转图片
     */
    private fun rotateImage() {
        // Each press turns the image a further 90°, which swaps width and height. A fresh default
        // box is therefore built from the new size: 1000x800 becomes 800x1000 with the box 80,100
        // to 720,900.
        bitmap?.let {
            // 旋转90度
            val rotated = BitmapUtils.rotate(it, 90f)
            bitmap = rotated
            mDataBind.cropImageView.setImageBitmap(rotated)
            // 重置裁剪点
            val width = rotated.width
            val height = rotated.height
            val left = width / 10
            val top = height / 10
            val right = width * 9 / 10
            val bottom = height * 9 / 10
            val points = arrayOf(
                Point(left, top),
                Point(right, top),
                Point(right, bottom),
                Point(left, bottom),
            )
            cropPoints = points.map { point -> Point(point.x, point.y) }.toTypedArray()
            mDataBind.cropImageView.setCropPoints(points, width, height)
        }
    }

    /**
     * 保存裁剪后的图片
     */
    private fun saveCroppedImage() {
        // 使用协程在IO线程处理图片裁剪和保存操作
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // A null bitmap falls to the run branch and shows the invalid-image toast.
                bitmap?.let { bmp ->
                    // 获取当前裁剪点
                    val currentCropPoints = mDataBind.cropImageView.getCropPoints()
                    // No points from the view means no box; return@launch ends the coroutine and
                    // leaves the activity open.
                    if (currentCropPoints == null) {
                        withContext(Dispatchers.Main) {
                            Toast.makeText(this@ImageCropActivity, getString(R.string.base3d_crop_failed),
                                Toast.LENGTH_SHORT).show()
                        }
                        return@launch
                    }

                    // 执行裁剪
                    val croppedBitmap = cropBitmap(bmp, currentCropPoints)

                    if (croppedBitmap != null) {
                        // 保存到临时目录
                        val timestamp = System.currentTimeMillis()
                        // The millisecond prefix keeps repeated crops of the same image, such as
                        // crop_<millis>_photo.jpg, from overwriting each other.
                        val fileName = "crop_${timestamp}_${imageItem.name}"
                        val dir = StorageDirs.getPhotoTempParent()
                        val croppedFile = File(dir, fileName)
                        // 保存裁剪图片
                        AppStorage.getInstance().saveBitmap(dir, fileName, croppedBitmap)
                        // Success is judged by the file existing after saveBitmap, not by a return
                        // value.
                        if (croppedFile.exists()) {
                            // 更新结果
                            imageItems.clear()
                            val item = ImageItem()
                            item.path = croppedFile.absolutePath
                            item.name = fileName
                            imageItems.add(item)

                            // 在主线程返回结果并关闭Activity
                            withContext(Dispatchers.Main) {
                                val resultIntent = Intent()
                                // The caller reads the cropped item under "extra_result_items",
                                // with RESULT_OK.
                                resultIntent.putExtra("extra_result_items", imageItems)
                                setResult(RESULT_OK, resultIntent)
                                finish()
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                Toast.makeText(this@ImageCropActivity,
                                    getString(R.string.base3d_image_save_failed),
                                    Toast.LENGTH_SHORT).show()
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            Toast.makeText(this@ImageCropActivity, getString(R.string.base3d_crop_failed),
                                Toast.LENGTH_SHORT).show()
                        }
                    }
                } ?: run {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(this@ImageCropActivity, getString(R.string.base3d_invalid_image),
                            Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                // Any exception, including one from saving, is logged and shown with its message;
                // the activity stays open so the user can try again.
                AppLogTask.get().pushEventLog(TAG, "保存裁剪图片失败: ${e.message}")
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@ImageCropActivity, getString(R.string.base3d_save_failed_format, e.message),
                        Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun setTopView(): View? {
        return null
    }

    override fun setLayoutId(): Int {
        return R.layout.base3d_act_image_crop
    }

    override fun onBackPressed() {
        // Back always reports RESULT_CANCELED, so the caller receives no crop.
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * 释放bitmap资源
     */
    override fun onDestroy() {
        super.onDestroy()
        // 回收bitmap資源
        bitmap?.recycle()
        // Clearing the field makes the bitmap?.let guards in the other methods skip the recycled
        // image.
        bitmap = null
    }
}
