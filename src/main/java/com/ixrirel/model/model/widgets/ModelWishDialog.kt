/*
 * Shows a centred dialog where the user enters a description of up to 50 characters and attaches
 * up to 3 images, then submits them through ModelWishVm. imagePaths holds the chosen paths.
 * refreshImageList copies them into the grid adapter and appends an "add" cell while there is
 * still room. The add cell opens a photo chooser through TheRouter, and the chooser's result
 * returns through onActivityResult. A TextWatcher updates the character counter, cuts overflowing
 * text back to the limit with a throttled toast, and re-checks the submit button. The button is
 * enabled only when both the trimmed text and the image list are non-empty.
 */
package com.ixrirel.model.model.widgets

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.device.DisplayUtils
import app.model.databinding.WishDialogBinding
import app.util.getDimensionPixel
import app.util.getStringRes
import com.blankj.utilcode.util.ActivityUtils
import com.ixrirel.model.model.R
import com.pelmebex.base.dialog.BaseDialogFragment
import com.pelmebex.beauty.Toast.ToastHelper
import com.pelmebex.event.data.RTEvtAecName
import com.pelmebex.event.data.RTEvtTypeFirstPage
import com.pelmebex.event.data.reportClickEvent
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ModelWishDialog : Hilt_ModelWishDialog<WishDialogBinding>() {

    companion object {
        /**
         * Matched in onActivityResult to recognise the photo chooser's result.
         */
        private const val REQUEST_CODE_SELECT_IMAGE = 402
        private const val MAX_IMAGE_COUNT = 3
        private const val MAX_TEXT_LENGTH = 50
        /**
         * The minimum number of milliseconds between two overflow toasts.
         */
        private const val MSG_TOAST_INTERVAL = 2000L
    }

    private val viewModel: ModelWishVm by viewModels()
    private val adapter = ImageAdapter()
    /**
     * Holds the selected images. The adapter receives a fresh list built from these paths on each
     * refresh.
     */
    private val imagePaths = mutableListOf<String>()
    /**
     * Starting at 0 lets the first overflow always show a toast.
     */
    private var lastToastTime = 0L

    override fun setLayoutId(): Int {
        return R.layout.model_dialog_model_wish
    }

    override fun setDialogStyle(): Int {
        return com.pelmebex.bridge.R.style.dlg_LoadingDialog
    }

    override fun setParams() {
        val window: Window? = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window?.attributes
        params?.gravity = Gravity.CENTER
        // The dialog width is the screen width minus dp_30 on each side.
        params?.width = DisplayUtils.getScreenWidth(context) - getDimensionPixel(R.dimen.dp_30) * 2
        window?.attributes = params
    }

    override fun initView(view: View?) {
        mDataBind?.let { binding ->
            setupRecyclerView()
            bindClickListeners()
            setupTextWatcher()
            refreshImageList()
            updateSubmitButton()
        }
    }

    private fun setupRecyclerView() {
        mDataBind?.rvImages?.let { rv ->
            val layoutManager = GridLayoutManager(rv.context, 3)
            rv.layoutManager = layoutManager
            rv.adapter = adapter
            
            adapter.setOnAddClickListener {
                onAddClicked()
            }
            
            adapter.setOnDeleteClickListener { position ->
                onDeleteImage(position.toInt())
            }
        }
    }

    private fun onAddClicked() {
        selectImage()
    }

    private fun onDeleteImage(position: Int) {
        // An index at or past the end, such as the add cell's position, is ignored.
        if (position < imagePaths.size) {
            imagePaths.removeAt(position)
            refreshImageList()
        }
    }

    private fun bindClickListeners() {
        mDataBind?.let { binding ->
            binding.ivClose.setOnClickListener { onCancelClick(it) }
            binding.tvSubmit.setOnClickListener { onSubmitClick(it) }
        }
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun onSubmitClick(v: View) {
        submitWish()
    }

    private fun setupTextWatcher() {
        mDataBind?.etDescription?.addTextChangedListener(object : android.text.TextWatcher {
            // Set while truncating, because editable.delete calls afterTextChanged again on the
            // same watcher.
            private var isUpdating = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val currentLength = s?.length ?: 0
                val countText = getString(R.string.model_wish_text_count, currentLength, MAX_TEXT_LENGTH)
                
                val spanText = android.text.SpannableString(countText)
                val countStr = currentLength.toString()
                 // Only exactly 50 gets coloured. Pasting 52 characters first shows an uncoloured
                 // 52, then the truncation shows a red 50. The span covers the first
                 // countStr.length characters, which assumes the formatted string begins with the
                 // count.
                 if (currentLength == MAX_TEXT_LENGTH) {
                     spanText.setSpan(
                         android.text.style.ForegroundColorSpan(
                             resources.getColor(R.color.bd_red_fb51, null)
                         ),
                         0,
                         countStr.length,
                         android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                     )
                }
                
                mDataBind.tvCount.text = spanText
            }
            
            override fun afterTextChanged(s: android.text.Editable?) {
                if (isUpdating) return
                
                // 处理字数超限时的截断和Toast
                s?.let { editable ->
                    if (editable.length > MAX_TEXT_LENGTH) {
                        isUpdating = true
                        
                        val currentTime = System.currentTimeMillis()
                        // For example, a toast at 0 ms suppresses another overflow at 1500 ms, but
                        // one at 2100 ms shows again.
                        if (currentTime - lastToastTime > MSG_TOAST_INTERVAL) {
                            ToastHelper.getHelper().showText(getString(R.string.model_wish_text_overflow, MAX_TEXT_LENGTH))
                            lastToastTime = currentTime
                        }
                        
                        // 截断文字
                        editable.delete(MAX_TEXT_LENGTH, editable.length)
                        isUpdating = false
                    }
                }
                
                // Runs on every change, including the nested call that the truncation causes.
                updateSubmitButton()
            }
        })
    }


    private fun selectImage() {
        // For example, with 2 images chosen, 1 remains, so the chooser opens in single-select
        // mode.
        val remainingCount = MAX_IMAGE_COUNT - imagePaths.size
        if (remainingCount <= 0) {
            ToastHelper.getHelper().showText(getString(R.string.model_wish_max_images, MAX_IMAGE_COUNT))
            return
        }
        Log.d("ModelWishDialog", "selectImage: remainingCount=$remainingCount")
        
        // Navigating with this fragment and the request code sends the chooser's result to
        // onActivityResult.
        TheRouter.build("/ph/ChoosePhotoTransparentAct")
            .withInt("max_select_count", remainingCount)
            .withBoolean("multi_select", remainingCount > 1)
            .navigation(this, REQUEST_CODE_SELECT_IMAGE)
    }

    private fun submitWish() {
        val content = mDataBind?.etDescription?.text?.toString()?.trim() ?: ""
        
        showLoading()
        reportClickEvent(RTEvtTypeFirstPage.HomePage, RTEvtAecName.ModelWishSubmit)
        
        // The result arrives through the callback. Loading is hidden there.
        viewModel.submitWish(imagePaths, content) { success ->
            onSubmitResult(success)
        }
    }

    private fun onSubmitResult(success: Boolean) {
        hideLoading()
        // On failure the dialog stays open with its text and images, so the user can submit again.
        if (success) {
            ToastHelper.getHelper().showText(getStringRes(R.string.model_wish_submit_success))
            dismiss()
        }
    }

    private fun refreshImageList() {
        val mixedList = mutableListOf<String>()
        mixedList.addAll(imagePaths)
        if (imagePaths.size < MAX_IMAGE_COUNT) {
            // The "add" marker is appended only below the limit, so the grid never holds more than
            // 3 cells.
            mixedList.add("add")
        }
        adapter.setNewInstance(mixedList)
        updateSubmitButton()
    }

    private fun updateSubmitButton() {
        mDataBind?.let { binding ->
            val content = binding.etDescription.text?.toString()?.trim() ?: ""
            // Both text and at least one image are required. The colour change below mirrors the
            // enabled state.
            val isEnabled = content.isNotEmpty() && imagePaths.isNotEmpty()

            binding.tvSubmit.isEnabled = isEnabled
            if (isEnabled) {
                binding.tvSubmit.getHelper().setBackgroundColorNormal(resources.getColor(com.pelmebex.base.R.color.base_blue_157, null))
            } else {
                binding.tvSubmit.getHelper().setBackgroundColorNormal(resources.getColor(com.pelmebex.base.R.color.base_blue_b5d, null))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SELECT_IMAGE && resultCode == Activity.RESULT_OK) {
            val selectedImages = data?.getStringArrayListExtra("image_path_list")
            // A non-empty list extra is treated as multi-select. Otherwise the single "image_path"
            // extra is read.
            if (selectedImages != null && selectedImages.isNotEmpty()) {
                // 多选模式
                for (imagePath in selectedImages) {
                    // The limit is checked for each item, so extra paths past 3 are silently
                    // dropped and empty paths are skipped.
                    if (imagePaths.size < MAX_IMAGE_COUNT) {
                        if (imagePath.isNotEmpty()) {
                            imagePaths.add(imagePath)
                        }
                    }
                }
                refreshImageList()
            } else {
                // 单选模式
                val imagePath = data?.getStringExtra("image_path")
                // A null or empty path, or an already full list, leaves the list unchanged.
                if (!imagePath.isNullOrEmpty() && imagePaths.size < MAX_IMAGE_COUNT) {
                    imagePaths.add(imagePath)
                    refreshImageList()
                }
            }
        }
    }
}
