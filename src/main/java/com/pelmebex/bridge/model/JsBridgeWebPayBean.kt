/*
 * Holds payment and order fields read from JSON by Gson, where the JSON key package fills
 * packageValue.
 */
package com.pelmebex.bridge.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and has a default, so absent keys leave null or zero; type alone is var
 * and can be reassigned after parsing.
 */
data class JsBridgeWebPayBean(
    @SerializedName("package") val packageValue: String? = null,
    val appid: String? = null,
    val partnerid: String? = null,
    val timestamp: String? = null,
    val prepayid: String? = null,
    val noncestr: String? = null,
    val sign: String? = null,
    val payment_method: String? = null,

    val order_id: String? = null,
    val xb_order_id: String? = null,
    val pay_price: Double? = 0.0,
    val pay_type: Int? = 0,
    val pay_score: Int? = 0,
    val ai_photo: Int? = null,

    var type: String? = null,
    val extra_data: ExtraData? = null,
    val sn: String?=null
)
