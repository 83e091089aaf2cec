/*
 * networkType checks the active network's transports in order: Wi-Fi or Ethernet come first, and
 * anything without a cellular transport is TYPE_NONE. Only a cellular network goes on to the
 * telephony data type, which is grouped by generation. Every lookup that can fail returns
 * TYPE_NONE, including a missing service, no active network or a SecurityException, so that value
 * also stands for unknown.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager

/** The kind of network the phone uses now. */
object NetworkUtils {
    const val TYPE_NONE = 0
    const val TYPE_WIFI = 1
    const val TYPE_2G = 2
    const val TYPE_3G = 3
    const val TYPE_4G = 4
    const val TYPE_5G = 5

    /** One of the TYPE_ values (TYPE_NONE also when the cellular generation can't be read). */
    @JvmStatic
    fun networkType(context: Context): Int {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return TYPE_NONE
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork ?: return TYPE_NONE) ?: return TYPE_NONE
        // Ethernet is also reported as TYPE_WIFI, and a network that has both Wi-Fi and cellular
        // transports counts as Wi-Fi.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        ) return TYPE_WIFI
        if (!capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return TYPE_NONE
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return TYPE_NONE
        val type = try {
            // Reading the data network type needs phone-state permission on newer Android
            // versions; without it the SecurityException ends the call with TYPE_NONE.
            telephony.dataNetworkType
        } catch (e: SecurityException) {
            return TYPE_NONE
        }
        return when (type) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> TYPE_2G
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> TYPE_3G
            // IWLAN, cellular service carried over Wi-Fi, is grouped with LTE as TYPE_4G.
            TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> TYPE_4G
            TelephonyManager.NETWORK_TYPE_NR -> TYPE_5G
            else -> TYPE_NONE
        }
    }
}
