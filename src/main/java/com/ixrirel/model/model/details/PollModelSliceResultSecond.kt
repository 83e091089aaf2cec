/*
 * Returns a coroutine block which, when run, calls retryPollModelSliceResult on that activity.
 */
package com.ixrirel.model.model.details

import kotlinx.coroutines.CoroutineScope

internal fun pollModelSliceResultSecond(activity: ModelWebGcodeActivity): suspend CoroutineScope.() -> Unit = {
    activity.retryPollModelSliceResult()
}
