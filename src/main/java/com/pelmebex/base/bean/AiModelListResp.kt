/*
 * One page of AI model results, with nullable records and paging counters.
 */
package com.pelmebex.base.bean

data class AiModelListResp(

    val records: List<AiModelResultResp?>?,
    val total: Int?,
    val size: Int?,
    val current: Int?,
    val pages: Int?

)
