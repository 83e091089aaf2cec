/*
 * One AI model entry with image, STL and GLB URLs and task status; every field is nullable.
 */
package com.pelmebex.base.bean

data class AiModelResultResp(
    val sn: String?,
    val modelName: String?,
    val modelSourceType: Int?,
    val imageUrl: String?,
    val text: String?,
    val stlUrl:String?,
    val glbUrl:String?,
    val taskStatus:String?,
    val taskUid:String?,
)
