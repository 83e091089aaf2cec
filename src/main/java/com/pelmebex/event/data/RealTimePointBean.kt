/*
 * Holds a nullable RealTimePointUser; the data class supplies value-based equals, hashCode and
 * copy.
 */
package com.pelmebex.event.data

data class RealTimePointBean(
    val user: RealTimePointUser?
)
