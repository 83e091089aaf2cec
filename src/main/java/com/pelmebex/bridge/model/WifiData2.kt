/*
 * Holds a nullable network name and a nullable signal that defaults to 100.
 */
package com.pelmebex.bridge.model

data class WifiData2(val name: String?, val Signal: Int? = 100)
