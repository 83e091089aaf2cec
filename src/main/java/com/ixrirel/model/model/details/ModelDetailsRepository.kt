/*
 * Wraps calls to a printing REST service for model details, slicing, print jobs, model downloads,
 * uploads and storage tokens, each as a suspend function. Most methods pass a lambda that calls
 * PrintApiService to requestRest2, with a label naming the method, and return its KFBResponse
 * unchanged. Two methods unwrap the result instead: uploadFile reduces the call to true or false,
 * and the one-argument getOssTokenRest reduces it to a token or null. The class keeps no state of
 * its own between calls.
 */
package com.ixrirel.model.model.details

import android.app.Application
import app.print3d.api.PrintApiService
import com.pelmebex.base.base.BaseRepository
import com.pelmebex.base.bean.CancelJobReq
import com.pelmebex.base.bean.CreateModelSliceReq
import com.pelmebex.base.bean.CurrentSliceJobResp
import com.pelmebex.base.bean.DownloadModelDropReq
import com.pelmebex.base.bean.KFBResponse
import com.pelmebex.base.bean.ModelDownloadAddReq
import com.pelmebex.base.bean.ModelDownloadAddResp
import com.pelmebex.base.bean.ModelImportReq
import com.pelmebex.base.bean.ModelSliceResultResp
import com.pelmebex.base.bean.ModelStoreDetailBean
import com.pelmebex.base.bean.OssTokenResponse
import com.pelmebex.base.bean.PrinterDeviceResp
import com.pelmebex.base.bean.Scad2stlReq
import com.pelmebex.base.bean.Scad2stlResp
import com.pelmebex.base.bean.Submit3DPrintReq
import com.pelmebex.base.bean.UserActionReq
import com.pelmebex.base.config.UserConfig
import log.Logger
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.util.HashMap
import javax.inject.Inject

/**
 * Built by injection; the Application goes to BaseRepository and the API service backs every
 * method.
 */
