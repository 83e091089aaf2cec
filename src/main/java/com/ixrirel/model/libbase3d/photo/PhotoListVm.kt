/*
 * Lets the user pick images from the gallery or camera and upload them, reporting the resulting
 * URLs through callbacks. Both pickers open ImageGridActivity under request code 103, and
 * processActivityResult handles what comes back. When needCrop is set, the selection first goes to
 * a crop screen that returns under 117; otherwise each image is decoded, saved as a temporary file
 * and rotated upright if needed. uploadImages then sends the file paths through PhotoUploadVm.
 * parseIntent should run before a result arrives, because needCrop decides both the routing and
 * the upload path.
 */
package com.ixrirel.model.libbase3d.photo

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import app.bitmap.BitmapLoader
import app.bitmap.BitmapUtils
import com.blankj.utilcode.util.ImageUtils
import com.ixrirel.model.libbase3d.R
import com.pelmebex.base.bean.PicPrintBean
import com.pelmebex.base.bean.PrintEventBean
import com.pelmebex.base.work.AppLogTask
import com.pelmebex.base.base.BaseViewModel as ErrorViewModel
import com.pelmebex.bridge.photo.PhotoUploadStatus
import com.pelmebex.bridge.photo.PhotoUploadVm
import com.pelmebex.dialog.bean.SheetItem
import com.pelmebex.imagepicker.bean.ImageItem
import com.pelmebex.imagepicker.ui.ImageGridActivity
import com.therouter.TheRouter
import app.core.ActivityLauncher
import app.core.StorageDirs
import dagger.hilt.android.lifecycle.HiltViewModel
import bus.EventBus
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import log.Logger
import com.pelmebex.imagepicker.ImagePickerConfig
import storage.AppStorage
import app.sysinfo.BrandChecker

@HiltViewModel
class PhotoListVm @Inject constructor(application: Application) : ErrorViewModel(application) {

    /**
     * Obtained from EventBus under the key "piclist_observer"; resetLiveData swaps it for a fresh
     * MutableLiveData.
     */
    var liveData: MutableLiveData<PrintEventBean> = EventBus.getDefault()
        .with("piclist_observer", PrintEventBean::class.java)

    var title: String? = null

    var sizeType: String? = null

    var mIsAiPhotoType = false

    var needCrop = true

    var photoList: MutableList<PicPrintBean> = ArrayList()

    var export: Boolean = false


    /**
     * Captured once, on first access, from liveData's current value, or a new bean if there is
     * none. After resetLiveData, postEventTag keeps reusing this same bean object and posts it
     * into the new liveData.
     */
    private val value: PrintEventBean by lazy { liveData.value ?: PrintEventBean() }


    companion object {
        const val MAX_SELECT_COUNT = 99

        const val NEED_CROP_KEY = "need_crop"

    }

    /**
     * A missing "need_crop" extra sets needCrop to false, even though the field starts as true. A
     * size type of "pic_scan" is normalised to "pic2doc". The returned value is the title extra,
     * which may be null.
     */
    fun parseIntent(it: Intent): String? {
        title = it.getStringExtra("key_title")
        sizeType = it.getStringExtra("key_photo_size_type")
        mIsAiPhotoType = it.getBooleanExtra("key_is_ai_photo_type", false)
        needCrop = it.getBooleanExtra(NEED_CROP_KEY, false)
        if (TextUtils.equals(sizeType, "pic_scan")) {
            sizeType = "pic2doc"
        }
        export = it.getBooleanExtra("export", false)
        return title
    }

    fun openGallery(context: Context?, selectCount: Int, decodeDim: Boolean = false, decodeCrop: Boolean = false, decodeAngle: Boolean = false) {
        // The select limit is stored on the shared picker config before launch, so the grid screen
        // reads it from there.
        ImagePickerConfig.getInstance().selectLimit = selectCount
        ActivityLauncher(context)
            .setTarget(ImageGridActivity::class.java)
            .startForResult(103)
    }

    /**
     * @param albumOrCamera 0 -- 相册 ， 1-- 相机
     * */
    fun openAlbumOrCamera(
        context: AppCompatActivity?,
        albumOrCamera: Int,
        selectCount: Int,
    ) {
        Logger.e("PrintPhotoVm openAlbumOrCamera selected $selectCount")
        // 0 opens the gallery; any other value opens the camera.
        if (albumOrCamera == 0) {
            openGallery(context,  selectCount)
        } else {
            openCamera(context, selectCount)
        }
    }

    fun openCamera(
        context: AppCompatActivity?,
        selectCount: Int,
        decodeDim: Boolean = false,
        decodeCrop: Boolean = false
    ) {
        ImagePickerConfig.getInstance().selectLimit = selectCount
        // Uses the same grid screen and request code as the gallery, with the "TAKE" flag set, so
        // processActivityResult handles both cases the same way.
        ActivityLauncher(context)
            .setTarget(ImageGridActivity::class.java)
            .putBoolean("TAKE", true)
            .startForResult(103)
    }

