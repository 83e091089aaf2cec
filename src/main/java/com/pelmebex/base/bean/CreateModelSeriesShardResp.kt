/*
 * Holds eight read-only String fields, each nullable, so callers must null-check every value
 * before using it.
 */
package com.pelmebex.base.bean

data class CreateModelSeriesShardResp(
    val seriesSn: String?,
    val shardTitle: String?,
    val shardUrl: String?,
    val userSn: String?,
    val nickname: String?,
    val avatarUrl: String?,
    val shardTime: String?,
    val img: String?,
)
