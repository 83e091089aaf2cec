/*
 * Carries a nullable channel id string, with value-based equality from the data class.
 */
package com.pelmebex.event.data

data class RealTimePointChannel(
    val id: String?
)
