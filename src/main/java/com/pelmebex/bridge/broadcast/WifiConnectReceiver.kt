/*
 * Reads the NetworkInfo extra from each Wi-Fi state broadcast and hands its connected flag to the
 * callback given at construction.
 */
package com.pelmebex.bridge.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.net.wifi.WifiManager

/**
 * Registered for WifiManager.NETWORK_STATE_CHANGED_ACTION: tells whether Wi-Fi is connected after
 * each change of the Wi-Fi network state.
 */
class WifiConnectReceiver(private val onWifiChanged: (Boolean) -> Unit) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or any other action is ignored, so the callback fires only for this
        // broadcast.
        if (intent?.action != WifiManager.NETWORK_STATE_CHANGED_ACTION) {
            return
        }
        @Suppress("DEPRECATION")
        val info: NetworkInfo? = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO)
        @Suppress("DEPRECATION")
        onWifiChanged(info?.isConnected == true)
    }
}
