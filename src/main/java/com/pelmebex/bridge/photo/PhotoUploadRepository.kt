/*
 * Wraps PrintApiService calls for photo uploads: fetching an OSS token through the base class's
 * requestWithTag and posting a multipart file to a given URL. Upload failures are logged and
 * reported as false rather than thrown to the caller.
 */
package com.pelmebex.bridge.photo

import android.app.Application
import app.print3d.api.PrintApiService
import com.pelmebex.base.base.BaseRepository
import com.pelmebex.base.bean.OssTokenResponse
import com.pelmebex.base.work.AppLogTask
import java.util.HashMap
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PhotoUploadRepository @Inject constructor(
   application: Application,
    var  restApi: PrintApiService
) :
    BaseRepository(application) {



    // Falls back to the response's res field when data is null
    suspend fun getOssToken(name: String, type: String): OssTokenResponse? =
        requestWithTag("PhotoUploadRepository getOssToken") {
            // Argument order is type before name, the reverse of this method's own parameters,
            // with the fixed string "1" as the third argument.
            restApi.getOssTokenRest(type, name, "1")
        }.let { it.data ?: it.res }


    suspend fun uploadFile( url: String,  map: HashMap<String, RequestBody>,  part: MultipartBody.Part): Boolean {
        try {
            // The response value is ignored, so returning without an exception counts as success.
            restApi.uploadFile(url,map,part,"upload-value")
            return true
        }catch (e:Exception){
            AppLogTask.get().pushEventLog("PhotoUploadRepository","uploadFile ${e.message}")
            e.printStackTrace()
            return false
        }
    }

}
