/*
 * Wraps an optional list of KaPianData, with no parcel support.
 */
package com.pelmebex.bridge.model

data class KaPianResponse(
        val kaPians: List<KaPianData>?
)
