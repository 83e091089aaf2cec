/*
 * Wraps one nullable flag, so an absent value stays null instead of becoming false.
 */
package com.pelmebex.base.bean

data class ModelIsRecommendedScale(
    val isRecommendedScale:Boolean?
)
