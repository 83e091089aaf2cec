/*
 * Holds one required, non-null seriesSn value, with data-class equality and copy().
 */
package com.pelmebex.base.bean

data class CreateModelSeriesShardReq(
    val seriesSn: String,
)
