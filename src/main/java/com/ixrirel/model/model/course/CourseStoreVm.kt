/*
 * Runs course-list queries and course unlocks through the repository inside `launch` coroutines,
 * then reports each result both to a caller-supplied callback and, for the list, to observable
 * LiveData. Each response is checked as either a REST success or an ERROR; error code 1111 ends
 * the coroutine with no report at all, while other errors report null or false, show a toast and
 * log.
 */
package com.ixrirel.model.model.course

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.pelmebex.base.base.BaseViewModel
import com.pelmebex.base.bean.CourseRecord
import com.pelmebex.base.bean.KFBResponse
import com.pelmebex.base.bean.ModelStoreReq
import com.pelmebex.beauty.Toast.ToastHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import log.Logger
import javax.inject.Inject

@HiltViewModel
class CourseStoreVm @Inject constructor(
    application: Application,
    private val repository: CourseRepository
) : BaseViewModel(application) {
    /**
     * Written only with postValue from the coroutine; it becomes null after a reported query
     * error.
     */
    var mCourseBeans: MutableLiveData<List<CourseRecord>> = MutableLiveData()

    fun queryCourseList(
        request: ModelStoreReq,
        success: (List<CourseRecord>?) -> Unit
    ) {
        launch {
            val flow = repository.queryCourseList(request)
            if (flow is KFBResponse.REST) {
                val res = flow.res
                // Each of these two calls builds its own new list, so the callback and the
                // LiveData get separate lists.
                success(res?.records?.toMutableList())
                mCourseBeans.postValue(res?.records?.toMutableList())
            }
            if (flow is KFBResponse.ERROR) {
                // code 1111 is ignored silently
                if (flow.code == 1111) {
                    // Neither the callback nor the LiveData is told, so a caller waiting on
                    // `success` is never called back.
                    return@launch
                }
                success(null)
                mCourseBeans.postValue(null)
                ToastHelper.getHelper().showText(flow.error)
                Logger.e("--ModelStoreVm-- queryCourseList error:" + flow.error)
            }
        }
    }

    fun unlockCourse(
        code: String,
        success: (Boolean) -> Unit
    ) {
        launch {
            val flow = repository.unlockCourse(code)
            if (flow is KFBResponse.REST) {
                // Any REST response counts as unlocked; its content is not checked.
                success(true)
            }
            if (flow is KFBResponse.ERROR) {
                // code 1111 is ignored silently
                if (flow.code == 1111) {
                    return@launch
                }
                success(false)
                ToastHelper.getHelper().showText(flow.error)
                Logger.e("--ModelStoreVm-- unlockCourse error:" + flow.error + " code:" + flow.code)
            }
        }
    }
}
