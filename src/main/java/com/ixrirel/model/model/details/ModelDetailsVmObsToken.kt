package com.ixrirel.model.model.details

import com.pelmebex.base.bean.KFBResponse
import com.pelmebex.base.bean.OssTokenResponse
import log.Logger
import app.util.isNotNullOrEmpty

/**
 * 获取obs token
 *
 */
internal suspend fun getObsTokenLambda(type: String?, vm: ModelDetailsVm, callback: (OssTokenResponse?) -> Unit) {
    // An explicit type wins; otherwise the suffix is taken from the STL URL, and "stl" is the
    // fallback when there is no URL.
    val suffix = if (type.isNotNullOrEmpty()) {
        type!!
    } else {
        if (vm.stlUrl.isNotNullOrEmpty()) {
            // The cut is made after the last dot in the whole URL, so "a.b/c.stl" yields
            // "stl".
            vm.stlUrl!!.substring(vm.stlUrl!!.lastIndexOf(".") + 1)
        } else {
            "stl"
        }
    }
    val response = vm.getRepository().requestOssToken("print3dTemp", suffix)
    if (response is KFBResponse.REST) {
        callback(response.res)
    }
    if (response is KFBResponse.ERROR) {
        // errors with code 1111 get neither a callback nor a log entry
        if (response.code != 1111) {
            callback(null)
            Logger.e("--ModelDetailsVm-- getObsToken doError error:${response.error}")
        }
    }
}
