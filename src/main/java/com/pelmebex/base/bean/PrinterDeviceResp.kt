/*
 * Holds one printer device's fields as a data class, so equals, hashCode, copy and toString cover
 * every constructor property; no value is checked or derived here.
 */
package com.pelmebex.base.bean

/**
 * Every property is nullable; the var ones may be reassigned after construction.
 */
data class PrinterDeviceResp(
    val sn: String?,
    val type: String?,
    var showGotoBuy: Boolean?,
    val serviceInfo: String?,
    val printerModelSn: String?,
    val mac: String?,
    val name: String?,
    val deviceStatus: String?,
    val statusColor: String?,
    val deviceStatusTitle: String?,
    val printStatus: String?,
    val printStatusTitle: String?,
    val selected: Int?,
    val roleType: String?,
    val youzanStoreUrl: String?,
    var materialDepleteFlag: Boolean?,
    var loadMaterialFlag: Boolean?,
    var networkStrength: Int?,
    var deviceImage: String?,
    var deviceType: String?,
    var printSize: PrintSizeData?,
    var origin: PrintOriginData?,
    val devicePrintInfo: DevicePrintInfoBean?,
    var levelingBeforePrint: Boolean?,
    var defaultSlot: Int?
)
