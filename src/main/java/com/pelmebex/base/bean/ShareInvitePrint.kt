/*
 * Holds nullable shardTitle, shardSubTitle, shardImage and shardUrl strings, each defaulting to
 * null.
 */
package com.pelmebex.base.bean

data class ShareInvitePrint(
    val shardTitle: String? = null,
    val shardSubTitle: String? = null,
    val shardImage: String? = null,
    val shardUrl:String? = null
)
