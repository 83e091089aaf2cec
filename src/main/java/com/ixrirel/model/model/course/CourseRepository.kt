/*
 * Routes course requests to PrintApiService through BaseRepository's requestRest2, labelling each
 * call, and returns the KFBResponse to the caller. Listing sends only the paging fields of
 * ModelStoreReq. Unlocking sends a course sn and a code to queryScanCode.
 */
package com.ixrirel.model.model.course

import android.app.Application
import app.print3d.api.PrintApiService
import com.pelmebex.base.base.BaseRepository
import com.pelmebex.base.bean.CourseRecordResp
import com.pelmebex.base.bean.KFBResponse
import com.pelmebex.base.bean.ModelStoreReq
import javax.inject.Inject

class CourseRepository @Inject constructor(application: Application, private val restApi: PrintApiService) :
    BaseRepository(application) {

    suspend fun queryCourseList(req: ModelStoreReq): KFBResponse<CourseRecordResp> {
        return requestRest2("queryCourseList") {
            // Only pageNum and pageSize from the request are sent. The fragment counts pages
            // starting at 1.
            restApi.queryCoursePage(req.pageNum, req.pageSize)
        }
    }

    suspend fun unlockCourse(courseSn: String, code: String? = ""): KFBResponse<Any> {
        return requestRest2("unlockCourse") {
            restApi.queryScanCode(courseSn, code)
        }
    }
}
