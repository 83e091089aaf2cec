/*
 * Sends a wish made of image paths and text through the repository inside launchRequest and
 * reports the outcome to a Boolean callback. A REST response gives true. An ERROR whose code is
 * not 1111 gives false, a log line and a toast of the error message.
 */
package com.ixrirel.model.model.widgets

import android.app.Application
import com.ixrirel.model.model.model.ModelRepository
import com.pelmebex.base.base.BaseViewModel
import com.pelmebex.base.bean.KFBResponse
import com.pelmebex.base.bean.ModelWishReq
import com.pelmebex.beauty.Toast.ToastHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import log.Logger

@HiltViewModel
class ModelWishVm @Inject constructor(
    application: Application,
    private val repository: ModelRepository
) : BaseViewModel(application) {

    companion object {
        const val TAG = "--ModelWishVm--"
    }

    fun submitWish(images: List<String>, content: String, success: (Boolean) -> Unit) {
        val req = ModelWishReq(images.toMutableList(), content)
        launchRequest {
            when (val resp = repository.addModelWish(req)) {
                is KFBResponse.REST -> {
                    success.invoke(true)
                }
                is KFBResponse.ERROR -> {
                    // code 1111 is ignored here
                    if (resp.code != 1111) {
                        val msg = resp.error
                        success.invoke(false)
                        Logger.info("$TAG clickLatestModel error:$msg")
                        ToastHelper.getHelper().showText(msg)
                    }
                }
                else -> {}
            }
        }
    }
}
