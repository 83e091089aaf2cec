/*
 * Carries shard title, subtitle, URL, serial, images and device name, each nullable and defaulting
 * to null.
 */
package com.pelmebex.base.bean

data class CreateShardResp(
    var shardTitle: String? = null,
    var shardUrl: String? = null,
    var deviceName: String? = null,
    var shardSn: String? = null,
    var shardSubTitle: String? = null,
    var shardImage: String? = null,
    var deviceImage: String? = null,
)
