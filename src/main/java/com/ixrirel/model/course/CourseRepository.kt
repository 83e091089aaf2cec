/*
 * Sends the guidance-complete request, wrapping the serial in GuidanceMarkReq, through
 * requestRest2 under the label "markGuidanceComplete" to return a KFBResponse<Boolean>.
 */
package com.ixrirel.model.course

import android.app.Application
import app.print3d.api.PrintApiService
import com.pelmebex.base.base.BaseRepository
import com.pelmebex.base.bean.GuidanceMarkReq
import com.pelmebex.base.bean.KFBResponse
import javax.inject.Inject

class CourseRepository @Inject constructor(application: Application, private val restApi: PrintApiService) : BaseRepository(application) {
   

    // 上报指导完成
    suspend fun markGuidanceComplete(guiderSn: String?): KFBResponse<Boolean> = requestRest2("markGuidanceComplete") {
        restApi.markGuidance(GuidanceMarkReq(guiderSn))
    }


}
