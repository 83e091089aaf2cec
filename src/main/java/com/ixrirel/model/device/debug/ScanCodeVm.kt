/*
 * Runs the course-unlock request from the scan page in the view model's coroutine scope and
 * reduces the response to a success flag for the page's callback.
 */
package com.ixrirel.model.device.debug

import android.app.Application
import com.pelmebex.base.base.BaseViewModel
import com.pelmebex.base.bean.KFBResponse
import com.pelmebex.beauty.Toast.ToastHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * View model of the QR scan (ScanCodeAct); it holds the scan repository.
 */
@HiltViewModel
class ScanCodeVm @Inject constructor(
    application: Application,
    val scanCodeRepository: ScanCodeRepository
) : BaseViewModel(application) {

    /** Unlocks the course(s) of a scanned course code; the server's refusal is shown as it comes. */
    fun unlockCourse(code: String, courseSn: String?, result: (Boolean) -> Unit) {
        launch {
            val flow = scanCodeRepository.unlockCourse(code, courseSn)
            // Only ERROR responses are toasted, using the server's text.
            if (flow is KFBResponse.ERROR) ToastHelper.getHelper().showText(flow.error)
            // Only a REST response counts as success; an ERROR or any other response reports
            // false.
            result(flow is KFBResponse.REST)
        }
    }
}
