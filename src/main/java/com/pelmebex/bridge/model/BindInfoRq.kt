package com.pelmebex.bridge.model

import android.os.Parcel
import android.os.Parcelable

import gr.g_2

/**
 * 绑定代理适用数据
 */

@g_2
data class BindInfoRq(
    var shopId: String? = null,
    var agentId: String? = null,
    var clientId: String? = null,
) : Parcelable
