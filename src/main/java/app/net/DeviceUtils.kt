/*
 * Answers two questions about the device's connection: whether the active network offers internet
 * access, and what the current Wi-Fi is called, with WifiHelper supplying the name.
 */
package app.net

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.context.AppContextHolder

/** The phone's network state. */
object DeviceUtils {

    /** True when the phone has a network that reaches the internet. */
    @JvmStatic
    fun isNetworkConnected(): Boolean {
        // A missing service, active network or capabilities object makes the answer false rather
        // than throwing.
        val manager = AppContextHolder.getConfig().applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val network = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** The name (SSID) of the Wi-Fi the phone is on, "" when none. */
    @JvmStatic
    fun getWifiName(): String = WifiHelper.getDefault().getWifiSSID().orEmpty()
}
