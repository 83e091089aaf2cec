/*
 * Nullable snapshot of a material station's slots, state codes and slot details.
 */
package com.pelmebex.base.bean

data class MatlStationInfoBean(
    val slotCnt: Int?,
    val currentSlot: Int?,
    val stateAction: Int?,
    val stateStep: Int?,
    val slotInfos: List<SlotInfosBean>?,
    val currentLoadSlot: Int?
)
