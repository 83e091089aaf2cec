/*
 * Serializable margin option with a key, display name, value and a select flag that starts false.
 */
package com.pelmebex.base.bean

import java.io.Serializable

class DeviceMargin(var key: String?, var name: String?, val value: String? ,var select:Boolean = false):Serializable {

    companion object {
        const val NO_MARGIN = "no_margin"
        const val SMALL_MARGIN = "small_margin"
        const val DEFAULT_MARGIN = "default_margin"
    }

}
