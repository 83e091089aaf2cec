/*
 * Wraps one page of detail records along with nullable total, size, current and page counts.
 */
package com.pelmebex.base.bean

data class ModelStoreResp(
    val records: List<ModelStoreDetailBean>?,
    val total: Int?,
    val size: Int?,
    val current: Int?,
    val pages: Int?
)
