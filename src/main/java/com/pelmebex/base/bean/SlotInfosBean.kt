/*
 * Holds one slot's filament state; no field has a default, so every argument must be passed.
 */
package com.pelmebex.base.bean

data class SlotInfosBean(
    val slotId:Int?,
    val hasFilament:Boolean?,
    val materialName:String?,
    val materialColor:String?,
)
