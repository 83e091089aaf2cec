/*
 * Nullable snapshot of a print job and its device; only deviceStatus and loadMaterialFlag can be
 * reassigned after construction.
 */
package com.pelmebex.base.bean

data class DevicePrintInfoBean(
    val printJobName: String?,
    val printSn: String?,
    var deviceStatus: String?,
    var loadMaterialFlag: Boolean?,
    val remainingDurationFormatted: String?,
    val progress: Double?,
    val printProgress: String?,
    val jobStatus: String?,
    val stepType: String?,
    val stepStatus: String?,
    val matlStationInfo: MatlStationInfoBean?,
)
