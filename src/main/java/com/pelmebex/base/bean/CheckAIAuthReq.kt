/*
 * Carries one mutable channel defaulting to null, so CheckAIAuthReq() is valid.
 */
package com.pelmebex.base.bean

data class CheckAIAuthReq(
    var channel: String? = null

)
