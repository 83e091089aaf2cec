/*
 * Fetches banners for a code from the middle-platform API, always sending platform "android",
 * wrapped by safeRequest2 under the label "getBannersByCode".
 */
package com.pelmebex.bridge.net

import android.app.Application
import com.pelmebex.base.base.BaseRepository
import com.pelmebex.base.bean.KFBResponse
import com.pelmebex.bridge.model.GioBannerBean
import com.pelmebex.network.bean.BaseResponse
import javax.inject.Inject

class GioBannerRepository @Inject constructor(
    application: Application,
    private val middlePlatformApi: AppApi
) :
    BaseRepository(application) {

    suspend fun getBannersByCode(code: String?) = safeRequest2("getBannersByCode") {
        // A null code is forwarded to the API as is.
        middlePlatformApi.getBannersByCode("android", code)
    }
}
