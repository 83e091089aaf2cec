package com.pelmebex.bridge.model

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 绑定代理适用数据
 */

@Parcelize
data class BindInfoRq(
    var shopId: String? = null,
    var agentId: String? = null,
    var clientId: String? = null,
) : Parcelable
