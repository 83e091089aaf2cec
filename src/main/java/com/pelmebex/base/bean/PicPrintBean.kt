package com.pelmebex.base.bean

import java.io.Serializable

/**
 * One photo of a photo print: its file name, the copy of the picked source and the edited image
 * (paths), the print size type, and whether it is the "add a photo" cell rather than a photo.
 */
data class PicPrintBean(
    var fileName: String = "",
    var sourcePath: String = "",
    var sourceClonePath: String = "",
    var editedPath: String = "",
    var sizeType: String = "",
    var isAdd: Boolean = false,
    var sourceUrl: String? = null,
    var printUrl: String = ""
) : Serializable
