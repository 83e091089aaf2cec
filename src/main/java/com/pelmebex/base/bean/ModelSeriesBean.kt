/*
 * Read-only series record; modelCnt is typed Any?, so callers must check its runtime type before
 * using it.
 */
package com.pelmebex.base.bean

data class ModelSeriesBean(
    val id: Int?,
    val sn: String?,
    val title: String?,
    val img: String?,
    val modelCnt: Any?
)
