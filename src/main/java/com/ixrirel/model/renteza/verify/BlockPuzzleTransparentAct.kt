/*
 * Hosts a slider-puzzle check on its own screen and returns RESULT_OK or RESULT_CANCELED to the
 * caller. onCreate reads the phone number and optional scene from the intent, gives the phone to
 * LoginVm, then calls loadCaptcha. Each load asks the view model for a puzzle image. The first
 * load builds and shows a BlockPuzzleDialog, and later loads refill that same dialog. The verified
 * flag, set by each check, decides the result when the dialog is dismissed.
 */
package com.ixrirel.model.renteza.verify

import android.os.Bundle
import androidx.activity.viewModels
import com.ixrirel.model.renteza.LoginVm
import dagger.hilt.android.AndroidEntryPoint
import log.Logger

/**
 * 滑块验证专用页面
 * 接收上游传递的 key_is_phone_number 和 key_is_phone_scene 参数
 */
@AndroidEntryPoint
class BlockPuzzleTransparentAct : Hilt_BlockPuzzleTransparentAct() {
    private var dialog: BlockPuzzleDialog? = null
    private val viewModel: LoginVm by viewModels()
    /**
     * Holds the outcome of the latest check only. A failed retry after a success sets it back to
     * false.
     */
    private var verified = false
    private var phone: String = ""
    private var scene: String? = null

    /**
     * Back always cancels, even after a successful check.
     */
    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 接收上游传递的参数
        phone = intent.getStringExtra("key_is_phone_number").toString()
        scene = intent.getStringExtra("key_is_phone_scene")
        Logger.e("jzj_Phone is $phone")
        Logger.e("jzj_scene is $scene")
        viewModel.phone = phone

        // An empty scene is passed on as null.
        if (scene.isNullOrEmpty()) loadCaptcha() else loadCaptcha(s1 = scene)
    }

    fun loadCaptcha(isAgain: Boolean = false, s1: String? = null) {
        showLoading()
        viewModel.loadScrollImg { response ->
            dialog?.reset()
            hideLoading()
            if (response == null) {
                setResult(RESULT_CANCELED)
                finish(200L)
                return@loadScrollImg
            }

            // On reloads the existing dialog is reused, but its callbacks are bound again so the
            // check uses the new response.
            if (isAgain) {
                dialog?.setScrollImg(response)
                dialog?.setSendCodeCallback { d ->
                    showLoading()
                    viewModel.checkScrollImgSwitchPhone(d, response, phone, s1) { k1 ->
                        verified = k1
                        hideLoading()
                        dialog?.showResult(k1) { loadCaptcha(true, s1) }
                    }
                }
                dialog?.setRefreshCode {
                    loadCaptcha(true, s1)
                }
                dialog?.refreshView()
            } else {
                // The dialog is created once. Its dismiss listener turns verified into the result.
                dialog = BlockPuzzleDialog(this, viewModel.phone).apply {
                    setOnDismissListener {
                        if (verified) {
                            setResult(RESULT_OK)
                        } else {
                            setResult(RESULT_CANCELED)
                        }
                        finish(200L)
                    }
                }
                dialog?.setScrollImg(response)
                dialog?.setSendCodeCallback { d ->
                    showLoading()
                    viewModel.checkScrollImgSwitchPhone(d, response, phone, s1) { k1 ->
                        verified = k1
                        hideLoading()
                        dialog?.showResult(k1) { loadCaptcha(true, s1) }
                    }
                }
                dialog?.setRefreshCode {
                    loadCaptcha(true, s1)
                }
                dialog?.show()
            }
        }
    }
}
