package com.ixrirel.model.device.debug

import android.app.Application
import com.pelmebex.base.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * View model of the factory QR scan (ScanCodeAct); it holds the scan repository.
 */
@HiltViewModel
class ScanCodeVm @Inject constructor(
    application: Application,
    val scanCodeRepository: ScanCodeRepository
) : BaseViewModel(application)
