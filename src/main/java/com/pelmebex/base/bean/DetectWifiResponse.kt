/*
 * Wraps a single nullable string, exposed under the property string.
 */
package com.pelmebex.base.bean

data class DetectWifiResponse(val string: String?)
