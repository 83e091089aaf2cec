/*
 * Pairs a mutable list of URL strings with one template identifier.
 */
package com.pelmebex.bridge.model

data class ExtraData(val urls: MutableList<String>, val template_id: String)
