/*
 * Holds status alongside preview and download links; only status can be reassigned, and queue
 * count and times are strings that need parsing.
 */
package com.pelmebex.base.bean

data class ModelStatusBean(
    var status: String?,
    val pendingQueueCount: String?,
    val pendingTime: String?,
    val expectedTime: String?,
    val progress: Int?,
    val sn: String?,
    val image: String?, // 模型预览图
    val glbUrl: String?, // 预览生成的模型下载链接
    val stlUrl: String?, // 打印的模型下载链接
)
