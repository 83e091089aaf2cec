/*
 * Pairs one sn with a status string; both are null by default.
 */
package com.pelmebex.base.bean

data class DownloadModelEditReq(
    val sn: String? = null,
    val status: String? = null
)
