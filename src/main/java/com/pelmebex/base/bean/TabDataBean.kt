/*
 * Tab entry with content, position, count and mutable selection state.
 */
package com.pelmebex.base.bean

data class TabDataBean(
    var id: String?,
    var contentType: String?,
    var contentValue: String?,
    var position: Int,
    var count: Int = 0
) {
    var gradeIds: List<String>? = null
    var selected = false
    /**
     * Copied from contentValue at construction; later contentValue changes don't update it.
     */
    var contentValueSelect: String? = contentValue
    constructor(): this(null, null, null, 0, -1)

    constructor(contentType: String?, contentValue: String?) : this(
        null,
        contentType,
        contentValue,
        0,
        -1
    )

    /**
     * Count falls to the default 0, while the other secondary constructors pass -1.
     */
    constructor(contentType: String?, contentValue: String?, position: Int) : this(
        null,
        contentType,
        contentValue,
        position
    )

}
