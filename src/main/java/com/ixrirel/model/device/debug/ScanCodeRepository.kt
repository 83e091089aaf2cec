/*
 * Wraps the print API's scan-code query in BaseRepository's request helper, so callers receive a
 * KFBResponse rather than the raw call result.
 */
package com.ixrirel.model.device.debug

import android.app.Application
import app.print3d.api.PrintApiService
import com.pelmebex.base.base.BaseRepository
import com.pelmebex.base.bean.KFBResponse
import javax.inject.Inject

/**
 * Repository of the QR scan over the print API: a scanned course code unlocks its courses.
 */
class ScanCodeRepository @Inject constructor(
    application: Application,
    val deviceDataSource: PrintApiService
) : BaseRepository(application) {

    /**
     * courseSn may be null and is handed to the API unchanged.
     */
    suspend fun unlockCourse(code: String, courseSn: String?): KFBResponse<Any> =
        requestRest2("unlockCourse") { deviceDataSource.queryScanCode(code, courseSn) }
}