    /**
     * Request codes other than 103 and 117 are ignored, and neither callback fires for them.
     * resultCode is not consulted.
     */
    fun processActivityResult(data: Intent?, requestCode: Int, resultCode: Int, photoUploadVm: PhotoUploadVm, activity: Activity, success: (List<String>) -> Unit, fail: () -> Unit) {
        when (requestCode) {
            // images picked from the gallery or camera
            103 -> {
                AppLogTask.get().pushEventLog("PhotoListVm", "processActivityResult REQUEST_CODE_SELECT_IMG")
                val selectList: ArrayList<ImageItem>? = data?.getSerializableExtra("extra_result_items") as? ArrayList<ImageItem>
                // A null intent, a missing extra or an empty list all end in fail.
                if (selectList.isNullOrEmpty()) {
                    fail()
                    return
                }
                if (needCrop) {
                    // The crop screen gets the selection through the shared picker config, not
                    // through the intent. Its result returns under 117.
                    ImagePickerConfig.getInstance().selectedImages = selectList
                    TheRouter.build("/ph/ImageCropActivity").navigation(activity, 117)
                } else {
                    uploadImages(selectList, photoUploadVm,  success, fail)
                }
            }

            // images returned from the crop screen
            117 -> {
                val selectList: ArrayList<ImageItem>? = data?.getSerializableExtra("extra_result_items") as? ArrayList<ImageItem>
                // Same empty check as for 103, applied to the cropped list.
                if (selectList == null || selectList.isEmpty()) {
                    fail()
                    return
                }
                uploadImages(selectList, photoUploadVm, success, fail)
            }
        }

    }

    fun uploadImages(
        selectList: ArrayList<ImageItem>?,
        photoUploadVm: PhotoUploadVm,
        success: (List<String>) -> Unit,
        fail: () -> Unit
    ) {
        launch {
            // All decoding, saving and uploading run on the IO dispatcher. success and fail are
            // therefore called from an IO thread, not the main thread.
            launch(Dispatchers.IO) {
                val uploadPaths = mutableListOf<String>()
                selectList?.forEach {
                    // Cropped images are uploaded from their existing paths, with no decode, save
                    // or rotate step.
                    if (needCrop) {
                        uploadPaths += it.path
                        return@forEach
                    }
                    var image: Bitmap? = null
                    // If the normal decode throws, the image is decoded again through the sampled
                    // helpers with a sample value of 1. An exception from that fallback is not
                    // caught here.
                    image = try {
                        if (BrandChecker.shouldUseUri()) {
                            BitmapLoader.getDefault().decodeUri(it.uri)
                        } else {
                            BitmapLoader.getDefault().decodeFile(it.path)
                        }
                    } catch (e: Exception) {
                        if (BrandChecker.shouldUseUri()) {
                            BitmapUtils.decodeStreamSampled(requireApp().contentResolver.openInputStream(it.uri), 1)
                        } else {
                            BitmapUtils.decodeFileSampled(it.path, 1)
                        }
                    }

                    val photoTempParent = StorageDirs.getPhotoTempParent()
                    // The timestamp keeps names distinct. For example, "a.jpg" becomes
                    // "IMG_src_<millis>_a.jpg".
                    val file = File(photoTempParent, "IMG_src_" + System.currentTimeMillis() + "_" + it.name)
                    image?.let { bitmap ->
                        AppStorage.getInstance().saveBitmap(photoTempParent, file.name, bitmap)
                        // If the save produces no file, or decoding gave null, the image is
                        // dropped without calling fail.
                        if (file.exists()) {
                            // store an upright copy when the saved file carries a rotation
                            val degree = ImageUtils.getRotateDegree(file.absolutePath)
                            // With a nonzero rotation, only the rotated copy's path is uploaded.
                            // The unrotated file stays in the temp folder.
                            if (degree != 0) {
                                val rotateBitmap = BitmapUtils.rotate(bitmap, degree.toFloat())
                                val rotateFile = File(photoTempParent, "IMG_src_" + System.currentTimeMillis() + "_rotate_" + it.name)
                                AppStorage.getInstance().saveBitmap(photoTempParent, rotateFile.name, rotateBitmap)
                                if (rotateFile.exists()) {
                                    uploadPaths += rotateFile.absolutePath
                                }
                            } else {
                                uploadPaths += file.absolutePath
                            }
                        }
                    }
                }


                Logger.e("uploadPaths: $uploadPaths")

                val uploadResult = photoUploadVm.uploadPhoto(uploadPaths, "")
                if (uploadResult?.status == PhotoUploadStatus.DONE) {
                    // Each local path is mapped to its URL in upload order, and missing or empty
                    // URLs are dropped. For example, three paths with one absent from the result
                    // give two URLs.
                    val photoUrl = uploadPaths.mapNotNull { path ->
                        uploadResult.result[path]
                    }.filter { (it.length ?: 0) > 0 }
                    if (!photoUrl.isNullOrEmpty()) {
                        success.invoke(photoUrl)
                        return@launch
                    }
                }

                // Reached when the upload result is null, its status is not DONE, or no usable URL
                // remains.
                fail.invoke()

            }
        }
    }


    fun resetLiveData() {
        // Observers attached to the previous instance get no further posts from postEventTag.
        liveData = MutableLiveData()
    }

    /**
     * Sets the tag on the shared bean and posts it with a direct value assignment, so this must be
     * called on the main thread.
     */
    fun postEventTag(eventTag: Int) {
        value.also {
            it.eventTag = eventTag
            liveData.value = it
        }
    }

    /**
     * Two fixed entries, camera capture first and album import second, both using the same colour
     * and the value 1.
     */
    fun getSheetData(): List<SheetItem> = mutableListOf(
            SheetItem(
                    "相机拍照",
                    R.color.base_blue_03,
                    1
            ),
            SheetItem(
                    "相册导入",
                    R.color.base_blue_03,
                    1
            )
    )
}
