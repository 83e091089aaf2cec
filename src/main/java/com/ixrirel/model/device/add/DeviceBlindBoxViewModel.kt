/*
 * A view model that drives a blind-box model picker for a 3D printer: it loads a list of candidate
 * models, keeps one selected model in Compose state, and sends that model to the current printer.
 * Each network call goes through the repository inside `launch`. It sets `loadingState` on before
 * the call and clears it when the call returns. Results go back through callbacks supplied by the
 * caller. `queryCurDevice` and `queryCurDeviceSimple` store the current printer in `UserConfig`.
 * `startPrint` and `uploadLoadMaterial` read the device serial from that stored printer. A model
 * with no default gcode is not submitted directly; it opens the web print screen instead.
 */
package com.ixrirel.model.device.add

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.getStringRes
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.ixrirel.model.device.R
import com.ixrirel.model.device.guide.connect.DeviceRepository
import com.pelmebex.base.base.BaseViewModel
import com.pelmebex.base.bean.KFBResponse
import com.pelmebex.base.bean.LoadingDataBean
import com.pelmebex.base.bean.ModelStoreDetailBean
import com.pelmebex.base.bean.PrinterDeviceResp
import com.pelmebex.base.bean.Submit3DPrintReq
import com.pelmebex.base.config.UserConfig
import com.pelmebex.bean.RouteArgsBean
import com.pelmebex.beauty.Toast.ToastHelper
import com.pelmebex.bridge.bridge.FlutterApi
import com.pelmebex.bridge.platform.FlutterRoute
import com.therouter.TheRouter
import dagger.hilt.android.lifecycle.HiltViewModel
import log.Logger
import java.util.Calendar
import javax.inject.Inject

@HiltViewModel
class DeviceBlindBoxViewModel @Inject constructor(application: Application, rep: DeviceRepository) : BaseViewModel(application) {

    /**
     * Injected through the field, not the constructor. While it is null, `sendDeviceInfoToFlutter`
     * does nothing after building its map.
     */
    @Inject
    @JvmField
    var flutterApi: FlutterApi? = null

    private val repository = rep

    /**
     * Set to loading before every request. It is reset on success and on any error except code
     * 1111, which leaves it as it was.
     */
    val loadingState: MutableState<LoadingDataBean> = mutableStateOf(LoadingDataBean())

    /**
     * `selectModel` and `clearSelectedModel` always write this flag, the id and the bean together.
     * So the flag is true exactly when a bean is held.
     */
    private val _hasSelectedModel = mutableStateOf(false)
    val hasSelectedModel: State<Boolean> = _hasSelectedModel

    private val _selectedModelId = mutableStateOf<Int?>(null)
    val selectedModelId: State<Int?> = _selectedModelId

    private val _selectModelBean = mutableStateOf<ModelStoreDetailBean?>(null)
    val selectedModel: State<ModelStoreDetailBean?> = _selectModelBean

    /**
     * Holds the blind-box list from `queryModelBlindBox`. A failed load sets it to null rather
     * than to an empty list.
     */
    private val _hotModelBeans = MutableLiveData<List<ModelStoreDetailBean>>()
    val hotModelBeans: LiveData<List<ModelStoreDetailBean>> = _hotModelBeans

    /**
     * The callback gets true while the stored print time is still fresh and false once it has
     * expired. This is the opposite of what `isPrintExpired` returns.
     */
    fun checkPrintExpired(confirm: (status: Boolean) -> Unit) {
        if (isPrintExpired()) {
            confirm.invoke(false)
        } else confirm.invoke(true)
    }

    /**
     * Behaves exactly like `checkPrintExpired`.
     */
    fun checkPrintExpiredCallback(confirm: (status: Boolean) -> Unit) {
        if (isPrintExpired()) {
            confirm.invoke(false)
        } else confirm.invoke(true)
    }

