/*
 * Pairs a media size string with nullable media types, Java-serializable.
 */
package com.pelmebex.base.bean

import java.io.Serializable

data class PrinterMediaSize(var mediaSize: String, var mediaTypes: List<PrinterCapability>?) : Serializable
