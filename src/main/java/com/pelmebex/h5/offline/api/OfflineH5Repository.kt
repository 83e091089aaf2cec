/*
 * Wraps the offline H5 API and a bridge download API behind suspend calls. These calls check a
 * module package by name and optional version, list the offline packages, and fetch a file body by
 * URL. The check and list calls go through BaseRepository request helpers, each with its own tag.
 * The download calls the bridge API directly, outside those helpers.
 */
package com.pelmebex.h5.offline.api

import android.app.Application
import app.print3d.api.RestApi
import com.pelmebex.base.base.BaseRepository
import com.pelmebex.base.bean.KFBResponse
import com.pelmebex.h5.model.CheckModulePackageData
import com.pelmebex.h5.model.PackagesResponse
import com.pelmebex.network.bean.BaseResponse
import javax.inject.Inject
import okhttp3.ResponseBody

class OfflineH5Repository @Inject constructor(
    application: Application,
    val restApi: OfflineH5Api,
    val bridgeApi: RestApi
) : BaseRepository(application) {

    suspend fun checkPackageStatus(
        moduleName: String,
        version: Int?
    ): BaseResponse<CheckModulePackageData> {
        return requestWithTag(tag = "checkOfflinePackage") {
            restApi.checkModulePackage(moduleName, version)
        }
    }

    suspend fun downloadResource(
        url: String,
    ): ResponseBody {
        return bridgeApi.downloadFile(url, "download-value")
    }

    suspend fun getOfflinePackages(): KFBResponse<PackagesResponse> {
        return requestRest2(tag = "getOfflinePackages") {
            restApi.getPackages()
        }
    }
}
