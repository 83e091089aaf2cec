/*
 * Holds observable state for an app-update screen so that bound views refresh when it changes: a
 * numeric status, button, title and progress texts, and an indicator flag. The text defaults are
 * read from string resources whenever an instance is built without them, and the !! makes that
 * throw if no application is available.
 */
package com.pelmebex.bridge.ui.update

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.pelmebex.base.base.BaseApplication
import com.pelmebex.bridge.R

data class UpdateStatusUi(
    val status: ObservableInt = ObservableInt(STATE_IDLE),
    val buttonTxt: ObservableField<String> = ObservableField(
        BaseApplication.getApplication()!!.getString(R.string.bd_upgrade_now)
    ),
    val title: ObservableField<String> = ObservableField(
        BaseApplication.getApplication()!!.getString(R.string.base_update_progress)
    ),
    val progress: ObservableField<String> = ObservableField(
        BaseApplication.getApplication()!!.getString(R.string.base_update_tip)
    ),
    val showIndicator: ObservableBoolean = ObservableBoolean(false)
) {
    companion object {
        const val STATE_IDLE = 0
        const val STATE_DOWNLOADING = 1
        const val STATE_PAUSED = 2
        const val STATE_DONE = 3
        const val STATE_FAILED = 4
    }
}
