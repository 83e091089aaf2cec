/*
 * Builds a print request from the given file address and fineness plus identifiers held by vm,
 * then submits it. The server's string result goes to onResult. Errors other than code 1111 pass
 * null, are logged and shown as a toast.
 */
package com.ixrirel.model.model.details

import com.pelmebex.base.bean.KFBResponse
import com.pelmebex.base.bean.Submit3DPrintReq
import com.pelmebex.base.config.UserConfig
import com.pelmebex.beauty.Toast.ToastHelper
import log.Logger

/**
 * 提交3D打印任务
 *
 */
internal suspend fun submit3DPrintLambda(
    stlUrl: String,
    fineness: String,
    vm: ModelDetailsVm,
    onResult: (String?) -> Unit
) {
    val req = Submit3DPrintReq()
    req.stlUrl = stlUrl
    req.fineness = fineness
    // The device id comes from the screen arguments first, then from the configured printer, and
    // is null if neither is set.
    req.deviceSn = vm.argsBean?.deviceSn ?: UserConfig.printerDevice?.sn
    req.modelSn = vm.modelOperateSn
    req.printFrom = vm.downloadFrom
    val response = vm.getRepository().submit3DPrint(req)
    if (response is KFBResponse.REST) {
        onResult(response.res)
    }
    if (response is KFBResponse.ERROR) {
        // errors with code 1111 get neither a callback nor a toast
        if (response.code != 1111) {
            onResult(null)
            Logger.e("--ModelDetailsVm-- submit3DPrint error:${response.error}")
            ToastHelper.getHelper().showText(response.error)
        }
    }
}
