/*
 * Component URL with its model serial and own serial; all nullable.
 */
package com.pelmebex.base.bean

data class ModelComponentsBean(
    val componentUrl: String?,
    val modelSn: String?,
    val sn: String?
)
