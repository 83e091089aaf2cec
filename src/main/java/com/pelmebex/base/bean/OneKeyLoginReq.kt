/*
 * Immutable request body carrying one nullable access token string value.
 */
package com.pelmebex.base.bean

data class OneKeyLoginReq(val accessToken: String?)
