/*
 * Reads key_transition_type from its intent and acts on that type: it opens the image picker for a
 * result, routes to feedback, or simply closes. In the picker case it relays the picker's result
 * code and data back to its own caller and then finishes, so the caller gets a single result per
 * launch.
 */
package com.pelmebex.bridge.ui

import android.content.Intent
import android.os.Bundle
import com.pelmebex.imagepicker.ui.ImageGridActivity
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import com.pelmebex.imagepicker.ImagePickerConfig
import app.core.ActivityLauncher

@AndroidEntryPoint
class PrintProcessTransitionAct : Hilt_PrintProcessTransitionAct() {
    /**
     * Every type value is negative. The getIntExtra default of 0 matches none of them and falls
     * into the empty else branch, so onCreate does not finish the activity in that case.
     */
    companion object {
        const val TYPE_PHOTO_PICKER = -1   // 选择图片
        const val TYPE_MINI_PROGRAM = -2    // 跳转小程序
        const val TYPE_FEEDBACK = -3
        const val TYPE_ALI_PAY = -4
        const val TYPE_UNUSED_5 = -5 // 临时预留
        const val TYPE_UNUSED_6 = -6 // 临时预留
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when (intent.getIntExtra("key_transition_type", 0)) {
            TYPE_PHOTO_PICKER -> {
                // A limit of 1 or less, including 0 or negatives, gives single selection with
                // limit 1. For example, 3 gives multi-select with limit 3.
                val photoCount = intent.getIntExtra("key_photo_limit", 1)
                if (photoCount <= 1) {
                    ImagePickerConfig.getInstance().selectLimit = 1
                    ImagePickerConfig.getInstance().multiMode = false
                } else {
                    ImagePickerConfig.getInstance().selectLimit = photoCount
                    ImagePickerConfig.getInstance().multiMode = true
                }
                // Request code 103 is not compared in onActivityResult, which forwards whatever
                // result arrives.
                ActivityLauncher(this)
                    .setTarget(ImageGridActivity::class.java)
                    .startForResult(103)

            }
            TYPE_FEEDBACK -> {
                TheRouter.build("/personal/FeedBackAct").navigation()
                finish()
            }
            TYPE_ALI_PAY -> {
                val orderInfo = intent.getStringExtra("key_ali_pay_order")
                finish()
            }
            TYPE_MINI_PROGRAM -> {
                val miniProgramPath = intent.getStringExtra("key_mp_custom_path")
                finish()
            }
            TYPE_UNUSED_5 -> {
                finish()
            }
            TYPE_UNUSED_6 -> {
                finish()
            }
            else -> {}
        }
    }

    override fun onBackPressed() {
        // Back reports RESULT_CANCELED explicitly, so the caller receives a cancel result instead
        // of a forwarded picker result.
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        setResult(resultCode, data)
        finish()
    }
}