class ModelDetailsRepository @Inject constructor(
    application: Application,
    private val restApi: PrintApiService
) : BaseRepository(application) {
    suspend fun queryPrintDevice(deviceId: String?): KFBResponse<PrinterDeviceResp> = requestRest2("queryPrintDevice") { restApi.getDeviceInfo(deviceId) }
    suspend fun rejectPrintJob(req: CancelJobReq?): KFBResponse<Any> = requestRest2("rejectPrintJob") { restApi.rejectPrintJob(req) }
    suspend fun scad2stl(req: Scad2stlReq): KFBResponse<Scad2stlResp> = requestRest2("") { restApi.convertScadToStl(req) }
    suspend fun submit3DPrint(req: Submit3DPrintReq): KFBResponse<String> =requestRest2("") { restApi.createPrintJob(req) }
    suspend fun submitDirect3DPrint(req: Submit3DPrintReq): KFBResponse<String> =requestRest2("submitDirect3DPrint") { restApi.submitPrintJob(req) }
    /**
     * Sends a multipart upload to path, with map as extra form parts, part as the file and a fixed
     * fourth argument. It returns true whenever the call finishes without throwing, so the
     * response itself is never checked. Any exception is logged and printed and gives false
     * instead of reaching the caller.
     */
    suspend fun uploadFile(path: String, map: HashMap<String, RequestBody>, part: MultipartBody.Part): Boolean{
         try {
           restApi.uploadFile(path, map, part, "upload-value")
        } catch (e: Exception) {
            Logger.e("$TAG uploadFile ${e.message}")
            e.printStackTrace()
            return false
        }
        return true
    }

    suspend fun uploadUserAction(req: UserActionReq): KFBResponse<Any> = requestRest2("uploadUserAction") { restApi.logUserAction(req) }
    suspend fun autoPrintJob(req: CancelJobReq?): KFBResponse<Any> = requestRest2("autoPrintJob") { restApi.autoPrintJob(req) }
    suspend fun cancelPrintJob(req: CancelJobReq?): KFBResponse<Any> = requestRest2("cancelPrintJob") { restApi.cancelPrintJob(req) }
    suspend fun clickMaterialDeplete(id: String?): KFBResponse<Boolean> = requestRest2("clickMaterialDeplete") { restApi.clickMaterialDeplete(id) }
    suspend fun createModelDetail(id: String?): KFBResponse<ModelStoreDetailBean> = requestRest2("createModelDetail") {
        // The device type is null when UserConfig holds no printer, and it is then passed to the
        // API as null; queryModelDetail does the same.
        val deviceType = UserConfig.printerDevice?.deviceType
        restApi.getCreateModelDetail(id, deviceType)
    }
    suspend fun createModelSlice(req: CreateModelSliceReq?): KFBResponse<String> = requestRest2("createModelSlice") { restApi.createPrintJobSlice(req) }
    suspend fun deviceStateMark(id: String?): KFBResponse<Boolean> = requestRest2("deviceStateMark") { restApi.getDeviceStateMark(id) }
    /**
     * This overload returns the whole response. The one below takes only objectName and unwraps
     * the result.
     */
    suspend fun getOssTokenRest(fileName: String, bucket: String): KFBResponse<OssTokenResponse> = requestRest2("getOssTokenRest") { restApi.getOssTokenRest(fileName, bucket, "1") }
    suspend fun getOssTokenRest(objectName: String): OssTokenResponse ?{
        // Sends an empty first argument and objectName as the second. A REST result gives its
        // payload cast to OssTokenResponse?, an ERROR gives null, and any other response type also
        // gives null. An ERROR is logged unless its code is 1111.
        return when(val res = requestRest2("getOssTokenRest") { restApi.getOssTokenRest("",objectName, "1") }){
            is KFBResponse.REST -> return res.res as OssTokenResponse?
            is KFBResponse.ERROR -> {
                if(res.code != 1111){
                    Logger.e("$TAG"+" getOssTokenRest "+res.error)
                }
                return null
            }
            else -> null
        }

    }
    suspend fun modelDownloadAdd(req: ModelDownloadAddReq): KFBResponse<ModelDownloadAddResp> = requestRest2("modelDownloadAdd") { restApi.addModelDownload(req) }
    suspend fun modelDownloadDrop(req: DownloadModelDropReq): KFBResponse<Any> = requestRest2("modelDownloadDrop") { restApi.dropModelDownloads(req) }
    suspend fun modelDownloadInfo(id: String): KFBResponse<ModelDownloadAddResp> = requestRest2("modelDownloadInfo") { restApi.getModelDownloadInfo(id) }
    suspend fun modelImport(req: ModelImportReq): KFBResponse<Any> = requestRest2("modelImport") { restApi.importModel(req) }
    suspend fun queryCurrentSlice(id: String?): KFBResponse<CurrentSliceJobResp> = requestRest2("queryCurrentSlice") { restApi.getCurrentSliceJob(id) }
    suspend fun queryModelDetail(id: String?): KFBResponse<ModelStoreDetailBean> = requestRest2("queryModelDetail") {
        val deviceType = UserConfig.printerDevice?.deviceType
        restApi.getModelDetail(id, deviceType)
    }
    suspend fun queryModelSliceResult(req: CreateModelSliceReq?): KFBResponse<ModelSliceResultResp> = requestRest2("queryModelSliceResult") {
        // If fineness is null it is set to "standard" on the caller's request object, so the
        // caller sees the change too. A null req is left as null and sent as it is.
        req?.fineness = req?.fineness ?: "standard"
        restApi.queryModelSlice(req)
    }
    suspend fun queryPrintDetail(id: String): KFBResponse<ModelSliceResultResp> = requestRest2("queryPrintDetail") { restApi.getPrintJobDetail(id) }

    companion object {
        /**
         * Put at the start of this class's log messages.
         */
        const val TAG = "--ModelDetailsRepository--"
    }
}
