/*
 * Carries a model download request and derives file names from it: a timestamped name from an
 * optional prefix, or MD5 names built from the model and component serials.
 */
package com.pelmebex.base.bean

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import utils.Md5Utils

import log.Logger

data class ModelDownloadAddReq(
    /** 模型来源 string */
    val modelFrom: String? = null,
    /** 下载来源 string */
    val downloadFrom: String? = null,
    /** 模型下载链接 string */
    val stlUrl: String? = null,
    /** 模型sn string */
    val modelSn: String? = null,
    /** 模型组件sn列表 */
    val componentSns: List<String>?
) {
    /**
     * 根据当前时间生成下载文件名称
     */
    fun generateFileName(prefix: String?): String {
        // Fourteen digits from year to second, so two names made within the same second are equal.
        val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
        val currentDate = sdf.format(Date())
        return if (prefix.isNullOrBlank()) {
            "模型$currentDate" // 使用"模型"加日期作为文件名称
        } else {
            "$prefix$currentDate" // 添加字符串前缀
        }
    }

    fun getFileMd5Name(): String {
        // A null list gives null, which concatenation turns into the text "null"; the joined
        // serials sit on both sides of modelSn.
        val md5Names = componentSns?.joinToString()
        val md5Name = Md5Utils.md5(md5Names + modelSn + md5Names)
        Logger.e("ModelDownloadAddReq getMd5Name:$modelSn $md5Names $md5Name")
        return md5Name!!
    }


    fun getSnMd5Name(sn: String): String {
        val md5Name = Md5Utils.md5(sn)
        Logger.e("ModelDownloadAddReq getSnMd5Name sn:$sn")
        return md5Name!!
    }
}
