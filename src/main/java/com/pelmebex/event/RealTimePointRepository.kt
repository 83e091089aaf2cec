/*
 * Fetches real-time point data for a device sn through BannerService.getUserInfo. A null sn is
 * passed on as is, and any exception reaches the calling coroutine.
 */
package com.pelmebex.event

import android.app.Application
import com.pelmebex.base.base.BaseRepository
import com.pelmebex.bridge.net.BannerService
import com.pelmebex.event.data.RealTimePointBean
import javax.inject.Inject

class RealTimePointRepository @Inject constructor(
    private val restApi: BannerService,
    application: Application
): BaseRepository(application) {

    suspend fun fetchRealTimePoint(sn: String?): RealTimePointBean? {
        return restApi.getUserInfo(sn)
    }

}
