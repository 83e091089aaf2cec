/*
 * Transparent picker that shows a photo-source sheet on start and hands the chosen image paths
 * back to its caller through setResult. loadData reads the intent extras and shows the sheet.
 * Tapping an option asks PhotoListVm to open the camera or the gallery with the stored limit. The
 * returned result goes to processActivityResult together with PhotoUploadVm. Its success callback
 * ends the activity with RESULT_OK and one or many paths, while its failure callback and the back
 * key end it with RESULT_CANCELED.
 */
package com.ixrirel.model.libbase3d.photo

import com.ixrirel.model.libbase3d.R
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import adapter.OptionSheetAdapter
import app.dialog.OptionSheetDialog
import app.util.isNotEmptyCollection
import com.pelmebex.bridge.photo.PhotoUploadVm
import com.pelmebex.bridge.vm.PhotoWechatVm
import dagger.hilt.android.AndroidEntryPoint
import layoutbinding.PrintPhotoListActBinding
import app.listener.OptionClickListener

// 透明的选图 Activity，选择结果通过 setResult 返回
@AndroidEntryPoint
class ChoosePhotoTransparentAct : Hilt_ChoosePhotoTransparentAct<PrintPhotoListActBinding>(),
    OptionClickListener {
    val photoVm by viewModels<PhotoListVm>()
    val wechatVm by viewModels<PhotoWechatVm>()
    private val photoUploadVm by viewModels<PhotoUploadVm>()

    // 是否需要裁剪及最大选择数量
    private var needCrop = false
    private var maxSelectCount = 1 // 默认为单选
    private var multiSelect = false // 是否允许多选

    companion object {
        private const val TAG = "--ChoosePhotoTransparentAct--"
        const val MAX_SELECT_COUNT_KEY = "max_select_count"  // 最大选择数量的键名
        const val MULTI_SELECT_KEY = "multi_select" // 是否多选标志
    }

    override fun setLayoutId() = R.layout.base3d_act_print_photo_list

    override fun setTopView(): View = mDataBind.titleInclude.root

    /**
     * Type 0 opens the camera and type 1 the gallery, other types are ignored, and each pick
     * starts from an empty photoList.
     */
    override fun onOptionClick(itemType: Int, position: Int) {
        when (itemType) {
            0 -> {
                photoVm.photoList.clear()
                photoVm.openCamera(this, maxSelectCount)
            }

            1 -> {
                photoVm.photoList.clear()
                photoVm.openGallery(this, maxSelectCount)
            }

            else -> {}
        }
    }

    /**
     * Built lazily on its first use in loadData; touching outside does not dismiss it.
     */
    val sheetDialog by lazy {
        val adapter = OptionSheetAdapter(context = this)
        adapter.setItemList(wechatVm.getSheetItems())
        OptionSheetDialog(this).build().setAdapter(adapter).setCanceledOnTouchOutside(false)
            .setOnOptionClickListener(this)
            .setTitle(getString(R.string.base_common_piclistact_picfrom))
            .setSelectType(1)
    }

    /**
     * The extras must be read before the sheet is shown, because option clicks pass maxSelectCount
     * on.
     */
    override fun loadData(savedInstanceState: Bundle?) {
        // 检查是否有裁剪参数
        photoVm.needCrop = intent.getBooleanExtra("need_crop", false)
        // 获取最大选择数量参数
        maxSelectCount = intent.getIntExtra(MAX_SELECT_COUNT_KEY, 1) // 默认为单选
        multiSelect = intent.getBooleanExtra(MULTI_SELECT_KEY, false) // 是否多选
        Log.d(TAG, "loadData: maxSelectCount=$maxSelectCount, multiSelect=$multiSelect")

        sheetDialog.show()
        // Cancelling finishes without setResult, so the caller receives RESULT_CANCELED.
        sheetDialog.setOnCancelClickListener {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Loading is shown for every result except when cropping is on and the request code is
        // 103; both callbacks hide it again.
        if (!photoVm.needCrop || requestCode != 103) {
            showLoading()
            setLoadingText(R.string.base3d_image_uploading)
        }
        photoVm.processActivityResult(
            data,
            requestCode,
            resultCode,
            this@ChoosePhotoTransparentAct.photoUploadVm,
            this@ChoosePhotoTransparentAct,
            success = { imagePaths ->
                // 处理照片结果，直接发送到JS
                hideLoading()
                if (imagePaths.isNotEmptyCollection()) {
                    // 如果允许多选，则发送所有照片
                    if (multiSelect && imagePaths.size > 1) {
                        sendMultiplePhotosToJs(imagePaths)
                    } else {
                        // 单选或默认发送第一张照片
                        sendSinglePhotoToJs(imagePaths[0])
                    }
                }
            })  {
            // 错误结果处理
            hideLoading()
            // Reuses onBackPressed so a failed pick also ends with RESULT_CANCELED.
            this@ChoosePhotoTransparentAct.onBackPressed()
        }
    }
    
    /**
     * 发送单张照片到JS
     */
    private fun sendSinglePhotoToJs(url: String) {
        Log.d("TAG", "sendToJs: $url")
        val intent = Intent()
        // The same path goes under both keys, so a caller reading either key gets it.
        intent.putExtra("KEY_JS_AI_PHOTO_DATA", url)
        // 同时写入image_path参数
        intent.putExtra("image_path", url)
        setResult(RESULT_OK, intent)
        finish()
    }
    
    /**
     * 支持发送多张照片
     */
    private fun sendMultiplePhotosToJs(paths: List<String>) {
        Log.d("TAG", "sendToJsMultiple: $paths")
        val intent = Intent()
        // 如果有多张图片，可以将第一张作为主图片
        if (paths.isNotEmptyCollection()) {
            // 将所有图片路径作为数组返回
            intent.putStringArrayListExtra("image_path_list", ArrayList(paths))
            // 同时设置第一张为单图片
            intent.putExtra("image_path", paths.getOrNull(0) ?: "")
            // Both single-path keys hold the first entry; for example, three paths give a
            // three-item image_path_list plus the first path under image_path and
            // KEY_JS_AI_PHOTO_DATA.
            intent.putExtra("KEY_JS_AI_PHOTO_DATA", paths.getOrNull(0) ?: "")
        }
        setResult(RESULT_OK, intent)
        finish()
    }


    override fun onBackPressed() {
        // 活动返回
        setResult(RESULT_CANCELED)
        finish()
    }
}
