/*
 * Holds the state of one model details and print screen and turns it into repository requests.
 * parseIntent fills the fields from the route arguments, and the other methods build their
 * requests from those fields. Each network method runs inside launch, checks whether the
 * repository answered with KFBResponse.REST or KFBResponse.ERROR, and reports through a callback.
 * An ERROR with code 1111 produces no callback, toast or log. The query methods write server
 * results back into both the fields and argsBean, and createModelSlice stores the sliceSn that the
 * auto, cancel, reject, detail and direct print calls later send.
 */
package com.ixrirel.model.model.details

import android.app.Application
import android.content.Intent
import com.ixrirel.model.libbase3d.util.toZoom
import com.ixrirel.model.model.R
import com.pelmebex.base.base.BaseViewModel
import com.pelmebex.base.bean.CancelJobReq
import com.pelmebex.base.bean.CreateModelSliceReq
import com.pelmebex.base.bean.CurrentSliceJobResp
import com.pelmebex.base.bean.KFBResponse
import com.pelmebex.base.bean.ModelImportReq
import com.pelmebex.base.bean.ModelSliceResultResp
import com.pelmebex.base.bean.ModelStoreDetailBean
import com.pelmebex.base.bean.ModelTransformsData
import com.pelmebex.base.bean.OssTokenResponse
import com.pelmebex.base.bean.PrintParamBean
import com.pelmebex.base.bean.PrinterDeviceResp
import com.pelmebex.base.bean.Scad2stlReq
import com.pelmebex.base.bean.Scad2stlResp
import com.pelmebex.base.bean.Submit3DPrintReq
import com.pelmebex.base.bean.UserActionReq
import com.pelmebex.base.config.UserConfig
import com.pelmebex.beauty.Toast
import com.pelmebex.bean.RouteArgsBean
import com.pelmebex.network.util.RequestUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import log.Logger
import okhttp3.MultipartBody
import okhttp3.RequestBody
import app.util.getStringRes

/**
 * Screen state lives in public mutable fields rather than observable streams, so callers must run
 * parseIntent, or set the fields, before starting requests that read them.
 */
