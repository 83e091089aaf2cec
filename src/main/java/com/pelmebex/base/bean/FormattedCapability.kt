/*
 * Holds a reassignable list of PrinterMediaSize entries in a Serializable data class.
 */
package com.pelmebex.base.bean

import java.io.Serializable

data class FormattedCapability(
    var mediaSizes: List<PrinterMediaSize>
) : Serializable
