/*
 * Holds one mutable user-info entry. The no-argument constructor sets the strings to empty text,
 * hidden to false and index to 0.
 */
package com.pelmebex.customer

data class UserInfo(
    var key: String,
    var value: String = "",
    var hidden: Boolean = false,
    var index: Int,
    var label: String,
    var href: String,
    var type: String
) {
    constructor() : this(
        key = "", value = "", hidden = false,
        index = 0, label = "", href = "" , type = ""
    )
}
