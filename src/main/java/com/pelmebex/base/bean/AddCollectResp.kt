/*
 * Response data with one nullable modelSn, which is null when not supplied.
 */
package com.pelmebex.base.bean

data class AddCollectResp(
    val modelSn: String? = null,
)
