/*
 * Parcelable holder of nullable sn and stepType, generated by Parcelize.
 */
package com.pelmebex.base.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CurrentSliceJobResp(
    val sn: String?,
    val stepType: String?
) : Parcelable
