/*
 * Holds one app-wide UltraSwipeRefreshConfig in a Compose MutableState, so composables that read
 * config recompose when a new config is assigned.
 */
package com.king.ultraswiperefresh.theme

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object UltraSwipeRefreshTheme {

    private val configState : MutableState<UltraSwipeRefreshConfig> = mutableStateOf(UltraSwipeRefreshConfig())
    var config : UltraSwipeRefreshConfig
        set(value){
            configState.value = value
        }
        get() {
            return configState.value
        }
}
