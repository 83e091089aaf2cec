/*
 * Opens a photo preview from intent extras, either as a single-photo dialog or as the multi-slot
 * dialog. In multi mode it first measures the image at key_img_url behind a loading indicator. It
 * then passes the measured size, URL list and start slot to the dialog and shows it, or finishes
 * if measuring fails. Either dialog finishes the activity 200 ms after it is dismissed.
 */
package com.pelmebex.bridge.ui.transition.preview

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import util.loadImageSize
import dagger.hilt.android.AndroidEntryPoint
import log.Logger

@AndroidEntryPoint
class PhotoPreviewAct : Hilt_PhotoPreviewAct() {

    /**
     * Built on first access, so only the dialog for the chosen mode is created.
     */
    private val singleDialog: PhotoPreviewDialog by lazy { createSingleDialog() }
    private val multDialog: PhotoMultPreviewDialog by lazy { createMultDialog() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val imgUrl = intent.getStringExtra("key_img_url")
        val imgUrls = intent.getStringArrayListExtra("key_img_urls")
        val multImgUrl = intent.getBooleanExtra("key_mult_img_url", false)
        val index = intent.getIntExtra("key_mult_img_index", 0)

        lifecycleScope.launchWhenCreated {
            if (multImgUrl){
                showLoading()
                loadImageSize(imgUrl) { success, width, height ->
                    hideLoading()
                    Logger.e("$LOG_TAG success：$success width:$width height:$height")
                    if (success){
                        // Fields are set before show because the dialog reads them in initView.
                        // The one measured size sets the pager ratio for every page.
                        multDialog.also {
                            it.imageUrl = imgUrl
                            it.width = width
                            it.height = height
                            // A missing list becomes empty, which leaves the pager without pages.
                            it.imageUrls = imgUrls ?: ArrayList()
                            it.index = index
                            it.dismissListener = { onMultPreviewDismissed() }
                            it.show(supportFragmentManager, "PhotoPreviewDialog")
                        }
                    }else{
                        finish()
                    }
                }
            }else{
                singleDialog.also {
                    it.imgUrl = imgUrl
                    it.dismissListener = { onSinglePreviewDismissed() }
                    it.show(supportFragmentManager, "PhotoPreviewDialog")
                }
            }
        }

    }

    private fun createSingleDialog() = PhotoPreviewDialog()

    private fun createMultDialog() = PhotoMultPreviewDialog()

    private fun onMultPreviewDismissed() {
        finishDelayed(200L)
    }

    private fun onSinglePreviewDismissed(){
        finishDelayed(200L)
    }

    companion object {
        const val LOG_TAG = "--PhotoPreviewAct--"
    }
}
