/*
 * ClingManager posts each call on the main thread, carrying the device it just stored or removed.
 */
package app.cast

import app.cling.model.Device

/** Told about the renderers that discovery finds, refreshes and loses. */
interface ClingDeviceListener {
    fun onDeviceAdded(device: Device<*, *, *>?)
    fun onDeviceRemoved(device: Device<*, *, *>?)
    fun onDeviceUpdated(device: Device<*, *, *>?)
}
