/*
 * Wraps device and print endpoints of PrintApiService as suspend functions, each passing a string
 * label and a lambda that makes one restApi call to the inherited requestRest2, and holds no state
 * between calls.
 */
package com.ixrirel.model.device.guide.connect

import android.app.Application
import app.print3d.api.PrintApiService
import com.pelmebex.base.base.BaseRepository
import com.pelmebex.base.bean.DeviceCreateReq
import com.pelmebex.base.bean.DeviceRequest
import com.pelmebex.base.bean.Submit3DPrintReq
import javax.inject.Inject

/**
 * The Application goes straight to BaseRepository, and the injected restApi is the only field kept
 * here.
 */
class DeviceRepository @Inject constructor(
    application: Application,
    private val restApi: PrintApiService
) : BaseRepository(application) {
    /**
     * The return type is inferred from requestRest2, so callers get whatever BaseRepository wraps
     * each lambda's result in.
     */
    suspend fun deviceStateMark(mark: String?) = requestRest2("deviceStateMark") {
        restApi.getDeviceStateMark(mark)
    }

    suspend fun bindOnlineDevice(req: DeviceCreateReq) = requestRest2("bindOnlineDevice") {
        restApi.bindDevice(req)
    }

    suspend fun createDevice(req: DeviceCreateReq) = requestRest2("createDevice") {
        restApi.createDevice(req)
    }

    suspend fun queryCurDevice() = requestRest2("queryCurDevice") {
        restApi.getHpDevice()
    }

    /**
     * Both ids may be null and are packed into one DeviceRequest as the changeSelectedDevice body.
     */
    suspend fun switchCurDevice(hpId: String?, hpType: String?) = requestRest2("queryDeviceList") {
        restApi.changeSelectedDevice(DeviceRequest(hpId, hpType))
    }

    suspend fun queryDeviceList() = requestRest2("queryDeviceList") {
        restApi.getDeviceList()
    }

    suspend fun queryDeviceStatus(printId: String?) = requestRest2("queryDeviceStatus") {
        restApi.getDeviceStatus(printId)
    }

    suspend fun queryModelBlindBox() = requestRest2("queryModelBlindBox") {
        restApi.getBlindBoxModels()
    }

    /**
     * Takes the same Submit3DPrintReq as submitDirect3DPrint but calls createPrintJob instead of
     * submitPrintJob.
     */
    suspend fun submit3DPrint(req: Submit3DPrintReq) = requestRest2("submit3DPrint") {
        restApi.createPrintJob(req)
    }
    suspend fun submitDirect3DPrint(req: Submit3DPrintReq) = requestRest2("submitDirect3DPrint") {
        restApi.submitPrintJob(req)
    }
}
