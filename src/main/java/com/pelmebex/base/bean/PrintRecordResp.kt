/*
 * Holds one print record's status strings and optional nested progress; every field is nullable.
 */
package com.pelmebex.base.bean

data class PrintRecordResp(
    val sn:String?,
    val userSn:String?,
    val sliceStatus:String?,
    val printStatus:String?,
    val statusStr:String?,
    val printStatusResult: PrintStatusResultBean?,
)
