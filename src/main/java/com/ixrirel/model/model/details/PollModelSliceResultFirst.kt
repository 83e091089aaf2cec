/*
 * Builds a suspend block that calls retryPollModelSliceResult on the given activity.
 */
package com.ixrirel.model.model.details

import kotlinx.coroutines.CoroutineScope

internal fun pollModelSliceResultFirst(activity: ModelWebGcodeActivity): suspend CoroutineScope.() -> Unit = {
    activity.retryPollModelSliceResult()
}
