package com.ixrirel.model.device.debug

import android.app.Application
import app.print3d.api.PrintApiService
import com.pelmebex.base.base.BaseRepository
import javax.inject.Inject

/**
 * Repository of the factory QR scan over the print API.
 */
class ScanCodeRepository @Inject constructor(
    application: Application,
    val deviceDataSource: PrintApiService
) : BaseRepository(application)
