/*
 * Serializable subject record; teach version and textbook may be null.
 */
package com.pelmebex.base.bean

import java.io.Serializable

data class SubjectBean(
    var subjectName: String,
    var subjectId: String,
    var sn: String,
    var teachVersion: TeachVersionBean?,
    var textbook: TextbookBean?,
) : Serializable {
    /**
     * Fills empty strings and null references.
     */
    constructor() : this("", "", "", null, null)

}