    /**
     * Copies the selected model's source, component URL, serial and download origin into the route
     * arguments. It then opens the web print screen for models that cannot be printed directly.
     */
    fun openModelWebPrint() {
        val bean = RouteArgsBean()
        bean.modelFrom = _selectModelBean.value?.modelFrom
        bean.stlUrl = _selectModelBean.value?.modelComponent?.componentUrl
        bean.modelSn = _selectModelBean.value?.modelComponent?.modelSn
        bean.downloadFrom = _selectModelBean.value?.downloadFrom
        bean.componentSns = listOf(_selectModelBean.value?.modelComponent?.sn.toString())
        TheRouter.build("/model/model_web_print_act").withParcelable("key_args_bean", bean).navigation()
    }

    /**
     * A null `printSn` skips the whole call. Without a stored printer, `deviceSn` is sent as an
     * empty string. Both values go to the Flutter device work page as one JSON object.
     */
    fun sendDeviceInfoToFlutter(printSn: String?) {
        printSn?.let {
            val saveParamsMap = mutableMapOf<String, String>()
            saveParamsMap["deviceSn"] = UserConfig.getPrinterDevice()?.sn ?: ""
            saveParamsMap["printSn"] = it
            flutterApi?.goFlutterMain(
                ActivityUtils.getTopActivity(),
                FlutterRoute.deviceWorkInfo.path, GsonUtils.toJson(saveParamsMap)
            )
        }
    }

    /**
     * On success, it stores the device in `UserConfig` before calling `success`, so the callback
     * can already read the new device. Errors with code 1111 are ignored completely. Any other
     * error clears loading and is logged. It calls `onFailure` and shows a toast only when
     * `showError` is true.
     */
    fun queryCurDevice(showError: Boolean = false, onFailure: (() -> Unit)? = null, success: (device: PrinterDeviceResp?) -> Unit) {
        loadingState.value = LoadingDataBean(true)
        launch {
            val repose = repository.queryCurDevice()
            when (repose) {
                is KFBResponse.REST<PrinterDeviceResp> -> {
                    loadingState.value = LoadingDataBean(false)
                    val res = repose.res
                    UserConfig.setPrinterDevice(res)
                    success.invoke(res)
                }

                is KFBResponse.ERROR -> {
                    if (repose.code != 1111) {
                        loadingState.value = LoadingDataBean(false)
                        if (showError) {
                            onFailure?.invoke()
                            ToastHelper.helper.showText(repose.error)
                        }
                        Logger.log("--CommonVm-- queryCurDevice doError：${repose.error}")

                    }
                }
            }
        }
    }

    /**
     * Refreshes the stored printer without touching the loading state and without any callback.
     * Failures are only logged.
     */
    fun queryCurDeviceSimple() {
        launch {
            val repose = repository.queryCurDevice()
            when (repose) {
                is KFBResponse.REST<PrinterDeviceResp> -> {
                    val res = repose.res
                    UserConfig.setPrinterDevice(res)
                }

                is KFBResponse.ERROR -> {
                    if (repose.code != 1111) {
                        Logger.log("--CommonVm-- queryCurDevice doError：${repose.error}")
                    }
                }
            }
        }
    }


    /**
     * Loads the candidate models into `hotModelBeans`. A non-1111 error clears the list and shows
     * the error as a toast.
     */
    fun queryModelBlindBox() {
        loadingState.value = LoadingDataBean(true)
        launch {
            val repose = repository.queryModelBlindBox()
            when (repose) {
                is KFBResponse.REST<List<ModelStoreDetailBean>> -> {
                    loadingState.value = LoadingDataBean(false)
                    val res = repose.res
                    _hotModelBeans.value = res
                }

                is KFBResponse.ERROR -> {
                    if (repose.code != 1111) {
                        loadingState.value = LoadingDataBean(false)
                        _hotModelBeans.value = null
                        Logger.e("$TAG queryModelBlindBox error:${repose.error}")
                        ToastHelper.helper.showText(repose.error)
                    }
                }
            }
        }
    }

    fun selectModel(model: ModelStoreDetailBean) {
        _selectModelBean.value = model
        _selectedModelId.value = model.id
        _hasSelectedModel.value = true
    }

