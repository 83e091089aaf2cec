/*
 * Fetches guidance data from the REST API: the list filtered by the current printer's device type,
 * one item's detail by serial number, and a completion mark. Each call runs through requestRest2
 * under its own label and returns a KFBResponse.
 */
package com.ixrirel.model.model.guidance

import android.app.Application
import app.print3d.api.PrintApiService
import com.pelmebex.base.base.BaseRepository
import com.pelmebex.base.bean.GuidanceDetailResp
import com.pelmebex.base.bean.GuidanceListResp
import com.pelmebex.base.bean.GuidanceMarkReq
import com.pelmebex.base.bean.KFBResponse
import com.pelmebex.base.config.UserConfig
import javax.inject.Inject

class GuidanceRepository @Inject constructor(application: Application, private val restApi: PrintApiService) : BaseRepository(application) {

    suspend fun getGuidanceDetail(sn:String?): KFBResponse<GuidanceDetailResp> {
        return  requestRest2("getGuidanceDetail"
        ) {
            restApi.getGuidanceInfo(sn)
        }
    }

    suspend fun getGuidanceList(): KFBResponse<List<GuidanceListResp>> {
        return requestRest2("getGuidanceList"
        ) {
            // The device type is read at request time, so the list follows the current printer;
            // with no printer, null is passed.
            val deviceType = UserConfig.getPrinterDevice()?.deviceType
            restApi.getGuidanceList(deviceType)
        }
    }

    suspend fun markGuidanceComplete(sn:String?): KFBResponse<Boolean> {
        return  requestRest2("markGuidanceComplete"
        ) {
            restApi.markGuidance(GuidanceMarkReq(sn))
        }
    }

}
