/*
 * Holds two nullable strings, sn and fileExt, with data-class equality and copy.
 */
package com.pelmebex.base.bean

data class ModelDownloadInfoBean(
    var sn: String?,
    var fileExt: String?
)
