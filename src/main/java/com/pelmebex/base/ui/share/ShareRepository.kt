/*
 * Wraps two share-creation REST calls, passing each one through BaseRepository's requestRest2
 * along with a label that names the call.
 */
package com.pelmebex.base.ui.share

import android.app.Application
import api.RestApi
import com.pelmebex.base.base.BaseRepository
import com.pelmebex.base.bean.CreateShardReq
import com.pelmebex.base.bean.KFBResponse
import javax.inject.Inject

// 分享模块
class ShareRepository @Inject constructor(application: Application, val restApi: RestApi) :
    BaseRepository(application) {
    /**
     * This takes a full request body, while createCourseShard sends only a course id that may be
     * null.
     */
    suspend fun createShard(req: CreateShardReq) = requestRest2("createShard") {
        restApi.createShard(req)
    }

    // 创建课程分享
    suspend fun createCourseShard(courseId: String?) = requestRest2("createCourseShard") {
        restApi.createCourseShard(courseId)
    }
}
