package com.pelmebex.base.bean

import java.io.Serializable

/**
 * 教材
 */
data class TextbookBean(
    var name: String = "",
    var id: String = ""
) : Serializable
