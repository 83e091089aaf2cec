/*
 * Carries an optional list of sns, which is null when not given.
 */
package com.pelmebex.base.bean

data class DownloadModelDropReq(
    val sns: List<String>? = null
)