@HiltViewModel
internal class ModelDetailsVm @Inject constructor(
    application: Application,
    private val rep: ModelDetailsRepository
) : BaseViewModel(application) {

    /**
     * Server error codes that some methods treat as special outcomes instead of plain failures.
     */
    companion object {
        const val LOG_TAG = "--ModelDetailsVm--"
        /**
         * When createModelSlice gets this error code, it reports success(true, true) with no toast
         * and only logs the error.
         */
        const val CODE_SLICE_DUPLICATE = 60101015 //创建切片单
        /**
         * When submitDirect3DPrint gets this code, it reports result(true, null, false):
         * submitted, but with no printSn and no toast.
         */
        const val CODE_PRINT_DUPLICATE = 60101015 //打印重复
        /**
         * When submitDirect3DPrint gets this code, it reports result(false, null, true) so the
         * caller can tell a busy device from other failures, which also show a toast.
         */
        const val CODE_PRINT_BUSY = 60101014 //设备正在打印中
    }

    /**
     * Read from the intent extra "key_args_composite_url". createModelSlice sends it as the
     * request stlUrl, and queryModelSliceResult prefers it over stlUrl.
     */
    var compositeUrl: String? = null
    var needAddSupport: Boolean? = null
    /**
     * This and the two support fields below are copied unchanged, null included, into the
     * createModelSlice request.
     */
    var enableSupport: Boolean? = null
    var adhesionEnable: Boolean? = null
    var supportType: String? = null

    //缩放值
    var scale: Double? = null
    var modelIsRecommendedScale: Boolean = false

    /**
     * Sent as the models list of the slice request. Any element with flipFlag true also makes the
     * request flipFlag true.
     */
    var modelTransforms: List<ModelTransformsData>? = null


    var levelingBeforePrint: Boolean? = null
    /**
     * Passed unchanged into the submitDirect3DPrint request.
     */
    var printParam: PrintParamBean? = null
    /**
     * Set only by queryPrintDevice. The two query methods use a null value here to decide whether
     * that device lookup is still needed.
     */
    var printerDevice: PrinterDeviceResp? = null

    var sliceType: String? = null

    /**
     * 来源 可null
     */
    var source: String? = null
    var adhesionFlag: Boolean? = null
    var cushionHeight: Float? = null

    var modelName: String? = null
    var stlUrl: String? = null
    /**
     * parseIntent stores "" rather than null when the route has no serial, and successful queries
     * overwrite it with the server's modelSn.
     */
    var modelSn: String? = null
    var defaultGcode: String? = null
    var downloadFrom: String? = null
    var modelFrom: String? = null
    /**
     * Only the first element is used by the serial getters below. queryModelSliceResult can
     * replace the whole list with a single entry.
     */
    var componentSns: List<String>? = null
    var componentSn: String? = null
    var isEdit = false
    var isTextModeling = false
    /**
     * Last successful result of createModelDetail or queryModelDetail; an error leaves the
     * previous value in place.
     */
    var mModelDetailBean: ModelStoreDetailBean? = null
    /**
     * Route arguments from the intent. The query methods create an empty RouteArgsBean when this
     * is null so they can write server results into it.
     */
    var argsBean: RouteArgsBean? = null


    //模型切片结果数据
    var modelSliceResultResp: ModelSliceResultResp? = null
    var isEditPage = false

    /**
     * Cleared by parseIntent for text modeling and by every successful slice or print detail
     * query.
     */
    var queryDetails = false


    //模型预览图
    var modelPreview: String? = null

    var modelPreviews: ArrayList<String>? = null

    //切片sn
    var sliceSn: String? = null

    /**
     * Starts from the intent extra "key_args_fineness", is replaced by query results, and is the
     * default fileType of submit3DPrint.
     */
    var fineness: String? = null
    /**
     * Prefers modelSn. The elvis chain stops only on null, and parseIntent sets modelSn to "" when
     * it is missing, so after parseIntent the component fallback is reached only if modelSn is
     * later set to null.
     */
    val editModelSn: String
        get() {
            return modelSn
                ?: componentSns?.getOrNull(0)
                ?: ""
        }

    /**
     * Prefers the first component serial. Example: componentSns ["c1"] and modelSn "m1" give "c1",
     * while an empty list makes getOrNull return null and gives "m1".
     */
    val modelOperateSn: String
        get() {
            return componentSns?.getOrNull(0)
                ?: modelSn
                ?: ""
        }

    /**
     * Same as modelOperateSn but checks the single componentSn before the list. Example:
     * componentSn "c9" and componentSns ["c1"] give "c9".
     */
    val editModelOperateSn: String
        get() {
            return componentSn
                ?: componentSns?.getOrNull(0)
                ?: modelSn
                ?: ""
        }

    /**
     * Sends sliceSn in the request's sliceSn field, while cancel and reject put it in printSn.
     * Reports true on REST, and false plus an error toast on other errors.
     */
    fun autoPrintJob(success: (result: Boolean) -> Unit) {
        launch(block = {
            val repo = rep.autoPrintJob(CancelJobReq().apply {
                this.sliceSn = this@ModelDetailsVm.sliceSn
            })
            if (repo is KFBResponse.REST) {
                success(true)
            }
            if (repo is KFBResponse.ERROR) {
                val message = repo.error
                val code = repo.code
                if (code != 1111) {
                    success(false)
                    Toast.ToastHelper.helper.showError(message)
                    Logger.e("$LOG_TAG autoPrintJob error:$message")
                }
            }
        })
    }

    /**
     * The device serial comes from the route arguments first and the globally selected printer
     * second. Without either, deviceSn is sent as null.
     */
    fun cancelPrintJob(success: (result: Boolean) -> Unit) {
        launch(block = {
            val repo = rep.cancelPrintJob(CancelJobReq().apply {
                this.printSn = this@ModelDetailsVm.sliceSn
                this.deviceSn = this@ModelDetailsVm.argsBean?.deviceSn ?: UserConfig.printerDevice?.sn
            })
            if (repo is KFBResponse.REST) {
                success(true)
            }
            if (repo is KFBResponse.ERROR) {
                val message = repo.error
                val code = repo.code
                if (code != 1111) {
                    success(false)
                    Toast.ToastHelper.helper.showError(message)
                    Logger.e("$LOG_TAG cancelPrintJob error:$message")
                }
            }
        })
    }

    /**
     * The device serial is read from UserConfig only, at call time and before launch. success
     * receives repo.res, which may itself be null, and errors also give null with no toast, so a
     * null result does not by itself mean failure.
     */
    fun clickMaterialDeplete(success: (result: Boolean?) -> Unit) {
        val deviceSn = UserConfig.printerDevice?.sn
        launch(block = {
            val repo = rep.clickMaterialDeplete(deviceSn)
            if (repo is KFBResponse.REST) {
                success(repo.res)
            }
            if (repo is KFBResponse.ERROR) {
                val message = repo.error
                val code = repo.code
                if (code != 1111) {
                    success(null)
                    Logger.e("$LOG_TAG clickMaterialDeplete error:$message")
                }
            }
        })
    }

    /**
     * Stores the returned bean in mModelDetailBean before calling success. Errors give null and an
     * error toast.
     */
    fun createModelDetail(
        modelSn: String,
        success: (result: ModelStoreDetailBean?) -> Unit
    ) {
        launch(block = {
            val repo = rep.createModelDetail(modelSn)
            if (repo is KFBResponse.REST) {
                mModelDetailBean = repo.res
                success(mModelDetailBean)
            }
            if (repo is KFBResponse.ERROR) {
                val message = repo.error
                val code = repo.code
                if (code != 1111) {
                    success(null)
                    Logger.e("$LOG_TAG queryModelDetail error:$message")
                    Toast.ToastHelper.helper.showError(message)
                }
            }
        })
    }

    /**
     * The request is built before launch, so it captures the field values at call time; later
     * changes do not reach this request.
     */
    fun createModelSlice(success: (result: Boolean, duplicate: Boolean) -> Unit) {
        val bean = CreateModelSliceReq().apply {
            modelSn = modelOperateSn
            printFrom = downloadFrom
            stlUrl = compositeUrl
            fineness = this@ModelDetailsVm.fineness
            this.enableSupport = this@ModelDetailsVm.enableSupport
            this.adhesionEnable = this@ModelDetailsVm.adhesionEnable
            this.supportType = this@ModelDetailsVm.supportType
            openscadParam = argsBean?.openscadParam
            deviceSn = UserConfig.printerDevice?.sn
            // toZoom is called on the nullable scale, and a result of 0 is replaced by 100.
            // Example: a zero result sends 100, and any other result, such as 150, is sent as is.
            zoom = if (scale.toZoom() == 0) 100 else scale.toZoom()
            // True when at least one transform has flipFlag set to true. A null or empty list
            // gives false.
            flipFlag = modelTransforms?.firstOrNull { it.flipFlag == true } != null

            // Sent as true on every slice request built here.
            useModelPosition = true
            models = modelTransforms
        }
        launch(block = {
            val repo = rep.createModelSlice(bean)
            if (repo is KFBResponse.REST) {
                // The returned serial becomes the sliceSn used by the later print, cancel, reject
                // and detail calls.
                sliceSn = repo.res
                success(true, false)
            }
            if (repo is KFBResponse.ERROR) {
                val message = repo.error
                val code = repo.code
                if (code != 1111) {
                    // A duplicate is still reported as success, with the second flag set, no
                    // toast, and sliceSn left unchanged.
                    if (CODE_SLICE_DUPLICATE == code) {
                        success(true, true)
                    } else {
                        success(false, false)
                        Toast.ToastHelper.helper.showError(message)
                    }
                    Logger.e("$LOG_TAG createModelSlice error:$message code:$code")
                }
            }
        })
    }

    /**
     * Wraps the file in ProgressRequestBody so upload progress reaches onProgress, and sends it as
     * multipart form field "file" under the file's own name.
     */
    private fun buildFilePart(file: File, onProgress: (percent: Int) -> Unit): MultipartBody.Part {
        val body = ProgressRequestBody(file, onProgress)
        return MultipartBody.Part.createFormData("file", file.name, body)
    }

    fun fetchObsToken(type: String? = null, callback: (data: OssTokenResponse?) -> Unit) {
        launch(block = {
            // An explicit type wins; otherwise the suffix is taken from the last path segment of
            // the STL URL after its last dot, and "stl" is the fallback when there is no URL.
            val suffix = if (!type.isNullOrEmpty()) {
                type
            } else if (!stlUrl.isNullOrEmpty()) {
                // substringAfterLast returns the whole string when the delimiter is missing, so a
                // last segment without a dot, such as ".../model", makes "model" the suffix.
                stlUrl!!.substringAfterLast("/").substringAfterLast(".")
            } else {
                "stl"
            }
            val repo = rep.getOssTokenRest("print3dTemp", suffix)
            if (repo is KFBResponse.REST) {
                callback(repo.res)
            }
            if (repo is KFBResponse.ERROR) {
                val message = repo.error
                val code = repo.code
                if (code != 1111) {
                    callback(null)
                    Logger.e("$LOG_TAG getObsToken error:$message")
                }
            }
        })
    }

    /**
     * Null results from the upload are dropped, so onSuccess runs only with a URL. On failure the
     * caller hears nothing beyond the toast shown inside the upload.
     */
    fun importLocalModel(path: String, onSuccess: (String) -> Unit) {
        importLocalModelWithProgress(path, null) { url -> url?.let(onSuccess) }
    }

    /**
     * Uploads the local file with an OBS token and returns its CDN URL through onResult; a missing
     * token or a failed upload (tried twice) gives onResult(null) and a toast.
     */
    fun importLocalModelWithProgress(
        path: String,
        onProgress: ((Int) -> Unit)?,
        onResult: (String?) -> Unit
    ) {
        launch(block = {
            val file = File(path)
            // The file name after its last dot becomes the type, so "/x.y/m.stl" gives "stl".
            val type = file.name.substringAfterLast(".")
            val tokenRsp: OssTokenResponse = rep.getOssTokenRest(type) ?: run {
                // Without a token, the method reports null, shows a toast and returns from the
                // coroutine, so no upload is tried.
                onResult(null)
                Toast.ToastHelper.helper.showError(getStringRes(R.string.model_failed_oss_token))
                return@launch
            }
            val uploadPartMap = HashMap<String, RequestBody>(16)
            uploadPartMap["key"] = RequestUtil.convertTextRequestBody(tokenRsp.key ?: "")
            uploadPartMap["policy"] = RequestUtil.convertTextRequestBody(tokenRsp.policy ?: "")
            uploadPartMap["signature"] = RequestUtil.convertTextRequestBody(tokenRsp.signature ?: "")
            uploadPartMap["AccessKeyId"] = RequestUtil.convertTextRequestBody(tokenRsp.accessid ?: "")
            uploadPartMap["success_action_status"] = RequestUtil.convertTextRequestBody("200")
            val body = buildFilePart(file) { percent -> onProgress?.invoke(percent) }
            var upload = rep.uploadFile(tokenRsp.host ?: "", uploadPartMap, body)
            if (!upload) {
                // A single retry with the same form parts and file body; no third attempt is made.
                upload = rep.uploadFile(tokenRsp.host ?: "", uploadPartMap, body)
            }
            if (!upload) {
                // Both attempts failed, so onResult gets null and the URL is never built.
                onResult(null)
                Toast.ToastHelper.helper.showError(getStringRes(R.string.model_failed_upload_file))
                Logger.e("$LOG_TAG importLocalModel upload failed")
                return@launch
            }
            val cdn = tokenRsp.cdn
            val ossUrl = if (!cdn.isNullOrEmpty() && cdn.endsWith("/")) {
                cdn.substring(0, cdn.length - 1)
            } else {
                tokenRsp.cdn
            } + "/${tokenRsp.key}"
            onResult(ossUrl)
        })
    }

    /**
     * The REST payload is cast to String?, and that value is passed on as the new model serial.
     * Errors give null and a toast.
     */
    fun modelImport(importReq: ModelImportReq, success: (modelSn: String?) -> Unit) {
        launch(block = {
            val repo = rep.modelImport(importReq)
            if (repo is KFBResponse.REST) {
                success(repo.res as String?)
            }
            if (repo is KFBResponse.ERROR) {
                val message = repo.error
                val code = repo.code
                if (code != 1111) {
                    success(null)
                    Logger.e("$LOG_TAG queryModelDetail error:$message")
                    Toast.ToastHelper.helper.showError(message)
                }
            }
        })
    }

    /**
     * Must run before the other methods, since their requests are built from the fields set here.
     */
    fun parseIntent(intent: Intent) {
        argsBean = intent.getParcelableExtra("key_args_bean")
        defaultGcode = intent.getStringExtra("key_args_gcode")
        // Missing name, serial and source values become "", while stlUrl falls back to the route's
        // modelUrl and stays null if both are missing.
        modelName = argsBean?.modelName ?: ""
        stlUrl = argsBean?.stlUrl ?: argsBean?.modelUrl
        modelSn = argsBean?.modelSn ?: ""
        downloadFrom = argsBean?.downloadFrom ?: ""
        modelFrom = argsBean?.modelFrom ?: ""
        componentSns = argsBean?.componentSns
        componentSn = argsBean?.componentSn
        isEdit = argsBean?.isEdit ?: false
        isTextModeling = argsBean?.isTextModeling ?: false
        queryDetails = argsBean?.queryDetails ?: false
        // sliceSn, fineness and the composite URL come from separate intent extras, not from
        // argsBean.
        sliceSn = intent.getStringExtra("key_args_gcode_slice_sn")
        fineness = intent.getStringExtra("key_args_fineness")
        compositeUrl = intent.getStringExtra("key_args_composite_url")
        // Text modeling turns off the details query in both the field and argsBean, so the two
        // copies stay in sync.
        if (queryDetails && isTextModeling) {
            queryDetails = false
            argsBean?.queryDetails = false
        }
    }

    /**
     * On REST, result is true when the server returned a current slice job and false when the data
     * is null. Errors give (null, null) plus a toast.
     */
    fun queryCurrentSlice(success: (result: Boolean?, data: CurrentSliceJobResp?) -> Unit) {
        launch(block = {
            val repo = rep.queryCurrentSlice(UserConfig.printerDevice?.sn)
            if (repo is KFBResponse.REST) {
                val data = repo.res
                success(null != data, data)
            }
            if (repo is KFBResponse.ERROR) {
                val message = repo.error
                val code = repo.code
                if (code != 1111) {
                    success(null, null)
                    Toast.ToastHelper.helper.showError(message)
                    Logger.e("$LOG_TAG queryModelDetail error:$message")
                }
            }
        })
    }

    /**
     * Like createModelDetail, but an error only logs and shows no toast.
     */
    fun queryModelDetail(
        modelSn: String,
        success: (result: ModelStoreDetailBean?) -> Unit
    ) {
        launch(block = {
            val repo = rep.queryModelDetail(modelSn)
            if (repo is KFBResponse.REST) {
                mModelDetailBean = repo.res
                success(mModelDetailBean)
            }
            if (repo is KFBResponse.ERROR) {
                val message = repo.error
                val code = repo.code
                if (code != 1111) {
                    success(null)
                    Logger.e("$LOG_TAG queryModelDetail error:$message")
                }
            }
        })
    }

    /**
     * Uses the same request type as slicing to look up an existing slice result. The request is
     * built inside launch, so it reads the fields when the coroutine runs.
     */
    fun queryModelSliceResult(success: (result: ModelSliceResultResp?) -> Unit) {
        launch(block = {
            val bean = CreateModelSliceReq().apply {
                modelSn = modelOperateSn
                printFrom = downloadFrom
                // Prefers the composite URL over the plain model URL.
                stlUrl = compositeUrl ?: this@ModelDetailsVm.stlUrl
                fineness = this@ModelDetailsVm.fineness
                gcodeUrl = argsBean?.gcodeUrl
                deviceSn = argsBean?.deviceSn ?: UserConfig.printerDevice?.sn
                // Slice serial priority: the sliceSn field, then the route's printSn, then the
                // route's sliceSn.
                sliceSn = this@ModelDetailsVm.sliceSn
                    ?: (argsBean?.printSn ?: argsBean?.sliceSn)
            }

            val repo = rep.queryModelSliceResult(bean)
            if (repo is KFBResponse.REST) {
                val data = repo.res
                // Makes sure argsBean exists so the results below have somewhere to be written.
                if (argsBean == null) {
                    argsBean = RouteArgsBean()
                }
                argsBean?.queryDetails = false
                queryDetails = false

                // Each value is copied only when the server sent it, so null fields in the
                // response keep the current values.
                data?.stlUrl?.let {
                    argsBean?.stlUrl = it
                    stlUrl = it
                }
                data?.modelSn?.let {
                    argsBean?.modelSn = it
                    modelSn = it
                }
                // The numeric component serial becomes a one-element string list, which changes
                // what modelOperateSn returns afterwards.
                data?.modelComponentSn?.let {
                    argsBean?.componentSns = listOf(it.toString())
                    componentSns = listOf(it.toString())
                }
                data?.downloadFrom?.let {
                    argsBean?.downloadFrom = it
                    downloadFrom = it
                }
                data?.modelFrom?.let {
                    argsBean?.modelFrom = it
                    modelFrom = it
                }
                data?.gcodeUrl?.let {
                    defaultGcode = it
                    argsBean?.gcodeUrl = it
                }

                data?.fineness?.let {
                    fineness = it
                }
                // Looks up the device only when it differs from the global printer and no device
                // has been loaded yet. That lookup starts its own launch, so success(data) below
                // can run before printerDevice is set.
                data?.deviceSn?.let {
                    argsBean?.deviceSn = it
                    if (it != UserConfig.printerDevice?.sn && printerDevice == null) {
                        queryPrintDevice(it)
                    }
                }
                success(data)
            }
            if (repo is KFBResponse.ERROR) {
                val message = repo.error
                val code = repo.code
                if (code != 1111) {
                    success(null)
                    Toast.ToastHelper.helper.showError(message)
                    Logger.e("$LOG_TAG queryModelDetail error:$message")
                }
            }
        })
    }

    /**
     * Same write-back as queryModelSliceResult, but it queries by slice serial alone, with "" when
     * none is known, and leaves componentSns untouched.
     */
    fun queryPrintDetail(success: (result: ModelSliceResultResp?) -> Unit) {
        launch(block = {
            val repo = rep.queryPrintDetail(sliceSn ?: (argsBean?.printSn ?: argsBean?.sliceSn) ?: "")
            if (repo is KFBResponse.REST) {
                val data = repo.res
                if (argsBean == null) {
                    argsBean = RouteArgsBean()
                }
                argsBean?.queryDetails = false
                queryDetails = false

                data?.stlUrl?.let {
                    argsBean?.stlUrl = it
                    stlUrl = it
                }
                data?.modelSn?.let {
                    argsBean?.modelSn = it
                    modelSn = it
                }
                data?.downloadFrom?.let {
                    argsBean?.downloadFrom = it
                    downloadFrom = it
                }
                data?.modelFrom?.let {
                    argsBean?.modelFrom = it
                    modelFrom = it
                }
                data?.gcodeUrl?.let {
                    defaultGcode = it
                    argsBean?.gcodeUrl = it
                }

                data?.fineness?.let {
                    fineness = it
                }
                data?.deviceSn?.let {
                    argsBean?.deviceSn = it
                    if (it != UserConfig.printerDevice?.sn && printerDevice == null) {
                        queryPrintDevice(it)
                    }
                }
                success(data)
            }
            if (repo is KFBResponse.ERROR) {
                val message = repo.error
                val code = repo.code
                if (code != 1111) {
                    success(null)
                    Toast.ToastHelper.helper.showError(message)
                    Logger.e("$LOG_TAG queryPrintDetail error:$message")
                }
            }
        })
    }

    /**
     * Print quota of the printer this print goes to: exhausted when the server marks the device
     * with showGotoBuy (its prints are used up). success is false when the device query failed.
     */
    fun checkPrintCount(callback: (success: Boolean, exhausted: Boolean) -> Unit) {
        // The serial is read before launch, so it reflects argsBean and the global printer at call
        // time.
        val deviceSn = argsBean?.deviceSn ?: UserConfig.printerDevice?.sn
        launch(block = {
            val repo = rep.queryPrintDevice(deviceSn)
            if (repo is KFBResponse.REST) {
                val data = repo.res
                // Only an explicit true counts as exhausted; a null response or null flag gives
                // false.
                callback(true, data?.showGotoBuy == true)
            }
            if (repo is KFBResponse.ERROR) {
                val message = repo.error
                val code = repo.code
                if (code != 1111) {
                    callback(false, false)
                    Logger.e("$LOG_TAG checkPrintCount error:$message")
                }
            }
        })
    }

    /**
     * Updates the global printer only when the result has the same sn, so a lookup for another
     * device never replaces it. Errors are only logged, and no callback exists.
     */
    fun queryPrintDevice(deviceSn: String?) {
        launch(block = {
            val repo = rep.queryPrintDevice(deviceSn)
            if (repo is KFBResponse.REST) {
                val data = repo.res
                if (UserConfig.printerDevice?.sn == data?.sn) {
                    UserConfig.printerDevice = data
                }
                printerDevice = data
            }
            if (repo is KFBResponse.ERROR) {
                val message = repo.error
                val code = repo.code
                if (code != 1111) {
                    Logger.log("$LOG_TAG queryPrintDevice doError：$message")
                }
            }
        })
    }

    /**
     * Builds the same request as cancelPrintJob, with printSn and a device fallback, but calls the
     * reject endpoint.
     */
    fun rejectPrintJob(success: (result: Boolean) -> Unit) {
        launch(block = {
            val repo = rep.rejectPrintJob(CancelJobReq().apply {
                this.printSn = this@ModelDetailsVm.sliceSn
                this.deviceSn = this@ModelDetailsVm.argsBean?.deviceSn ?: UserConfig.printerDevice?.sn
            })
            if (repo is KFBResponse.REST) {
                success(true)
            }
            if (repo is KFBResponse.ERROR) {
                val message = repo.error
                val code = repo.code
                if (code != 1111) {
                    success(false)
                    Toast.ToastHelper.helper.showError(message)
                    Logger.e("$LOG_TAG cancelPrintJob error:$message")
                }
            }
        })
    }

    /**
     * Passes the caller's request through unchanged. Errors give null and a toast.
     */
    fun scad2stl(
        body: Scad2stlReq,
        callback: (data: Scad2stlResp?) -> Unit
    ) {
        launch(block = {
            val repo = rep.scad2stl(body)
            if (repo is KFBResponse.REST) {
                callback(repo.res)
            }
            if (repo is KFBResponse.ERROR) {
                val message = repo.error
                val code = repo.code
                if (code != 1111) {
                    callback(null)
                    Toast.ToastHelper.helper.showError(message)
                    Logger.e("$LOG_TAG scad2stl doError error:$message")
                }
            }
        })
    }

    /**
     * The default arguments read stlUrl and fineness when the call is made, and fileType is sent
     * as the request's fineness. Errors give null and a toast.
     */
    fun submit3DPrint(file: String? = stlUrl, fileType: String? = fineness, result: (printSn: String?) -> Unit) {
        launch(block = {
            val req = Submit3DPrintReq()
            req.stlUrl = file
            req.fineness = fileType
            req.deviceSn = argsBean?.deviceSn ?: UserConfig.printerDevice?.sn
            req.modelSn = modelOperateSn
            req.printFrom = downloadFrom
            val repo = rep.submit3DPrint(req)
            if (repo is KFBResponse.REST) {
                result(repo.res)
            }
            if (repo is KFBResponse.ERROR) {
                val message = repo.error
                val code = repo.code
                if (code != 1111) {
                    result(null)
                    Toast.ToastHelper.helper.showError(message)
                    Logger.e("$LOG_TAG submit3DPrint error:$message")
                }
            }
        })
    }

    /**
     * The callback receives submitted, the returned serial, and a device-busy flag.
     */
    fun submitDirect3DPrint(result: (Boolean, String?, Boolean) -> Unit) {
        launch(block = {
            val bean = Submit3DPrintReq().apply {
                deviceSn = argsBean?.deviceSn ?: UserConfig.printerDevice?.sn
                // Falls back to the serial of the stored slice result when no sliceSn was created
                // or passed in.
                sliceSn = this@ModelDetailsVm.sliceSn
                    ?: modelSliceResultResp?.sn

                modelSn = modelOperateSn
                printFrom = downloadFrom
                fineness = modelSliceResultResp?.fineness
                    ?: "standard"
                gcodeUrl = modelSliceResultResp?.gcodeUrl
                    ?: defaultGcode
                printParam = this@ModelDetailsVm.printParam
            }
            val repo = rep.submitDirect3DPrint(bean)
            if (repo is KFBResponse.REST) {
                result(true, repo.res, false)
            }
            if (repo is KFBResponse.ERROR) {
                val message = repo.error
                val code = repo.code
                if (code != 1111) {
                    if (CODE_PRINT_DUPLICATE == code) {
                        result(true, null, false)
                    } else if (CODE_PRINT_BUSY == code) {
                        result(false, null, true)
                    } else {
                        result(false, null, false)
                        Toast.ToastHelper.helper.showError(message)
                    }
                    Logger.e("$LOG_TAG submitDirect3DPrint error:$message")
                }
            }
        })
    }

    /**
     * Calls the device state mark endpoint for the global printer only, read at call time. The
     * result is passed as is, and errors give null with no toast.
     */
    fun uploadMaterial(success: (result: Boolean?) -> Unit) {
        val deviceSn = UserConfig.printerDevice?.sn
        launch(block = {
            val repo = rep.deviceStateMark(deviceSn)
            if (repo is KFBResponse.REST) {
                success(repo.res)
            }
            if (repo is KFBResponse.ERROR) {
                val message = repo.error
                val code = repo.code
                if (code != 1111) {
                    success(null)
                    Logger.e("$LOG_TAG uploadMaterial error:$message")
                }
            }
        })
    }

    /**
     * Sends a freshly constructed UserActionReq with no fields set here. Nothing is reported back,
     * and errors are only logged.
     */
    fun uploadUserAction() {
        val r = UserActionReq()
        launch(block = {
            val repo = rep.uploadUserAction(r)
            if (repo is KFBResponse.REST) {
                val data = repo.res
            }
            if (repo is KFBResponse.ERROR) {
                val message = repo.error
                val code = repo.code
                if (code != 1111) {
                    Logger.e("$LOG_TAG queryModelDetail error:$message")
                }
            }
        })
    }
}
