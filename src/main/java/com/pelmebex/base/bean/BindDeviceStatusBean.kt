package com.pelmebex.base.bean

/**
 * 绑定设备状态返回
 */
data class BindDeviceStatusBean(

    var result:Boolean? = false,
    var error:String? = ""

)
