/*
 * Maps a difficulty key string to one of four levels, each with two display labels and a color
 * resource; any key that matches no level resolves to UNKNOWN.
 */
package com.pelmebex.base.bean

import androidx.annotation.ColorRes
import com.pelmebex.base.R

enum class DifficultEnum(val key: String, val value: String, val value2: String, @ColorRes val color: Int) {
    EASY("easy", "L1入门", "入门", R.color.base_green_15c),
    MEDIUM("middule",  "L2基础", "基础", R.color.base_blue_34),
    HARD("hard", "L3进阶", "进阶", R.color.base_red_fb),
    UNKNOWN("unknown",  "", "", R.color.base_white);

    companion object {
        /**
         * Compares the key by exact, case-sensitive string equality, so null or "Easy" returns
         * UNKNOWN.
         */
        fun getDifficultEnum(key: String?): DifficultEnum {
            return when (key) {
                EASY.key -> EASY
                MEDIUM.key -> MEDIUM
                HARD.key -> HARD
                else -> UNKNOWN
            }
        }
    }
}
