/*
 * Request body with one mutable, nullable shardSn, which is null unless set.
 */
package com.pelmebex.base.bean

data class AddShardDeviceReq(

    var shardSn:String? = null,

)
