/*
 * Sends the guidance-complete request through the repository inside launchSafely and reports the
 * result to the caller as a Boolean callback. The view model keeps no state of its own beyond the
 * injected repository.
 */
package com.ixrirel.model.course

import android.app.Application
import com.pelmebex.base.base.BaseViewModel
import com.pelmebex.base.bean.KFBResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import log.Logger

@HiltViewModel
class CourseViewModel @Inject constructor(
    app: Application,
    private val repository: CourseRepository
) : BaseViewModel(app) {

    companion object {
        const val TAG = "--CourseViewModel--"
    }


    /**
     * 标记引导流程完成
     * @param guidanceProgressId 引导进度记录ID
     * @param callback 回调 (是否成功)
     */
    fun markGuidanceComplete(
        guidanceProgressId: String?,
        callback: (Boolean) -> Unit,
    ) {
        launchSafely {
            when (val result = repository.markGuidanceComplete(guidanceProgressId)) {
                is KFBResponse.REST -> {
                    Logger.info("$TAG markGuidanceComplete success: ${result.res}")
                    callback.invoke(true)
                }

                is KFBResponse.ERROR -> {
                    // An ERROR with code 1111 leaves the coroutine early, so nothing is logged and
                    // the callback never fires. Any response type other than REST or ERROR also
                    // leaves the callback uncalled, so callers cannot count on hearing back.
                    if (result.code == 1111) return@launchSafely
                    Logger.error("$TAG markGuidanceComplete error: ${result.error}")
                    callback.invoke(false)
                }

                else -> {
                }
            }
        }
    }

}
