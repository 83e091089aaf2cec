/*
 * Paged query values: modelFrom defaults to "subject", paging to page 1 of size 10.
 */
package com.pelmebex.base.bean

data class SubjectModelReq(
    val modelFrom: String = "subject",
    val subjectType: String,
    val grade: String,
    var pageNum: Int = 1,
    var pageSize: Int = 10
)
