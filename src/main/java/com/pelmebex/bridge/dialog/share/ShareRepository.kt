/*
 * Wraps three share-creation calls of PrintApiService, each run through the base requestRest2
 * helper under a tag that names the call. Every method is suspend, so it must be called from a
 * coroutine.
 */
package com.pelmebex.bridge.dialog.share

import android.app.Application
import app.print3d.api.PrintApiService
import com.pelmebex.base.base.BaseRepository
import com.pelmebex.base.bean.CreateModelSeriesShardReq
import com.pelmebex.base.bean.CreateShardReq
import javax.inject.Inject

class ShareRepository @Inject constructor(application: Application,
    private val restApi: PrintApiService
): BaseRepository(application) {
    
    suspend fun createShard(req: CreateShardReq) = requestRest2("createShard") {
        restApi.createUserDeviceShard(req)
    }

    suspend fun createCourseShard(courseId: String?) = requestRest2("createCourseShard") {
        restApi.getCourseShare(courseId)
    }

    suspend fun createModelSeriesShard(req: CreateModelSeriesShardReq) = requestRest2("createModelSeriesShard") {
        restApi.createModelSeriesShard(req)
    }
}
