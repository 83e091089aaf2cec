/*
 * Groups a list of guidances under one category, along with that category's level, name and sort
 * order.
 */
package com.pelmebex.base.bean

data class GuidanceListResp(
 val id: String?,
 val categoryLevel: Int?,
 val categoryName: String?,
 val sort: Int?,
 val guidances:  List<GuidanceBean>?,
)
