package com.pelmebex.base.bean

import java.io.Serializable

/**
 * 教学版本
 */
data class TeachVersionBean(
    var name: String = "",
    var id: String = "",
) : Serializable
