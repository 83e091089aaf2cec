/*
 * Refreshes the real-time reporter's user and device data from the server, and sends a UA event
 * once per logged-in user sn. reportRealTimePoint fetches by the printer device's sn on mainScope
 * and copies the response into RealTimeReporter. It then tells the optional callback whether a
 * response arrived. With no response, or on an exception, it falls back to updateLoginUser, which
 * sets only the login sn. RealTimeReporter.hasLoginUserSn is the shared state that stops the UA
 * event from repeating for the same sn.
 */
package com.pelmebex.event

import androidx.core.util.Consumer
import app.util.isNotNullOrEmpty
import com.pelmebex.base.base.CoroutineErrorHandler
import com.pelmebex.base.config.UserConfig
import com.pelmebex.base.work.AppLogTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import javax.inject.Inject

class ReportTrackVm @Inject constructor() {
    /**
     * MainScope runs the launched work, and so every callback call, on the main dispatcher.
     */
    var mainScope: CoroutineScope = MainScope()

    fun reportRealTimePoint(restApi: RealTimePointRepository, callback: Consumer<Boolean>? = null) {
        // On failure this falls back to the login sn alone and logs the error. The callback then
        // receives false.
        val coroutineExceptionHandler = CoroutineErrorHandler { _, exception, _, _ ->
            updateLoginUser()
            callback?.accept(false)
            AppLogTask.get()
                .pushErrorLog(
                    "ReportTrackVm",
                    "realTimePoint exception occurred msg=${exception.message}, sn=${UserConfig.getPrinterDevice()?.sn}"
                )
        }
        mainScope.launch(coroutineExceptionHandler) {
            val response = restApi.fetchRealTimePoint(
                UserConfig.getPrinterDevice()?.sn
            )
            // A response with a null user is only logged. It still counts as success, updates no
            // user or device data and passes true to the callback.
            if (response?.user == null) {
                AppLogTask.get()
                    .pushErrorLog(
                        "ReportTrackVm",
                        "realTimePoint response user is null, sn=${UserConfig.getPrinterDevice()?.sn}"
                    )
            }
            // The fallback below runs only when there is no response
            response?.also { bean ->
                bean.user?.let {
                    RealTimeReporter.updateUserInfo(
                        it.country,
                        it.pro,
                        it.city,
                        it.channel?.id,
                        null,
                        it.isNew,
                        it.registTime,
                        null,
                        null,
                        null,
                        it.sn,
                        it.tel,
                        it.stage,
                        it.identity,
                        it.ip
                    )
                }
                bean.user?.device?.let {
                    RealTimeReporter.updateDeviceInfo(
                        it.deviceType,
                        it.isNewDevice,
                        it.deviceRegistTime,
                        it.deviceSn,
                        it.deviceBrand,
                        it.deviceModel,
                        it.wifiSsid
                    )
                }

                // The UA event goes out only when the login sn differs from the last one sent.
                // With sn A reported twice, only the first call sends. After a logout clears the
                // record, a later login as A sends again.
                if (UserConfig.getUserSn().isNotNullOrEmpty()) {
                    if (RealTimeReporter.hasLoginUserSn != UserConfig.getUserSn()) {
                        RealTimeReporter.addUaEvent().sendUaEvent()
                        RealTimeReporter.hasLoginUserSn = UserConfig.getUserSn() ?: ""
                    }
                } else {
                    RealTimeReporter.hasLoginUserSn = ""
                }
                callback?.accept(true)
            } ?: run {
                updateLoginUser()
                callback?.accept(false)
            }
        }
    }

    /**
     * Does nothing without a login sn. Otherwise it pushes just the sn, leaving the other user
     * fields null, and applies the same once-per-sn UA rule, but it never clears the record.
     */
    fun updateLoginUser() {
        if (UserConfig.getUserSn().isNotNullOrEmpty()) {
            RealTimeReporter.updateUserInfo(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                UserConfig.getUserSn(),
                null,
                null,
                null,
                null
            )
            if (RealTimeReporter.hasLoginUserSn != UserConfig.getUserSn()) {
                RealTimeReporter.addUaEvent().sendUaEvent()
                RealTimeReporter.hasLoginUserSn = UserConfig.getUserSn()!!
            }
        }
    }

}
