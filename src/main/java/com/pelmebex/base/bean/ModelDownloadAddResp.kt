package com.pelmebex.base.bean

/**
 * The properties are mutable and nullable, so a response can be filled in or changed after it is
 * built.
 */
data class ModelDownloadAddResp(
    /**
     * 模型sn
     */
    var sn: String?,
    /**
     * 模型类型 string
     */
    var modelType: String?,
    /**
     * 模型名称 string 模型名称
     */
    var modelName: String?,
    /**
     * 模型图片链接 string 模型图片链接
     */
    var modelImg: String?,
    /**
     * 文件数据大小 string 文件总数据大小
     */
    var fileSize: String?,
    /**
     * 文件类型 string
     */
    var fileExt: String?,
    /**
     * 模型URL链接 string
     */
    var url: String?,

    /**
     * 文件大小-转可读字符串 string
     */
    var fileSizeStr: String?,

    /**
     * 状态 string
     */
    var status: String?,
)
