/*
 * Paging request; pageNum must be given and pageSize defaults to ten.
 */
package com.pelmebex.base.bean

data class AiModelListReq(
    val pageNum: Int,
    val pageSize: Int = 10
) {
}
