/*
 * Holds two nullable model counts, each null unless supplied.
 */
package com.pelmebex.base.bean

data class UpdateModelsResp(
    val refreshModelCount: Int? = null, // 立即刷新的模型总数
    val latestModelCount: Int? = null // 最新生成的模型总数
)
