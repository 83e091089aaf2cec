/*
 * Holds two optional category ids and paging, which defaults to page 1 with 10 items.
 */
package com.pelmebex.base.bean

data class ModelStoreReq(
    var categoryFirstId: String? = null,
    var categorySecondId: String? = null,
    var pageNum: Int = 1,
    var pageSize: Int = 10,
)
