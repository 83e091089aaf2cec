package com.pelmebex.bridge.model

import java.io.Serializable

/**
 * 更新图片信息
 * @property desc String 描述信息
 */
data class AppUpdateImg(val img: String?,val desc:String?) : Serializable
