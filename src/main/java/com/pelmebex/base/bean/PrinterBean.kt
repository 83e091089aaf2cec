/*
 * Holds one printer's account, model, connection, lease and design-limit fields as a mutable,
 * Java-serializable data class. A no-argument constructor fills every field with fixed starting
 * values.
 */
package com.pelmebex.base.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * The generated equals, hashCode, toString and copy use only these constructor properties.
 * printerHost is declared in the body, so it is left out of them and copy does not carry it over.
 */
data class PrinterBean(
    var name: String,
    var selected: Int,
    var auditFree: Int,
    var admin: Int,
    var marginFree: Int,
    var model: String?,
    var printerModelIconUrl: String?,
    var printerModelMaker: String?,
    var printerModelName: String?,
    var version: String?,
    var state: String?,
    var shareQrcode: String?,
    var sn: String?,
    var type: String?,
    var iconUrl: String?,
    var connectThrough: String?,
    var quality: String?,
    var printOrder: String?,
    var serviceSn: String?,
    var defaultPrintColor: String?,
    var printerPingDelay: Int,
    var printerConnect: Int,
    var printerStateReasons: String?,
    var monoPrinter: Int,//是否是单色打印机 1:单色，2彩色
    var ip: String?,
    var capability: PrinterCapability?,
    var supportScan: Boolean = false,
    var serialNumber: String?,
    var isLease: Boolean,
    var leaseState: Int?,
    var leaseExpiredAt: Long?,
    var leaseForeverExpiredAt: Long?,
    var deviceMargins: ArrayList<DeviceMargin>?,
    var formattedCapability: FormattedCapability?,
    var canClaimMember: Boolean,
    var canClaimXb915nMember: Boolean,
    var isAvailableLifetimeSVipMember: Boolean?,
    var shareUserName: String? = "",// 分享打印机本，此字段为分享人的昵称
    var brotherScanFeature: String? = null,//扫描小票打印机型的出图参数
    var brotherScanColor: Boolean = false,//扫描小票打印机型是否支持彩色
    var maxPagePerDesign: Int = 0,//设计本，最大页数
    var maxSizePerDesign: Int = 20 * 1024 * 1024,//设计本，最大 20M
    var channel: String? = null,// 渠道
    var channelId: Int? = null,// 任务要使用的渠道 id
    var mediaType: Int = 2,
) : Serializable {

    /**
     * mac地址或者型号,连上wifi时有
     */
    var printerHost: String? = null

    // Shared integer values that the no-argument constructor uses for its numeric defaults.
    companion object {
        const val PRINTER_VALUE_ONE = 1
        const val PRINTER_VALUE_TWO = 2
        const val PRINTER_VALUE_THREE = 3
        const val PRINTER_VALUE_FOUR = 4
        const val PRINTER_VALUE_FIVE = 5
    }

    // Passes all arguments by position, so their order must match the primary constructor exactly.
    // selected, auditFree, admin and marginFree start at 1. monoPrinter and mediaType start at 2,
    // which means color by the monoPrinter comment. maxSizePerDesign is 20 × 1024 × 1024 =
    // 20,971,520 bytes. Several nullable strings start as empty strings rather than null.
    constructor() : this(
        "",
        PRINTER_VALUE_ONE,
        PRINTER_VALUE_ONE,
        PRINTER_VALUE_ONE,
        PRINTER_VALUE_ONE,
        null,
        null,
        "",
        "",
        null,
        "",
        null,
        "",
        "",
        null,
        null,
        "",
        "",
        "",
        "",
        0,
        0,
        "",
        PRINTER_VALUE_TWO,
        null,
        null,
        false,
        null,
        false,
        null,
        null,
        null,
        null,
        null,
        false,
        false,
        null,
        "",
        null,
        false,
        0,
        20 * 1024 * 1024,
        null,
        null,
        PRINTER_VALUE_TWO
    )
}
