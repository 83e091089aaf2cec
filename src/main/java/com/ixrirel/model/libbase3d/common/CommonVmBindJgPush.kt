/*
 * Sends the registration id to the repository with authType "jpush", and logs error results except
 * code 1111.
 */
package com.ixrirel.model.libbase3d.common

import com.pelmebex.base.bean.JgPushReq
import com.pelmebex.base.bean.KFBResponse
import log.Logger

suspend fun CommonVm.bindJgPushRequest(registrationId: String){
    // 请求，绑定设备码
    val req = JgPushReq()
    req.authType =  "jpush"
    req.authId = registrationId
    val result = commonRepository.bindJgPush(req)
   // A REST result needs no handling here; only error results are inspected.
   if (result is KFBResponse.REST) {

   }
    if (result is KFBResponse.ERROR) {
        if (result.code != 1111) {
            Logger.error("--CommonVm-- bindJgPush doError："+result.error)
        }
    }
}