    // Expired when no print time is stored or it is at least 7 days old
    fun isPrintExpired(): Boolean {
        val printLongTime = UserConfig.getPrintLongTime()
        // A stored value of 0 means no print time was recorded, so it counts as expired.
        if (printLongTime == 0L) {
            return true
        }
        val instance = Calendar.getInstance().timeInMillis
        // Integer division drops partial days. 6 days and 23 hours gives 6, which is not expired.
        // Exactly 7 days gives 7, which is expired.
        val diff = (instance - printLongTime) / (1000 * 60 * 60 * 24)
        return diff >= 7
    }


    /**
     * The callback gets the task serial on success, or null with a busy flag on failure. With no
     * selected model it shows a toast and never calls back.
     */
    fun startPrint(success: (taskSn: String?, isBusy: Boolean) -> Unit) {
        if (_selectModelBean.value == null) {
            ToastHelper.helper.showText(getStringRes(R.string.device_model_not_selected))
            return
        }

        // A null or empty default gcode sends the user to web printing. The callback is not called
        // in that case.
        if (_selectModelBean.value?.defaultGcode.isNullOrEmpty()) {
            openModelWebPrint()
            return
        }

        // The device serial and model component are read before the coroutine starts, so they
        // reflect the state at the time of the call.
        val printerDevice = UserConfig.getPrinterDevice()
        loadingState.value = LoadingDataBean(true)
        val modelComponent = _selectModelBean.value?.modelComponent
        val stlUrl = modelComponent?.componentUrl
        val deviceSn = printerDevice?.sn
        launch {
            val req = Submit3DPrintReq()
            req.stlUrl = stlUrl
            req.deviceSn = deviceSn
            req.modelSn = modelComponent?.sn
            // When the model has no `downloadFrom`, the print source defaults to "sm".
            req.printFrom = _selectModelBean.value?.downloadFrom ?: "sm"
            req.gcodeUrl = _selectModelBean.value?.defaultGcode
            val response = repository.submitDirect3DPrint(req)
            when (response) {
                is KFBResponse.REST<String> -> {
                    loadingState.value = LoadingDataBean(false)
                    val res = response.res
                    success.invoke(res, false)
                }

                is KFBResponse.ERROR -> {
                    if (response.code != 1111) {
                        val error = response.error

                        // A busy printer is reported as `(null, true)` with no toast. Other errors
                        // give `(null, false)` plus a toast. Code 1111 produces no callback at
                        // all.
                        if (DEVICE_BUSY_ERROR_CODE == response.code) {
                            success.invoke(null, true)
                        } else {
                            success.invoke(null, false)
                            ToastHelper.helper.showText(error)
                        }
                        Logger.e("$TAG startPrint error:${response.error}")
                        loadingState.value = LoadingDataBean(false)
                    }
                }
            }
        }
    }

    fun clearSelectedModel() {
        _selectModelBean.value = null
        _selectedModelId.value = null
        _hasSelectedModel.value = false
    }

    /**
     * Sends a state mark for the stored device serial. The server's Boolean goes to `success`, and
     * a non-1111 error passes null instead.
     */
    fun uploadLoadMaterial(success: (result: Boolean?) -> Unit) {
        val printerDevice = UserConfig.getPrinterDevice()
        val deviceSn = printerDevice?.sn
        loadingState.value = LoadingDataBean(true)
        launch {
            val repose = repository.deviceStateMark(deviceSn)
            when (repose) {
                is KFBResponse.REST<Boolean> -> {
                    loadingState.value = LoadingDataBean(false)
                    success.invoke(repose.res)
                }

                is KFBResponse.ERROR -> {
                    if (repose.code != 1111) {
                        loadingState.value = LoadingDataBean(false)
                        success.invoke(null)
                        ToastHelper.helper.showText(repose.error)
                        Logger.log("--DeviceBlindBoxViewModel-- uploadLoadMaterial doError：${repose.error}")
                    }
                }
            }
        }
    }

    companion object {
        const val TAG = "--DeviceBlindBoxViewModel--"
        /**
         * `startPrint` compares the error code against this value to tell a busy printer apart
         * from other submit failures.
         */
        const val DEVICE_BUSY_ERROR_CODE = 60101014
    }

}
